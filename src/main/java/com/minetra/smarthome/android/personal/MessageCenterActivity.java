/*
 * Shows the user's messages split across three swipeable pages (alarm, family, notice) and lets
 * the user select and delete them. A list from the presenter arrives in getData, is sorted by
 * message type into three lists owned here, and each page's RecyclerView is bound to its list
 * through the presenter's setAdapter. The header clicks, the ViewPager's page-change callback and
 * select keep header styling, the empty placeholder and the delete button in step with the page
 * shown. Delete mode is one isDelete flag shared by all pages, while the ids chosen for deletion
 * live in the presenter's mMessageIds, which this class clears and fills.
 */
package com.minetra.smarthome.android.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callbacks the presenter uses (updateView, setIsDelete, getData); the view fields
 * are non-private so ButterKnife's binder can assign them.
 */
public class MessageCenterActivity extends MyBaseActivity implements IMessageCenterView {


    @BindView(R.id.vp_message)
    public ViewPager mVpMessage;
    @BindView(R.id.tv_more)
    public TextView mDelete;
    @BindView(R.id.tv_alarm)
    public TextView mAlarm;
    @BindView(R.id.tv_family)
    public TextView mFamily;
    @BindView(R.id.tv_infomation)
    public TextView mInformation;
    @BindView(R.id.line_alarm)
    public ImageView mLineAlarm;
    @BindView(R.id.line_family)
    public ImageView mLineFamily;
    @BindView(R.id.line_infomation)
    public ImageView mLineInformation;
    @BindView(R.id.ll_delete_space)
    public LinearLayout mDeleteSpace;
    public CheckBox mCbChoose;
    /**
     * Created in onCreate after the pages exist; every listener below reads this field at event
     * time, so it must be set before any refresh or page change can fire.
     */
    public MessageCenterPresenter mMessageCenterPresenter;

    private List<View> viewList;
    private View viewAlarm;
    private LinearLayout noDataAlarm;
    private View viewFamily;
    private LinearLayout noDataFamily;
    private View viewNotice;
    private LinearLayout noDataNotice;

    private SwipeRefreshLayout mNoticeRefresh;
    private SwipeRefreshLayout mAlarmRefresh;
    private SwipeRefreshLayout mFamilyRefresh;

    private RecyclerView mRvAlarm;
    private RecyclerView mRvFamily;
    private RecyclerView mRvNotice;

    /**
     * The same three list objects live for the whole activity; getData clears and refills them in
     * place instead of assigning new lists.
     */
    public List<MessageBean> alarmMessageBeans = new ArrayList<>();
    public List<MessageBean> familyMessageBeans = new ArrayList<>();
    public List<MessageBean> noticeMessageBeans = new ArrayList<>();

    /**
     * One flag for all three pages: true while the delete bar is shown and the current page's
     * adapter is bound in selection mode.
     */
    public boolean isDelete = false;
    /**
     * Turned off by the first non-empty load, so that load's select(0) happens once per activity.
     */
    public boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        initViewPager();
        mMessageCenterPresenter = new MessageCenterPresenter(this, this);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void toDelete() {
        // Ids picked earlier are dropped whenever delete mode is entered or left, so a cancelled
        // selection cannot be deleted later.
        mMessageCenterPresenter.mMessageIds.clear();
        isDelete = !isDelete;
        if (isDelete) {
            mDelete.setText(getString(R.string.action_cancel));
            mDeleteSpace.setVisibility(View.VISIBLE);
        } else {
            mDelete.setText(getString(R.string.delete));
            mDeleteSpace.setVisibility(View.GONE);
        }
        // Rebinds only the page currently shown, so its adapter switches between selection and
        // normal display.
        updateView();
    }

    /**
     * Picks the list, RecyclerView and placeholder by the pager's current index 0, 1 or 2; any
     * other index changes nothing.
     */
    @Override
    public void updateView() {
        if (mVpMessage.getCurrentItem() == 0) {
            mMessageCenterPresenter.setAdapter(mRvAlarm, alarmMessageBeans, isDelete);
            hideView(noDataAlarm, alarmMessageBeans);
        } else if (mVpMessage.getCurrentItem() == 1) {
            mMessageCenterPresenter.setAdapter(mRvFamily, familyMessageBeans, isDelete);
            hideView(noDataFamily, familyMessageBeans);

        } else if (mVpMessage.getCurrentItem() == 2) {
            mMessageCenterPresenter.setAdapter(mRvNotice, noticeMessageBeans, isDelete);
            hideView(noDataNotice, noticeMessageBeans);

        }
    }

