/*
 * Drives the scene editing screen: it renders the scene's action list, lets the user reorder and
 * delete actions, and saves or deletes the scene through the Tuya SDK. setActionAdapter binds each
 * SceneTask row according to its executor type. It also wires drag reordering and swipe gestures
 * that reveal or hide a remove button on one row at a time. Two position lists are shared between
 * the gesture callbacks, the row binding and the caller: deletePos holds the row whose remove
 * button is shown, and editPos records delay rows sent for editing. The create, modify and delete
 * calls set an Activity result code and ask the view to go back, so mContext must be an Activity.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.fragment.SmartSettingFragment;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.smart.ISceneEditView;
import com.minetra.smarthome.android.smart.SceneSpHelper;
import com.minetra.smarthome.android.smart.SetDelayTimeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SceneEditPresenter extends BasePresenter {


    /**
     * Cast to Activity for results, window dimming and starting the delay editor, so it must be
     * the hosting Activity.
     */
    private Context mContext;
    private ISceneEditView mView;
    private List<DeviceBean> devList = new ArrayList<>();
    private List<PlaceFacadeBean> cityList = new ArrayList<>();
    /**
     * Resolves the entity ids of ruleEnable, ruleDisable and ruleTrigger tasks to the automation
     * or scene whose name and background the row shows.
     */
    public SceneSpHelper mSceneSpHelper=new SceneSpHelper();
    public BaseRecyclerAdapter<SceneTask> adapter;
    /**
     * This class only adds to it right after clearing it, so it holds at most one position: the
     * row whose remove button is visible.
     */
    public List<Integer> deletePos=new ArrayList<>(); //删除位置的集合;
    /**
     * A position is appended on each click on a delay row and removed only by clearEidtPos, so
     * clicking the same row twice stores it twice.
     */
    public List<Integer> editPos=new ArrayList<>(); //待修改延时位置的集合;

    public SceneEditPresenter(Context context, ISceneEditView view) {
        this.mContext = context;
        this.mView = view;
    }


    /**
     * Must run before any gesture or click, since it creates the adapter that the swipe, drag and
     * click handlers all use; mList is the live backing list that drags reorder in place.
     */
    public void setActionAdapter(final RecyclerView mRecycler, final List<SceneTask> mList, final String devType,SceneBean mBean) {

        adapter = new BaseRecyclerAdapter<SceneTask>(mRecycler, mList, R.layout.recycler_action_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SceneTask item, boolean isSelected) {

                L.d("执行","SceneTask="+ JSON.toJSONString(item));
                String actionType=item.getActionExecutor();
                TextView mTvRemove = holder.getView(R.id.tv_action_remove);
                // Views are recycled, so every bind sets the remove button explicitly: visible
                // only when this position is the marked one, otherwise GONE.
                if (!deletePos.isEmpty()){
                    if (deletePos.get(0).equals(position)){
                        mTvRemove.setVisibility(View.VISIBLE);
                        mTvRemove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the mark at click time instead of the bound position,
                                // because a drag may have moved the marked row since binding;
                                // clearing before notifying the view means the next rebind hides
                                // the button.
                                int removePos = deletePos.isEmpty() ? position : deletePos.get(0);
                                deletePos.clear();
                                mView.updateActionAdapter(removePos);
                            }
                        });
                    }else {
                        mTvRemove.setVisibility(View.GONE);
                    }
                }else {
                    mTvRemove.setVisibility(View.GONE);
                }

                // Rule rows take their label, name and background image from the bean looked up by
                // the task's entity id.
                if (actionType.equals("ruleEnable")){
                    holder.setText(R.id.tv_action_data,mContext.getString(R.string.qiyong));
                    holder.setText(R.id.tv_action_name, mSceneSpHelper.getAutomationFromId(item.getEntityId()).getName());
                    L.d("执行",JSON.toJSONString(mSceneSpHelper.getAutomationFromId(item.getEntityId())));
                    Picasso.with(TuyaSdk.getApplication()).load(mSceneSpHelper.getAutomationFromId(item.getEntityId()).getBackground()).into(((ImageView) holder.getView(R.id.iv_action_img)));
                }else if (actionType.equals("ruleDisable")){
                    holder.setText(R.id.tv_action_data,mContext.getString(R.string.tingyong));
                    holder.setText(R.id.tv_action_name,  mSceneSpHelper.getAutomationFromId(item.getEntityId()).getName());
                    L.d("执行",JSON.toJSONString(mSceneSpHelper.getAutomationFromId(item.getEntityId())));
                    Picasso.with(TuyaSdk.getApplication()).load(mSceneSpHelper.getAutomationFromId(item.getEntityId()).getBackground()).into(((ImageView) holder.getView(R.id.iv_action_img)));
                }else if (actionType.equals("ruleTrigger")){
                    holder.setText(R.id.tv_action_data,mContext.getString(R.string.zhixing));
                    holder.setText(R.id.tv_action_name,  mSceneSpHelper.getSceneFromId(item.getEntityId()).getName());
                    L.d("执行",JSON.toJSONString(mSceneSpHelper.getSceneFromId(item.getEntityId())));
                    Picasso.with(TuyaSdk.getApplication()).load(mSceneSpHelper.getSceneFromId(item.getEntityId()).getBackground()).into(((ImageView) holder.getView(R.id.iv_action_img)));
                }else if (actionType.equals("delay")){
                    holder.setBitmapImage(R.id.iv_action_img,R.mipmap.img_action_delay);
                    holder.setText(R.id.tv_action_name,mContext.getString(R.string.delay));
                    // String.valueOf turns an absent key into "null"; with minutes "0" and seconds
                    // "30" the row reads 30 followed by the seconds unit.
                    String minutesS=String.valueOf(item.getExecutorProperty().get("minutes"));
                    String secondS=String.valueOf(item.getExecutorProperty().get("seconds"));
                    holder.setText(R.id.tv_action_data, changeData(minutesS,secondS));
                }else if (actionType.equals("dpIssue")){
                    // Any device-command row tells the view that the scene is in edit mode.
                    mView.setIsEdit(true);
                    // Tasks without an icon fall back to a URL stored in preferences under the
                    // entity id plus "devUrl".
                    if( item.getDevIcon()==null){
                        String stringUrl=PreferencesUtil.getString(item.getEntityId()+"devUrl");
                        Picasso.with(TuyaSdk.getApplication()).load(stringUrl).into(((ImageView) holder.getView(R.id.iv_action_img)));
                        L.d("执行到这1",stringUrl);
                    }else {
                        String devUrl=item.getDevIcon();
                        Picasso.with(TuyaSdk.getApplication()).load(devUrl).into(((ImageView) holder.getView(R.id.iv_action_img)));
                        L.d("执行到这2",devUrl);
                    }
                    holder.setText(R.id.tv_action_name,item.getEntityName());
                    holder.setText(R.id.tv_action_data, changeData(item.getExecutorProperty(),devType));

                }


            }


        };

        mRecycler.setAdapter(adapter);

