/*
 * Collects a fault report and submits it through the Tuya feedback manager. onCreate either shows
 * the device name passed in the intent, or parses a JSON device list from the intent and lets the
 * user pick a device from a popup grid. It then starts asynchronous fetches of the feedback
 * categories and of earlier feedback. Picking a category in the second popup sets hdId and hdType,
 * and uses devName to choose among that category's entries, so the device should be chosen first.
 * toSubmit checks the description, the contact and hdId before addFeedback sends the report; both
 * popups share one popupWindow field and dim the window while open.
 */
package com.minetra.smarthome.android.personal;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends MyBaseActivity {
    @BindView(R.id.et_fault_content)
    public EditText mContent;

    @BindView(R.id.tv_input_count)
    public TextView mCount;

    @BindView(R.id.tv_device_name)
    public TextView mDevName;

    @BindView(R.id.et_contact_way)
    public EditText mContact;

    @BindView(R.id.tv_problem_type)
    public TextView mType;

    /**
     * Empty until a category is resolved; toSubmit refuses to send while it is empty.
     */
    private String hdId = "";
    /**
     * Sent together with hdId; it is assigned only when an entry is picked, so a failed title
     * match keeps the previous value.
     */
    private int hdType = 0;
    /**
     * Starts empty and is replaced wholesale when getFeedbackType succeeds, so the category popup
     * lists nothing if it is opened before that or after a failed fetch.
     */
    private List<FeedbackTypeRespBean> feedbackTypeRespBeans = new ArrayList<>();
    /**
     * Shared by both popups; each show call replaces it, so the item click handlers dismiss
     * whichever popup was shown last.
     */
    private PopupWindow popupWindow;
    /**
     * Name of the chosen device, taken from the intent or from the device popup; setAdapter
     * matches it against category entry titles.
     */
    private String devName;
    /**
     * Parsed from the deviceBeans extra only when no deviceName extra is present; stays null if
     * parsing throws.
     */
    private List<DeviceBean> deviceBeans;
    private String deviceBeansStr;
    /**
     * Ids of the devices drawn as checked in the device grid; the click handler clears it before
     * adding, so it holds at most one id.
     */
    private List<String> deviceIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        devName = getIntent().getStringExtra("deviceName");
        // Without a deviceName extra the user must pick a device, so the label shows a prompt and
        // becomes clickable; with one, the label is fixed and gets no click listener.
        if (devName == null) {
            mDevName.setText(getString(R.string.choose_faulty_dev));
            deviceBeansStr = getIntent().getStringExtra("deviceBeans");
            // A parse failure is only printed; deviceBeans then stays null and the activity keeps
            // running.
            try {
                deviceBeans = FastJsonUtils.getBeanList(deviceBeansStr, DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDevName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChooseDevPopWindow();
                }
            });
        } else {
            mDevName.setText("设备：" + devName);
        }

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than the changed range, so the counter
                // always equals the full length; for example, pasting 12 characters into 30 shows
                // 42.
                String content = mContent.getText().toString();
                mCount.setText(String.valueOf(content.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both requests are asynchronous and their results arrive later through callbacks; the
        // list of earlier feedback is only written to the debug log.
        getFeedbackType();
        getFeedbackList();
    }

    /**
     * On success it shows a toast and leaves through goBack. On error it shows the failure text
     * with the server message appended and stays on screen, so the user can tap submit again.
     */
    private void addFeedback(String content, String contact, String hdId, int hdType) {
        TuyaHomeSdk.getTuyaFeekback().getFeedbackManager().addFeedback(content, contact, hdId, hdType, new ITuyaDataCallback<FeedbackMsgBean>() {

            @Override
            public void onSuccess(FeedbackMsgBean feedbackMsgBean) {
                ToastUtil.showToast(FeedbackActivity.this, getString(R.string.submit_success));
                goBack();
            }

            @Override
            public void onError(String s, String s1) {
                ToastUtil.showToast(FeedbackActivity.this, getString(R.string.submit_failed) + "，" + s1);
            }
        });
    }


    public void getFeedbackType() {
        TuyaHomeSdk.getTuyaFeekback().getFeedbackManager().getFeedbackType(new ITuyaDataCallback<List<FeedbackTypeRespBean>>() {

            @Override
            public void onSuccess(List<FeedbackTypeRespBean> feedbackTypeRespBeans) {
                L.d("故障分类", JSON.toJSONString(feedbackTypeRespBeans));
                // Replaces the whole list with the server result; onError leaves the previous list
                // in place.
                FeedbackActivity.this.feedbackTypeRespBeans = feedbackTypeRespBeans;
            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }

    public void getFeedbackList() {
        TuyaHomeSdk.getTuyaFeekback().getFeedbackManager().getFeedbackList(new ITuyaDataCallback<List<FeedbackBean>>() {

            @Override
            public void onSuccess(List<FeedbackBean> feedbackBeans) {
                L.d("已提交的反馈列表", JSON.toJSONString(feedbackBeans));
            }

            @Override
            public void onError(String s, String s1) {
            }
        });
    }


    /**
     * Also called from addFeedback after a successful submit.
     */
    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_problem_type)
    public void goChooseProblemType() {
        showPopWindow();
    }

    /**
     * Builds a new bottom-anchored popup listing feedbackTypeRespBeans on every call; the window
     * is dimmed once the popup shows and brightened again by the dismiss listener.
     */
    public void showPopWindow() {
        View view = LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.activity_feedback_type, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView pop_title = view.findViewById(R.id.tv_pop_title);
        pop_title.setText(getString(R.string.select_problem_class));
        RecyclerView recyclerView = view.findViewById(R.id.rv_feedback_type);
        setAdapter(recyclerView, feedbackTypeRespBeans);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // The background drawable, together with outside touch, lets a tap outside the popup
        // dismiss it, and that dismissal in turn runs lighton.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_anim);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        lightoff();
    }

    /**
     * Same popup layout and setup as showPopWindow, but titled for device choice and filled with
     * deviceBeans.
     */
    public void showChooseDevPopWindow() {
        View view = LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.activity_feedback_type, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView pop_title = view.findViewById(R.id.tv_pop_title);
        pop_title.setText(getString(R.string.select_dev));
        RecyclerView recyclerView = view.findViewById(R.id.rv_feedback_type);
        setChooseDevAdapter(recyclerView, deviceBeans);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_anim);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        lightoff();
    }

    /**
     * Four-column grid of device icons and names; the check icon is visible only for devices whose
     * id is in deviceIds.
     */
    public void setChooseDevAdapter(RecyclerView recyclerView, List<DeviceBean> deviceBeans) {

        final BaseRecyclerAdapter mainAdapter = new BaseRecyclerAdapter<DeviceBean>(recyclerView, deviceBeans, R.layout.recycler_feedback_dev_choose) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, DeviceBean deviceBean, boolean isSelect) {
                ImageView iv_device_checked = holder.getView(R.id.iv_device_choose_icon);
                if (deviceIds.contains(deviceBean.getDevId())) {
                    iv_device_checked.setVisibility(View.VISIBLE);
                } else {
                    iv_device_checked.setVisibility(View.GONE);
                }
                RoundRectImageView roundRectImageView = holder.getView(R.id.riv_device_icon);
                roundRectImageView.setImageRound(20);
                Picasso.with(TuyaSdk.getApplication()).load(deviceBean.getIconUrl()).into(roundRectImageView);
                holder.setText(R.id.tv_device_name, deviceBean.getName());
            }
        };
        recyclerView.setAdapter(mainAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(FeedbackActivity.this, 4));
        mainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sets devName here so that a later category pick can match it. Clearing deviceIds
                // first keeps only one device checked, and notifyDataSetChanged redraws the check
                // icons before the popup closes.
                devName = deviceBeans.get(position).getName();
                mDevName.setText("设备：" + devName);
                deviceIds.clear();
                deviceIds.add(deviceBeans.get(position).getDevId());
                mainAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Vertical list of category names; a click sets hdId and hdType from the clicked category's
     * entry list.
     */
    public void setAdapter(RecyclerView recyclerView, List<FeedbackTypeRespBean> result) {

        final BaseRecyclerAdapter<FeedbackTypeRespBean> mainAdapter = new BaseRecyclerAdapter<FeedbackTypeRespBean>(recyclerView, result, R.layout.recycler_feedback_type_click) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, FeedbackTypeRespBean respBean, boolean isSelect) {
                holder.setText(R.id.item_text, respBean.getType());
            }
        };
        recyclerView.setAdapter(mainAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popupWindow.dismiss();
                mType.setText(result.get(position).getType());
                // A single entry is taken whatever devName is. Otherwise hdId is reset and the
                // entry whose title equals devName is used, with the last match winning. Example:
                // with entries titled A, B and C and devName B, the result is B's hdId and hdType.
                // With no match, or with an empty list (the loop never runs), hdId stays empty and
                // submission is blocked.
                if (result.get(position).getList().size() == 1) {
                    hdId = result.get(position).getList().get(0).getHdId();
                    hdType = result.get(position).getList().get(0).getHdType();
                } else {
                    hdId = "";
                    for (int i = 0; i < result.get(position).getList().size(); i++) {
                        if (result.get(position).getList().get(i).getTitle().equals(devName)) {
                            hdId = result.get(position).getList().get(i).getHdId();
                            hdType = result.get(position).getList().get(i).getHdType();
                        }
                    }
                }

            }
        });
    }

    /**
     * Checks in order the description, the contact, then a resolved hdId; the first empty one
     * shows its prompt and stops, so each tap gives at most one toast.
     */
    @OnClick(R.id.tv_submit)
    public void toSubmit() {
        String content = mContent.getText().toString();
        String contact = mContact.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, getString(R.string.input_fault_descrip));
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.showToast(this, getString(R.string.input_contact_info));
            return;
        }
        if (TextUtils.isEmpty(hdId)) {
            ToastUtil.showToast(this, "请" + getString(R.string.select_problem_class));
            return;
        }
        addFeedback(content, contact, hdId, hdType);
    }

    /**
     * 让屏幕变暗
     */
    private void lightoff() {
        // Halving the window alpha shades the activity behind the open popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * 让屏幕变亮
     */
    private void lighton() {
        // Runs from both popups' dismiss listeners, so full opacity returns however the popup is
        // closed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }
}