    /**
     * Stores the value and then hands off to setDeleteStatue, which turns a true flag back to
     * false, so after this call isDelete is false and the delete bar hidden whatever was passed.
     */
    @Override
    public void setIsDelete(boolean delete) {
        isDelete = delete;
        setDeleteStatue();
    }

    /**
     * Leaves delete mode if it is on, restoring the button label and hiding the bar; it neither
     * clears the chosen ids nor rebinds any adapter.
     */
    public void setDeleteStatue() {
        if (isDelete) {
            isDelete = false;
            mDelete.setText(getString(R.string.delete));
            mDeleteSpace.setVisibility(View.GONE);
        }
    }


    /**
     * The header click styles the tabs before moving the pager; when the page actually changes,
     * onPageSelected calls select again for the same index.
     */
    @OnClick(R.id.tv_alarm)
    public void chooseAlarm() {
        select(0);
        mVpMessage.setCurrentItem(0);
    }

    @OnClick(R.id.tv_family)
    public void chooseFamily() {
        select(1);
        mVpMessage.setCurrentItem(1);
    }

    @OnClick(R.id.tv_infomation)
    public void chooseInfomation() {
        select(2);
        mVpMessage.setCurrentItem(2);
    }

    /**
     * Rebinds the current page and then puts every message id of that page into the presenter's
     * collection; clearing first keeps repeated presses from stacking ids, e.g. pressing twice on
     * an alarm page of three messages still leaves three ids.
     */
    @OnClick(R.id.tv_all_choose)
    public void allChoose() {
        mMessageCenterPresenter.mMessageIds.clear();
        if (mVpMessage.getCurrentItem() == 0) {
            mMessageCenterPresenter.setAdapter(mRvAlarm, alarmMessageBeans, isDelete);
            for (int i = 0; i < alarmMessageBeans.size(); i++) {
                mMessageCenterPresenter.mMessageIds.add(alarmMessageBeans.get(i).getId());
            }
        } else if (mVpMessage.getCurrentItem() == 1) {
            mMessageCenterPresenter.setAdapter(mRvFamily, familyMessageBeans, isDelete);
            for (int i = 0; i < familyMessageBeans.size(); i++) {
                mMessageCenterPresenter.mMessageIds.add(familyMessageBeans.get(i).getId());
            }

        } else if (mVpMessage.getCurrentItem() == 2) {
            mMessageCenterPresenter.setAdapter(mRvNotice, noticeMessageBeans, isDelete);
            for (int i = 0; i < noticeMessageBeans.size(); i++) {
                mMessageCenterPresenter.mMessageIds.add(noticeMessageBeans.get(i).getId());
            }
        }
    }

    /**
     * Deletion is left to the presenter, which holds the ids chosen through allChoose and the
     * adapters in mMessageIds.
     */
    @OnClick(R.id.tv_sure_delete)
    public void sureDelete() {
        mMessageCenterPresenter.deleteMessage();
    }


