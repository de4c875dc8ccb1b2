/*
 * Loads the account's messages from the Tuya message service, hands them to the view, and tracks
 * which message ids are selected for deletion. Construction shows a loading indicator and starts
 * the fetch at once. The fetch callback stores the list in messageBeans, passes it to
 * mView.getData, and hides the indicator on success or error. setAdapter builds the row adapter,
 * whose row icons add ids to or remove them from mMessageIds while delete mode is on.
 * deleteMessage sends that selection to the service, and on success updateMessage prunes the local
 * list, refreshes the view and clears the selection.
 */
package com.minetra.smarthome.android.personal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterPresenter extends BasePresenter {

    public Context mContext;

    public IMessageCenterView mView;

    /**
     * Ids of messages ticked in delete mode. The row click listeners, deleteMessage and
     * updateMessage all share this list, and updateMessage empties it after a successful delete.
     */
    public List<String> mMessageIds = new ArrayList<>();

    /**
     * Replaced by the list the service returns on each successful fetch, then edited in place by
     * updateMessage.
     */
    public List<MessageBean> messageBeans = new ArrayList<>();

    public BaseRecyclerAdapter<MessageBean> adapter;

    public MessageCenterPresenter(Context context, IMessageCenterView iMessageCenterView) {
        this.mContext = context;
        this.mView = iMessageCenterView;
        // The indicator goes up before the request so it covers the whole fetch; both callbacks of
        // getMessageList take it down.
        showProgress();
        getMessageList();
    }


    public void showProgress() {
        // Checks the current state so a second call doesn't open another loading dialog on top of
        // the first.
        if (!ProgressUtil.isShowLoading()) {
            ProgressUtil.showLoading(mContext, "");
        }
    }

    public void hideProgress() {
        if (ProgressUtil.isShowLoading()) {
            ProgressUtil.hideLoading();
        }
    }


    /**
     * Builds a fresh adapter on each call. isDelete is captured by the row binder, so switching
     * delete mode means calling this again with the new flag.
     */
    public void setAdapter(RecyclerView mRecycler, List<MessageBean> mList, boolean isDelete) {

        adapter = new BaseRecyclerAdapter<MessageBean>(mRecycler, mList, R.layout.recycler_message_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, final int position, MessageBean messageBean, boolean isLastRow) {

                final ImageView deleteChoose = holder.getView(R.id.iv_choose);

                if (isDelete) {
                    deleteChoose.setVisibility(View.VISIBLE);
                    // A row's icon reflects whether its id is already in mMessageIds, so rebound
                    // rows show the right tick.
                    if (mMessageIds.contains(mList.get(position).getId())) {
                        deleteChoose.setImageResource(R.drawable.item_select_icon);
                    } else {
                        deleteChoose.setImageResource(R.drawable.item_noselect_icon);
                    }
                    deleteChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Adds or removes this row's id and swaps the icon to match; position
                            // is the one captured when the row was bound.
                            if (mMessageIds.contains(mList.get(position).getId())) {
                                mMessageIds.remove(mList.get(position).getId());
                                deleteChoose.setImageResource(R.drawable.item_noselect_icon);
                            } else {
                                mMessageIds.add(mList.get(position).getId());
                                deleteChoose.setImageResource(R.drawable.item_select_icon);
                            }
                        }
                    });
                } else {
                    deleteChoose.setVisibility(View.GONE);
                }

                // The service time is in seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic, since any value above about 2,147,483 seconds would overflow an int.
                String time = DateUtils.timeStamp2Date(messageBean.getTime() * 1000L, "");

                int length = DateUtils.timeStamp2Date(messageBean.getTime() * 1000L, "").length();

                L.d("转换时间", DateUtils.timeStamp2Date(messageBean.getTime() * 1000L, ""));

                // The substrings expect the formatted string to hold the month at index 5–6, the
                // day at 8–9 and the time from index 11 to the end; a shorter string makes
                // substring throw.
                holder.setText(R.id.tv_date_day, time.substring(8, 10));

                holder.setText(R.id.tv_date_month, time.substring(5, 7) + "月");

                holder.setText(R.id.tv_date_time, time.substring(11, length));

                holder.setText(R.id.tv_message_name, messageBean.getMsgTypeContent());

                holder.setText(R.id.tv_message_content, messageBean.getMsgContent());

            }
        };

        mRecycler.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);

    }

    public void getMessageList() {
        TuyaHomeSdk.getMessageInstance().getMessageList(new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> messageBeans) {
                L.d("消息列表", JSON.toJSONString(messageBeans));
                // The field is replaced by the returned list, and this same list reference is what
                // the view receives.
                MessageCenterPresenter.this.messageBeans = messageBeans;
                mView.getData(MessageCenterPresenter.this.messageBeans);
                hideProgress();

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure the previous list is left as it was and the service's message is
                // shown.
                hideProgress();
                ToastUtil.showToast(mContext, errorMessage);
            }
        });
    }

    public void deleteMessage() {

        // With nothing selected, no request is sent and the user is told to pick a message.
        if (mMessageIds.isEmpty()) {
            ToastUtil.showToast(mContext, R.string.no_select_message);
            return;
        }

        TuyaHomeSdk.getMessageInstance().deleteMessages(mMessageIds, new IBooleanCallback() {
            @Override
            public void onSuccess() {

                ToastUtil.showToast(mContext, R.string.delete_success);
                // Prunes the local list instead of fetching it again; on error, mMessageIds is
                // left as it was.
                updateMessage();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(mContext, R.string.delete_fail);
            }
        });
    }

    public void getMessageMaxTime() {
        TuyaHomeSdk.getMessageInstance().getMessageMaxTime(new ITuyaDataCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {

            }

            @Override
            public void onError(String s, String s2) {

            }
        });
    }

    public void updateMessage() {
        // An empty selection leaves the list and the view untouched.
        if (!mMessageIds.isEmpty()) {
            for (int j = 0; j < mMessageIds.size(); j++) {
                // Compares each selected id with the beans' ids and removes a bean on a match;
                // e.g. ids [a] with beans [x, a, y] leaves [x, y].
                for (int i = 0; i < messageBeans.size(); i++) {
                    if (messageBeans.get(i).getId().equals(mMessageIds.get(j))) {
                        messageBeans.remove(messageBeans.get(i));
                    }
                }
            }
            mView.getData(messageBeans);
            // Delete mode stays on after the refresh. The selection is cleared last because the
            // loops above read it.
            mView.setIsDelete(true);
            mView.updateView();
            mMessageIds.clear();
        }
    }
}