// 一定要有LayoutManager，否则报错
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
// 设置RecyclerView布局方式为纵向布局
        manager.setOrientation(RecyclerView.VERTICAL);
        // A RecyclerView lays out nothing without a layout manager, so this is set right after the
        // adapter.
        mRecycler.setLayoutManager(manager);
        // Vertical drags reorder rows, and horizontal swipes toggle the remove button instead of
        // dismissing rows.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            //首先回调的方法 返回int表示是否监听该方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
// 拖拽的标记
                final int DRAG_FLAGS = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
// 滑动的标记
                final int SWIPE_FLAGS = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(DRAG_FLAGS,SWIPE_FLAGS);
            }

            //拖动的时候触发
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = viewHolder1.getAdapterPosition();
                // Keeps the mark on the same task while it moves: if the marked row at 2 is
                // dragged to 3, the mark becomes 3; if another row moves from 2 onto the marked 3,
                // the marked task shifts to 2.
                if (!deletePos.isEmpty()) {
                    if (deletePos.get(0) == fromPos) {
                        deletePos.set(0, toPos);
                    } else if (deletePos.get(0) == toPos) {
                        deletePos.set(0, fromPos);
                    }
                }
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());

                // Swaps the backing list to match the animated move, so a later bind or click at a
                // position sees the task that is shown there; returning true accepts every move.
                Collections.swap(mList, viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
                return true;
            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                // Any row may be dropped over any other.
                return true;
            }

            //左滑0x4 右滑0x8时触发
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // A swipe never removes the row:
                // notifyDataSetChanged rebinds the swiped view back in place.
                if (i == ItemTouchHelper.LEFT) {
                    // A left swipe moves the mark to this row, and the full rebind hides the
                    // button on the previously marked row and shows it here.
                    if (!deletePos.isEmpty())
                    deletePos.clear();
                    deletePos.add(viewHolder.getAdapterPosition());
                    adapter.notifyDataSetChanged();
                    //展示删除按钮

                } else if (i == ItemTouchHelper.RIGHT) {
                    //隐藏删除按钮
                  if (!deletePos.isEmpty()){
                      // A right swipe clears the mark, so the rebind hides every remove button.
                      deletePos.clear();
                  }
                  adapter.notifyDataSetChanged();

                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // A long press starts a drag without needing a separate handle.
                return true;
            }

        };
        //创建对象
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        //绑定
        helper.attachToRecyclerView(mRecycler);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only delay rows act on a click: the position goes into editPos, and the task is
                // passed as "taskData" to SetDelayTimeActivity with request code 2, so the caller
                // can match the result to the row through getEditPos.
                String actionType=mList.get(position).getActionExecutor();
                if (actionType.equals("delay")){
                    editPos.add(position);
                    Intent delayIntent = new Intent(mContext, SetDelayTimeActivity.class);
                    delayIntent.putExtra("taskData", mList.get(position));
                    ActivityUtils.startActivityForResult((Activity) mContext, delayIntent, 2, 0, false);
                }else if (actionType.equals("appPushTrigger")){

                }else if (actionType.equals("mobileVoiceSend")){

                }else if (actionType.equals("ruleEnable")){

                }else if (actionType.equals("ruleDisable")){

                }else if (actionType.equals("ruleTrigger")){

                }else if (actionType.equals("dpIssue")){

                }




            }

        });
    }

    public List<Integer> getEditPos(){
        return editPos;
    }
    public void clearEidtPos(){
        editPos.clear();
    }

    /**
     * Omits a zero part: minutes "5" and seconds "0" give 5 plus the minutes unit, and "2" and
     * "15" give both parts. When both are "0", the first branch yields the seconds form.
     */
    public String changeData(String minutesS,String secondS){
        String text;
        if (minutesS.equals("0")){
            text=secondS+mContext.getString(R.string.miao);
        }else if (secondS.equals("0")){
            text=minutesS+mContext.getString(R.string.fen);
        }else {
            text=minutesS+mContext.getString(R.string.fen)+secondS+mContext.getString(R.string.miao);
        }
        return text;
    }

    /**
     * Builds a label for a device command from the first key matched in the fixed order below, so
     * a map holding both "1" and "3" shows only the switch. A map with none of these keys returns
     * "".
     */
    public String changeData(Map<String, Object> map, String devType) {
        String text="";
        if (map.containsKey("1")) {
            // Boolean.valueOf yields true only for the text "true" in any case, so any other value
            // shows the closed label.
            text = mContext.getString(R.string.ty_timer_switch) + ":" +
                    (Boolean.valueOf(String.valueOf(map.get("1"))) ? mContext.getString(R.string.open_clock) : mContext.getString(R.string.close_clock));
        } else if (map.containsKey("2")) {
            // The type of the value under key "2" picks the label: an Integer shows remaining
            // time, a String shows mode, and any other type leaves the text empty.
            if (map.get("2") instanceof Integer) {
                text = mContext.getString(R.string.left_time) + ":" + map.get("2");
            } else if (map.get("2") instanceof String) {
                text = mContext.getString(R.string.mode) + ":" + map.get("2");
            }
        } else if (map.containsKey("3")) {
            text = mContext.getString(R.string.bright) + ":" + map.get("3");
        } else if (map.containsKey("9")) {
            text = mContext.getString(R.string.left_time) + ":" + map.get("9");
        } else if (map.containsKey("17")) {
            text =  mContext.getString(R.string.scene_device_switch_add_ele) + ":" + map.get("17");
        } else if (map.containsKey("18")) {
            text =  mContext.getString(R.string.scene_device_switch_current) + ":" + map.get("18");
        } else if (map.containsKey("19")) {
            text =  mContext.getString(R.string.scene_device_switch_power) + ":" + map.get("19");
        } else if (map.containsKey("20")) {
            text =  mContext.getString(R.string.scene_device_switch_voltage)+ ":" + map.get("20");
        } else if (map.containsKey("39")) {
            text = mContext.getString(R.string.scene_device_switch_restart_status)+ ":" + map.get("39");
        }
        return text;
    }



    //创建场景
    public void addScene(long homeId, String sceneName, boolean bindDeviceId,
                         String background,List<SceneCondition> conditionList, List<SceneTask> actionList) {
        // On success, result code 3 goes back to the caller before the view closes. On failure,
        // only the SDK's error message is toasted and the screen stays open.
        TuyaHomeSdk.getSceneManagerInstance().createScene(homeId, sceneName,
            bindDeviceId, background,conditionList,actionList , 2, new ITuyaResultCallback<SceneBean>() {
                @Override
                public void onSuccess(SceneBean result) {
                    Log.d("createScene Success", "创建场景成功");
                    ToastUtil.showToast(mContext,mContext.getString(R.string.create_scene_success));
                    ((Activity)mContext).setResult(3,new Intent(mContext, SmartSettingFragment.class));
                    mView.goBack();
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtil.showToast(mContext,errorMessage);
                }
            });
    }

    //修改场景
    public void modifyScene(SceneBean sceneReqBean) {
        // The scene instance is looked up by the bean's own id. Success returns result code 1,
        // which the caller can tell apart from the 3 used for create and delete.
        TuyaHomeSdk.newSceneInstance(sceneReqBean.getId()).modifyScene(sceneReqBean, new ITuyaResultCallback<SceneBean>() {
            @Override
            public void onSuccess(SceneBean result) {
                Log.d("SceneEditPresenter", "Modify Scene Success");
                ToastUtil.showToast(mContext,mContext.getString(R.string.modify_scene_success));
                ((Activity)mContext).setResult(1,new Intent(mContext, SmartSettingFragment.class));
                mView.goBack();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(mContext,errorMessage);
            }
        });
    }

    public void deleteScene(SceneBean sceneReqBean) {
        // Deleting uses the same result code 3 as creating, so the caller handles both the same
        // way.
        TuyaHomeSdk.newSceneInstance(sceneReqBean.getId()).deleteScene(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(mContext,errorMessage);
            }

            @Override
            public void onSuccess() {
                Log.d("SceneEditPresenter", "Delete Scene Success");
                ToastUtil.showToast(mContext, mContext.getString(R.string.delete_scene_success));
                ((Activity)mContext).setResult(3,new Intent(mContext, SmartSettingFragment.class));
                mView.goBack();
            }
        });
    }

    private void lightoff() {
        // Halves the whole window's opacity while the confirmation popup is open; lighton restores
        // it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    private void lighton() {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1.0f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void showDeleteConfirmPopup(SceneBean sceneReqBean) {
        // The popup's confirm button dismisses the popup before starting the asynchronous delete.
        // Cancel only dismisses. Every way of closing goes through the dismiss listener, which
        // restores the window's brightness.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupview_scence_delete_confirm_box, null);
        final PopupWindow mPopWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView title = (TextView) view.findViewById(R.id.temp_unit_title);
        TextView tvC = (TextView) view.findViewById(R.id.temp_unit_f);
        TextView mCancel = (TextView) view.findViewById(R.id.tv_unit_cancel);
        title.setText(mContext.getString(R.string.sure_delete_this_scence));
        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                deleteScene(sceneReqBean);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // A background drawable together with focusable and outside-touchable settings lets taps
        // outside the popup and the back key close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setAnimationStyle(R.style.popup_anim);
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims after showing; lighton runs only from the dismiss listener, so the popup must be
        // dismissed to restore the screen.
        lightoff();
    }


}