    /**
     * Every call replaces all three lists wholly, so messages from an earlier load never linger on
     * any page.
     */
    @Override
    public void getData(List<MessageBean> messageBeans) {
        clearList(noticeMessageBeans);
        clearList(alarmMessageBeans);
        clearList(familyMessageBeans);
        if (!messageBeans.isEmpty()) {
            // Sorting by msgType: 0 goes to notices, 4 to alarms, and every other value to family.
            // For example types 0, 4 and 2 give each list one message.
            for (int i = 0; i < messageBeans.size(); i++) {
                if (messageBeans.get(i).getMsgType() == 0) {
                    noticeMessageBeans.add(messageBeans.get(i));
                } else if (messageBeans.get(i).getMsgType() == 4) {
                    alarmMessageBeans.add(messageBeans.get(i));
                } else {
                    familyMessageBeans.add(messageBeans.get(i));
                }
            }
            // The first non-empty load drives tab 0's display. Every load rebinds the page on show,
            // whose adapter holds the lists just refilled.
            if (isFirst) {
                isFirst = false;
                select(0);
            }
            updateView();
            // All three pages share one presenter call, so the running spinner is found by
            // checking alarm, family and notice in that order; only the first one found refreshing
            // is stopped and toasted.
            if (mAlarmRefresh.isRefreshing()) {
                L.d("执行", "执行到这mAlarmRefresh");
                hideView(noDataAlarm, alarmMessageBeans);
                mAlarmRefresh.setRefreshing(false);
                ToastUtil.showToast(this, R.string.refresh_success);
            } else if (mFamilyRefresh.isRefreshing()) {
                L.d("执行", "执行到这mFamilyRefresh");
                hideView(noDataFamily, familyMessageBeans);
                mFamilyRefresh.setRefreshing(false);
                ToastUtil.showToast(this, R.string.refresh_success);
            } else if (mNoticeRefresh.isRefreshing()) {
                L.d("执行", "执行到这mNoticeRefresh");
                hideView(noDataNotice, noticeMessageBeans);
                mNoticeRefresh.setRefreshing(false);
                ToastUtil.showToast(this, R.string.refresh_success);
            }
        } else {
            // On an empty result every tab is rebound to its emptied list and shows its
            // placeholder before the spinner is stopped.
            mMessageCenterPresenter.setAdapter(mRvAlarm, alarmMessageBeans, isDelete);
            hideView(noDataAlarm, alarmMessageBeans);
            mMessageCenterPresenter.setAdapter(mRvFamily, familyMessageBeans, isDelete);
            hideView(noDataFamily, familyMessageBeans);
            mMessageCenterPresenter.setAdapter(mRvNotice, noticeMessageBeans, isDelete);
            hideView(noDataNotice, noticeMessageBeans);
            if (mAlarmRefresh.isRefreshing()) {
                L.d("执行", "执行到这mAlarmRefresh");
                mAlarmRefresh.setRefreshing(false);
                ToastUtil.showToast(this, R.string.refresh_success);
            } else if (mFamilyRefresh.isRefreshing()) {
                L.d("执行", "执行到这mFamilyRefresh");
                mFamilyRefresh.setRefreshing(false);
                ToastUtil.showToast(this, R.string.refresh_success);
            } else if (mNoticeRefresh.isRefreshing()) {
                L.d("执行", "执行到这mNoticeRefresh");
                mNoticeRefresh.setRefreshing(false);
                ToastUtil.showToast(this, R.string.refresh_success);
            }

        }
    }

    /**
     * Clears in place so the list object stays the one handed to the adapters; an already empty
     * list is left untouched.
     */
    public void clearList(List<MessageBean> messageBeans) {
        if (!messageBeans.isEmpty()) {
            messageBeans.clear();

        }
    }

    /**
     * Shows the placeholder when the list is empty and hides it otherwise; it also sets the single
     * shared delete button, so whichever page is handled last decides whether that button shows.
     */
    public void hideView(LinearLayout linearLayout, List<MessageBean> messageBeans) {
        if (messageBeans.size() != 0) {
            linearLayout.setVisibility(View.GONE);
            mDelete.setVisibility(View.VISIBLE);

        } else {
            linearLayout.setVisibility(View.VISIBLE);
            mDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the same page layout three times, giving each page its own RecyclerView,
     * placeholder and SwipeRefreshLayout found under the same ids; it relies on mVpMessage already
     * being bound.
     */
    private void initViewPager() {
        LayoutInflater layoutInflater = getLayoutInflater();
        viewAlarm = layoutInflater.inflate(R.layout.view_alarm, null);
        viewFamily = layoutInflater.inflate(R.layout.view_alarm, null);
        viewNotice = layoutInflater.inflate(R.layout.view_alarm, null);

        mRvAlarm = viewAlarm.findViewById(R.id.rv_info);
        mRvFamily = viewFamily.findViewById(R.id.rv_info);
        mRvNotice = viewNotice.findViewById(R.id.rv_info);

        noDataAlarm = viewAlarm.findViewById(R.id.ll_no_info);
        noDataFamily = viewFamily.findViewById(R.id.ll_no_info);
        noDataNotice = viewNotice.findViewById(R.id.ll_no_info);

        mAlarmRefresh = viewAlarm.findViewById(R.id.wrl_info);
        mFamilyRefresh = viewFamily.findViewById(R.id.wrl_info);
        mNoticeRefresh = viewNotice.findViewById(R.id.wrl_info);

        // viewList must be filled before setAdapter below, since the adapter reads its size and
        // pages from it; the order 0, 1, 2 here is the page index used by select and updateView.
        viewList = new ArrayList<>();
        viewList.add(viewAlarm);
        viewList.add(viewFamily);
        viewList.add(viewNotice);

        mVpMessage.setAdapter(pagerAdapter);
        mVpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page restyles the headers and, through select, ends delete mode.
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each page's pull asks the presenter for the whole message list, not just that page's
        // type.
        mAlarmRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mMessageCenterPresenter.getMessageList();
            }
        });

        mFamilyRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mMessageCenterPresenter.getMessageList();
            }
        });

        mNoticeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mMessageCenterPresenter.getMessageList();
            }
        });


    }

    /**
     * Ends delete mode, sets placeholder and delete button for the given page, marks its header at
     * size 18 while the other two drop to 16, and rebinds the page in normal mode only when it has
     * messages. Positions outside 0 to 2 do only the delete-mode reset.
     */
    public void select(int position) {
        setDeleteStatue();
        switch (position) {
            case 0:
                hideView(noDataAlarm, alarmMessageBeans);
                mAlarm.setTextSize(18);
                mAlarm.setTextColor(Color.parseColor("#333333"));
                mLineAlarm.setVisibility(View.VISIBLE);
                if (!alarmMessageBeans.isEmpty()) {
                    mMessageCenterPresenter.setAdapter(mRvAlarm, alarmMessageBeans, false);
                }

                mFamily.setTextSize(16);
                mFamily.setTextColor(Color.parseColor("#999999"));
                mLineFamily.setVisibility(View.GONE);

                mInformation.setTextSize(16);
                mInformation.setTextColor(Color.parseColor("#999999"));
                mLineInformation.setVisibility(View.GONE);

                break;
            case 1:
                hideView(noDataFamily, familyMessageBeans);
                mAlarm.setTextSize(16);
                mAlarm.setTextColor(Color.parseColor("#999999"));
                mLineAlarm.setVisibility(View.GONE);

                mFamily.setTextSize(18);
                mFamily.setTextColor(Color.parseColor("#333333"));
                mLineFamily.setVisibility(View.VISIBLE);

                if (!familyMessageBeans.isEmpty()) {
                    mMessageCenterPresenter.setAdapter(mRvFamily, familyMessageBeans, false);
                }
                mInformation.setTextSize(16);
                mInformation.setTextColor(Color.parseColor("#999999"));
                mLineInformation.setVisibility(View.GONE);
                break;
            case 2:
                hideView(noDataNotice, noticeMessageBeans);
                mAlarm.setTextSize(16);
                mAlarm.setTextColor(Color.parseColor("#999999"));
                mLineAlarm.setVisibility(View.GONE);

                mFamily.setTextSize(16);
                mFamily.setTextColor(Color.parseColor("#999999"));
                mLineFamily.setVisibility(View.GONE);

                mInformation.setTextSize(18);
                mInformation.setTextColor(Color.parseColor("#333333"));
                mLineInformation.setVisibility(View.VISIBLE);
                if (!noticeMessageBeans.isEmpty()) {
                    mMessageCenterPresenter.setAdapter(mRvNotice, noticeMessageBeans, false);
                }
                break;

        }
    }

    /**
     * Serves the three prebuilt pages from viewList; it is created with the activity object but
     * reads viewList only when the pager asks, which is after initViewPager has filled it.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view from the pager but keeps it in viewList, so the same instance is
            // added back by instantiateItem when the page returns.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            container.addView(viewList.get(position));

            return viewList.get(position);
        }
    };
}
