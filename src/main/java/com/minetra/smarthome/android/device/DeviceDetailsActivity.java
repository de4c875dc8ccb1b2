/*
 * Shows the settings screen for one device: its name and room, actions such as share, group,
 * upgrade, delete and reset, and a pager of voice-service entries that open a web page. onCreate
 * binds the views, reads the language, then builds the presenter in initData. The presenter then
 * calls back through the show… methods to choose the layout. The voice pager runs initViewPager,
 * then initView on each page selection, then scrollToPosition. The voice-slot fields are shared
 * and always point at the views of the page shown last.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.BaseActivity;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.common.DeviceDetailsPresenter;
import com.minetra.smarthome.android.personal.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Only calls the presenter and updates views. Each click handler forwards to one presenter method,
 * and the presenter reports back through the IDeviceDetailsView callbacks.
 */
public class DeviceDetailsActivity extends BaseActivity implements IDeviceDetailsView{
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_device_name)
    public TextView mDeviceName;
    @BindView(R.id.tv_device_position)
    public TextView mDevicePosition;
    @BindView(R.id.rl_device_position)
    public RelativeLayout mDevicePositionSpace;

    @BindView(R.id.tv_device_checknetwork)
    public TextView mDeviceCheckNetwork;

    @BindView(R.id.tv_device_share)
    public TextView mShare;
    @BindView(R.id.tv_device_group)
    public TextView mCreateGroup;  //新建群组，红外以及摄像头不显示
    @BindView(R.id.tv_device_upgrade)
    public TextView mUpgrade;
    @BindView(R.id.bt_device_delete)
    public TextView mDelete;

    @BindView(R.id.tv_device_reset)
    public TextView mReset;


    /**
     * Two-letter language code, read once in onCreate. checkLang uses it to decide how many voice
     * pages to build.
     */
    private String lang;

    @BindView(R.id.tv_dev_share_from)
    public TextView mShareDevFrom;
    @BindView(R.id.dev_details_space)
    public ScrollView mDevDetailsSpace;   //全部界面
    @BindView(R.id.ll_share_dev_space)
    public LinearLayout mShareDevSpace;   //分享设备界面


    @BindView(R.id.rl_device_checknetwork)
    public RelativeLayout mCheckNetwork;   // 检查网络

    @BindView(R.id.ll_camera_space)
    public LinearLayout mCameraSpace;   //摄像头界面


    @BindView(R.id.vp_support_third_voice)
    public ViewPager mViewPager;    //第三方语音
    /**
     * One inflated page per pager position, built by initViewPager. Both the adapter and initView
     * index into it, so it must exist before either runs.
     */
    private List<View> viewList;
    /**
     * Rebound by initView to the selected page's views. They stay null until initViewPager has run
     * at least once.
     */
    private ImageView mVoiceSeviceOne, mVoiceSeviceTwo, mVoiceSeviceThree;
    private TextView mVoiceSeviceOneName, mVoiceSeviceTwoName, mVoiceSeviceThreeName;

    /**
     * Holds the three page dots. With one page initView hides the whole container, and with two
     * pages it hides only the third dot.
     */
    @BindView(R.id.voice_service_page_tip_space)
    public LinearLayout mPageTipSpace;    //viewpage 页码指示容器
    @BindView(R.id.voice_service_page_one)
    public ImageView mPageOneTip;
    @BindView(R.id.voice_service_page_two)
    public ImageView mPageTwoTip;
    @BindView(R.id.voice_service_page_three)
    public ImageView mPageThreeTip;

    /**
     * Replaced in devInfoUpdateView, which releases the old instance first through onDestroy.
     */
    private DeviceDetailsPresenter mPresenter;

    private boolean isChangeName = false;
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_details);

        mBind = ButterKnife.bind(this);
        // Read only here, so a language change while this screen is open does not change the page
        // count.
        lang = Locale.getDefault().getLanguage();

        // The presenter is built after ButterKnife.bind because initData writes to the bound
        // TextViews at once.
        initData();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen may return no Intent, so every case below needs data to be
        // non-null.
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case 1:
                // 更新设备位置
                L.d("执行到这", "更新设备位置");
                // Request code 1 carries the new room name in the "roomName" extra.
                mDevicePosition.setText(data.getStringExtra("roomName"));
                break;
            case 2:
                L.d("执行到这", "创建群组成功");
                // Request code 2 means a group was created. This screen passes result 1 back to
                // its own caller and closes.
                setResult(1);
                goBack();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_device_change_name)
    public void updatedevName() {
        mPresenter.renameDevice();
    }

    @OnClick(R.id.rl_device_position)
    public void gotoSetPosition() {
        mPresenter.goSetDeviceRoom();

    }

    @OnClick(R.id.tv_device_share)
    public void gotoShare() {
        mPresenter.startDeviceShareActivity();
    }

    @OnClick(R.id.tv_device_group)
    public void gotoCreateGroup() {
        mPresenter.goCreateGroup();
    }

    @OnClick(R.id.rl_device_info)
    public void toShowDeviceInfo() {
        mPresenter.goDeviceInfoActivity();
    }

    @OnClick({R.id.rl_device_feedback, R.id.tv_device_feedback})
    public void gotoFeedBack() {

        mPresenter.goFeedbackActivity();
    }

    @OnClick(R.id.tv_device_upgrade)
    public void gotoUpgrade() {
        mPresenter.getUpgrade();
    }

    /**
     * Pages are the views themselves, not separate model objects. instantiateItem adds and returns
     * the same View, which is why isViewFromObject compares by identity.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Read lazily by ViewPager, so viewList must be filled before setAdapter is called in
            // initViewPager.
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    /**
     * 初始化viewpager
     */
    public void initViewPager(final int pageCount) {
        // 获得itemView的layoutInflater
        LayoutInflater layoutInflater = getLayoutInflater();
        // 初始化ViewPager的View
        viewList = new ArrayList<View>();

        // 添加ViewPager的View
        for (int i = 0; i < pageCount; i++) {
            // Every page inflates the same layout with no parent; scrollToPosition later fills in
            // its icons and labels. Layout params come from the pager when instantiateItem adds
            // the view.
            View item = layoutInflater.inflate(R.layout.view_voice_service, null);
            viewList.add(i, item);
        }

        // Binds page 0 and sets the dots before the adapter is attached, so the voice fields are
        // non-null for callers that run right after, such as showCameraView.
        initView(pageCount, 0);
        mViewPager.setAdapter(pagerAdapter);
        // Clears earlier listeners so that repeated calls, for example through devInfoUpdateView,
        // do not stack listeners that each rebind the slots.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                // 更新页码指示
                initView(pageCount, i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * 设置viewpager内容
     */
    public void scrollToPosition(int i) {

        // Fills the three slots of page i with an icon, a label and a click target. Only 0, 1 and
        // 2 are handled; any other i leaves the slots as they are.
        if (i == 0) {
            mVoiceSeviceOne.setImageResource(R.mipmap.alexa_icon);
            mVoiceSeviceOneName.setText(R.string.alexa);

            mVoiceSeviceTwo.setImageResource(R.mipmap.googleassistant_icon);
            mVoiceSeviceTwoName.setText(R.string.google_assistant);

            mVoiceSeviceThree.setImageResource(R.mipmap.ifttt_icon);
            mVoiceSeviceThreeName.setText(R.string.ifttt);

            mVoiceSeviceOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click opens the web view through the startActivity(String, String)
                    // overload, with the label string as the title.
                    startActivity(getString(R.string.alexa), "http://203.0.113.10:8080/#/Alexa");
                }
            });
            mVoiceSeviceTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(getString(R.string.google_assistant), "http://203.0.113.10:8080/#/GoogleAssistant");

                }
            });
            mVoiceSeviceThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(getString(R.string.ifttt), "http://203.0.113.10:8080/#/IFTTT");

                }
            });
        } else if (i == 1) {
            mVoiceSeviceOne.setImageResource(R.mipmap.tmalljl_icon);
            mVoiceSeviceOneName.setText(R.string.tianmo_jingling);
            mVoiceSeviceTwo.setImageResource(R.mipmap.dingdong_icon);

            mVoiceSeviceTwoName.setText(R.string.dingdong);
            mVoiceSeviceThree.setImageResource(R.mipmap.tencentxw_icon);

            mVoiceSeviceThreeName.setText(R.string.tenxun_xiaowei);
            mVoiceSeviceOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(getString(R.string.tianmo_jingling), "http://203.0.113.10:8080/#/TmallGenie");

                }
            });
            mVoiceSeviceTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(getString(R.string.dingdong), "http://203.0.113.10:8080/#/DingDong");

                }
            });
            mVoiceSeviceThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(getString(R.string.tenxun_xiaowei), "http://203.0.113.10:8080/#/TecentXiaowei");

                }
            });
        } else if (i == 2) {
            mVoiceSeviceOne.setImageResource(R.mipmap.dueros_icon);
            mVoiceSeviceOneName.setText(R.string.duer_os);
            // The last page has a single service, so slots two and three are made invisible rather
            // than gone, which keeps slot one in the same spot as on other pages.
            mVoiceSeviceTwo.setVisibility(View.INVISIBLE);

            mVoiceSeviceTwoName.setVisibility(View.INVISIBLE);
            mVoiceSeviceThree.setVisibility(View.INVISIBLE);

            mVoiceSeviceThreeName.setVisibility(View.INVISIBLE);
            mVoiceSeviceOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(getString(R.string.duer_os), "http://203.0.113.10:8080/#/DuerOS");
                }
            });
        }

    }

    /**
     * Looks up the six voice views inside page i, then fills them in through scrollToPosition. It
     * then marks page i in the indicator: the selected page gets the yellow line shape and every
     * other shown page a gray circle. For example, pageCount 3 and i 1 give gray, yellow, gray.
     */
    public void initView(int pageCount, int i) {

        mVoiceSeviceOne = viewList.get(i).findViewById(R.id.voice_service_one);
        mVoiceSeviceOneName = viewList.get(i).findViewById(R.id.voice_service_one_text);
        mVoiceSeviceTwo = viewList.get(i).findViewById(R.id.voice_service_two);
        mVoiceSeviceTwoName = viewList.get(i).findViewById(R.id.voice_service_two_text);
        mVoiceSeviceThree = viewList.get(i).findViewById(R.id.voice_service_three);
        mVoiceSeviceThreeName = viewList.get(i).findViewById(R.id.voice_service_three_text);
        scrollToPosition(i);


        // Page counts other than 1, 2 or 3 leave the indicator untouched.
        if (pageCount == 1) {
            setViewGone(mPageTipSpace);
        } else if (pageCount == 2) {
            setViewGone(mPageThreeTip);

            if (i == 0) {
                mPageOneTip.setImageResource(R.drawable.shape_yellow_line);
                mPageTwoTip.setImageResource(R.drawable.shape_gray_circle);
            } else if (i == 1) {
                mPageOneTip.setImageResource(R.drawable.shape_gray_circle);

                mPageTwoTip.setImageResource(R.drawable.shape_yellow_line);
            }
        } else if (pageCount == 3) {
            if (i == 0) {
                mPageOneTip.setImageResource(R.drawable.shape_yellow_line);
                mPageTwoTip.setImageResource(R.drawable.shape_gray_circle);
                mPageThreeTip.setImageResource(R.drawable.shape_gray_circle);
            } else if (i == 1) {
                mPageOneTip.setImageResource(R.drawable.shape_gray_circle);
                mPageTwoTip.setImageResource(R.drawable.shape_yellow_line);
                mPageThreeTip.setImageResource(R.drawable.shape_gray_circle);
            } else if (i == 2) {
                mPageOneTip.setImageResource(R.drawable.shape_gray_circle);
                mPageTwoTip.setImageResource(R.drawable.shape_gray_circle);
                mPageThreeTip.setImageResource(R.drawable.shape_yellow_line);
            }

        }
    }

    /**
     * Overloads Activity.startActivity by arity. An empty URL opens nothing; otherwise
     * WebViewActivity gets the title in "name" and the address in "url".
     */
    public void startActivity(String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.tv_device_checknetwork)
    public void checkNetwork() {
        mPresenter.getWifiSignal();
    }

    @OnClick(R.id.l_device_delete)
    public void goRemoveDevice() {
        mPresenter.removeDevice();
    }

    @OnClick(R.id.tv_device_reset)
    public void goResetFactory() {
        mPresenter.resetFactory();
    }

    @OnClick(R.id.tv_remove_share_device)
    public void goRemoveShareDevice() {
        mPresenter.removeShareDevice();
    }

    public void initData() {
        // The activity is passed as both constructor arguments. The presenter then supplies the
        // name and room shown below.
        mPresenter = new DeviceDetailsPresenter(this, this);
        mDeviceName.setText(mPresenter.getDevName());
        mDevicePosition.setText(mPresenter.getRoomName());

    }

    @Override
    public void updatedevName(String newName) {
        // Set only here; no method shown in this class reads it.
        isChangeName = true;
        mDeviceName.setText(newName);
    }

    @Override
    public void setShareDevFrom(String fromWho) {
        // 显示从谁那里分享的设备
        mShareDevFrom.setText(fromWho);
    }

    @Override
    public void showCameraView() {
        // 摄像头设备：只提供一种语音控制方式，隐藏检查网络、重置和新建群组

        mTitle.setText(getString(R.string.setting));
        // Camera devices always get a single voice page, whatever the language.
        initViewPager(1);

        mCheckNetwork.setVisibility(View.GONE);
        mReset.setVisibility(View.GONE);
        mCreateGroup.setVisibility(View.GONE);

        // Must run after initViewPager, because these fields are bound only there; the third slot
        // of page 0 is then hidden.
        mVoiceSeviceThree.setVisibility(View.INVISIBLE);
        mVoiceSeviceThreeName.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示智能设备的ui
     */
    @Override
    public void showDevView() {
        // 根据语言来选择显示第三方语音的UI
        checkLang();

        // Smart devices do not show the camera-only section.
        mCameraSpace.setVisibility(View.GONE);
    }

    public void checkLang() {
        // Only "en" and "zh" build a pager. For any other language initViewPager never runs, so
        // the adapter stays unset and the voice fields stay null.
        if (lang.equals("en")) {
            initViewPager(1);
        } else if (lang.equals("zh")) {
            initViewPager(3);
        }
    }

    /**
     * 显示红外设备的ui
     */
    @Override
    public void showInfraredView() {
        // 不能加群组
        mCreateGroup.setVisibility(View.GONE);
    }

    /**
     * 隐藏ui 不可以分享 不可以加群组 不可以更改位置 不可以升级 不可以删除 不可以重置
     */
    @Override
    public void showNoAdminView() {
        // Non-admin users get the same voice pager as showDevView. The admin-only rows below are
        // then hidden.
        checkLang();

        mCameraSpace.setVisibility(View.GONE);
        mDevicePositionSpace.setVisibility(View.GONE);
        mShare.setVisibility(View.GONE);
        mCreateGroup.setVisibility(View.GONE);
        mUpgrade.setVisibility(View.GONE);
        mDelete.setVisibility(View.GONE);
        mReset.setVisibility(View.GONE);
    }

    @Override
    public void showShareDevView() {
        // A device shared with this user swaps the whole details scroll view for the shared-device
        // panel.
        mDevDetailsSpace.setVisibility(View.GONE);
        mShareDevSpace.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.tv_device_ok)
    public void gotoSetBase() {
        mPresenter.gotoSetBase();
    }

    @OnClick(R.id.tv_device_okto)
    public void gotoSetHigh() {
        mPresenter.gotoSetHigh();
    }

    /**
     * 断网时显示提示
     */
    @Override
    public void changeNetworkErrorTip(boolean isConnected) {
        // Only the disconnected case shows a toast; a reconnect changes nothing on screen.
        if (!isConnected) {
            ToastUtil.showToast(this, R.string.device_network_error);
            return;
        }

    }

    /**
     * 设备切换到离线状态显示
     */
    @Override
    public void statusChangedTip(boolean isOnline) {
        // Only going offline gives a toast; coming back online shows nothing.
        if (!isOnline) {
            ToastUtil.showToast(this, R.string.device_offLine);
        }
    }

    @Override
    public void devInfoUpdateView() {
        // Releases the current presenter before initData builds a new one, so the name and room
        // are read again from a fresh presenter.
        mPresenter.onDestroy();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released while the bound views are still valid, and only then does the
        // unbind clear them.
        mPresenter.onDestroy();
        mBind.unbind();
        super.onDestroy();
    }

}
