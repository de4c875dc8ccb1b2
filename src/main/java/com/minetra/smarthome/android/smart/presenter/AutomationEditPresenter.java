/*
 * Drives the automation edit screen: it binds the condition list and the action list to
 * RecyclerViews, lets the user reorder rows with long-press drag, and lets them reveal a per-row
 * remove button with a left swipe. Row text comes from the changeData overloads, which turn raw
 * scene expressions and data-point maps into labels. The fields deletePos and actionDeletePos hold
 * the one marked row per list and are shared between the swipe, drag and bind code. Creating,
 * modifying and deleting scenes goes through the Tuya scene manager, and each success sends the
 * view back. A confirm popup dims the host window while it is open.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.fragment.SmartSettingFragment;
import com.minetra.smarthome.android.base.utils.CommonUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.FileUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.smart.IAutomationEditView;
import com.minetra.smarthome.android.smart.SceneSpHelper;
import com.minetra.smarthome.android.smart.bean.TimerExprBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * mContext is cast to Activity by deleteScene, lightoff and lighton, so the presenter must be
 * built with an Activity context before those paths run.
 */
public class AutomationEditPresenter extends BasePresenter {
    private Context mContext;
    private IAutomationEditView mView;

    /**
     * Looks up stored automations and scenes by entity id, which gives the name and background
     * image of ruleEnable, ruleDisable and ruleTrigger action rows.
     */
    SceneSpHelper mSceneSpHelper = new SceneSpHelper();
    /**
     * Stays null until setActionAdapter runs, and the drag and swipe callbacks of that list depend
     * on it being set.
     */
    public BaseRecyclerAdapter<SceneTask> adapter;
    /**
     * Stays null until setTermAdapter runs, and the condition list's callbacks call notify methods
     * on it.
     */
    public BaseRecyclerAdapter<SceneCondition> conditionAdapter;
    /**
     * Overwritten on each bind of a switch condition row and read only within that same bind, so
     * no value carries over between rows.
     */
    private String onOFF = "";

    /**
     * Holds either nothing or one adapter position: the condition row whose remove button is
     * showing. Swipes replace it, drags move it and the remove click clears it.
     */
    public List<Integer> deletePos = new ArrayList<>();
    /**
     * Same single-mark rule as deletePos, kept separately for the action list so that marking a
     * row in one list leaves the other list alone.
     */
    public List<Integer> actionDeletePos = new ArrayList<>();

    /**
     * Only stores references. The lists and adapters are built later by setTermAdapter and
     * setActionAdapter.
     */
    public AutomationEditPresenter(Context context, IAutomationEditView view) {
        mContext = context;
        mView = view;
    }

    /**
     * devType is passed on to changeData, where it picks the label for the "$2" key.
     */
    public void setTermAdapter(RecyclerView recyclerView, List<SceneCondition> mList, String devType) {
        // Binds each condition row. The remove button, icon and two text lines are all set here on
        // every bind, so recycled views show the current row's state.
        conditionAdapter = new BaseRecyclerAdapter<SceneCondition>(recyclerView, mList, R.layout.recycler_scene_term_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SceneCondition itemBean, boolean isLast) {
                TextView textView = holder.getView(R.id.tv_term_remove);
                // The marked position is compared with Integer.equals against the bound position.
                // Every unmarked row is explicitly set to GONE so a recycled view cannot keep a
                // button from another row.
                if (!deletePos.isEmpty()) {
                    if (deletePos.get(0).equals(position)) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The mark is cleared before the view is told to remove the row.
                                // That way the following rebind hides the remove button on every
                                // row. deletePos follows the row through drags.
                                int removePos = deletePos.isEmpty() ? position : deletePos.get(0);
                                deletePos.clear();
                                mView.updateTermAdapter(removePos);
                            }
                        });
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_term_addr, itemBean.getEntityName());
                // Timer conditions are recognised by entitySubIds "timer". The first expr element
                // is serialized back to JSON and parsed as TimerExprBean. If that fails, the stack
                // trace is printed and the row keeps the timer icon and entity name.
                if (itemBean.getEntitySubIds().equals("timer")) {
                    holder.setBitmapImage(R.id.riv_term_img, R.mipmap.img_term_timing);
                    try {
                        TimerExprBean timerExprBean = FastJsonUtils.getSingleBean(JSON.toJSONString(itemBean.getExpr().get(0)), TimerExprBean.class);
                        // A loops value of "0000000" shows date plus time and the only_once label.
                        // Any other loops string is shown as weekday text built by
                        // CommonUtil.strIntTostrWeek next to the time.
                        if (timerExprBean.getLoops().equals("0000000")) {
                            holder.setText(R.id.tv_term_name, timerExprBean.getDate() + " " + timerExprBean.getTime());
                            holder.setText(R.id.tv_term_addr, mContext.getString(R.string.only_once));
                        } else {
                            holder.setText(R.id.tv_term_name, timerExprBean.getTime());
                            holder.setText(R.id.tv_term_addr, CommonUtil.strIntTostrWeek(mContext, timerExprBean.getLoops()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // expression values may be non-string (numbers, booleans)
                    List list = changeData((List) itemBean.getExpr().get(0), devType);
                    // The icon and format are chosen by comparing the translated label. For
                    // temperature, ["$temp", ">", "25"] shows the temperature label, then ":>25",
                    // then whatever is stored under the TempUnit preference.
                    if (list.get(0).equals(mContext.getString(R.string.temperature))) {
                        holder.setBmp2Img(R.id.riv_term_img, FileUtils.getBmpFromLocal(itemBean.getEntitySubIds()));
                        holder.setText(R.id.tv_term_name, (String) list.get(0) + ":" + (String) list.get(1) + list.get(2) + PreferencesUtil.getString("TempUnit"));
                    } else if (list.get(0).equals(mContext.getString(R.string.ty_timer_switch))) {
                        holder.setBitmapImage(R.id.riv_term_img, R.mipmap.img_term_device);
                        // The value goes through String.valueOf, so both a Boolean true and the
                        // string "true" select the open label. Anything else shows off.
                        if (String.valueOf(list.get(2)).equals("true")) {
                            onOFF = mContext.getString(R.string.open);
                        } else {
                            onOFF = mContext.getString(R.string.off);
                        }
                        holder.setText(R.id.tv_term_name, (String) list.get(0) + ":" + onOFF);
                    } else if (list.get(0).equals(mContext.getString(R.string.count_down))) {
                        holder.setBitmapImage(R.id.riv_term_img, R.mipmap.img_term_device);
                        // For countdown the operator is dropped, so a value of 60 shows the
                        // count_down label followed by ":60S".
                        holder.setText(R.id.tv_term_name, (String) list.get(0) + ":" + list.get(2) + "S");
                    } else {
                        // Any other key loads its image from a local file named by entitySubIds
                        // and shows label:value without the operator.
                        holder.setBmp2Img(R.id.riv_term_img, FileUtils.getBmpFromLocal(itemBean.getEntitySubIds()));
                        holder.setText(R.id.tv_term_name, (String) list.get(0) + ":" + list.get(2));
                    }
                }
            }
        };
        // The adapter is attached before the layout manager. The list is a plain vertical
        // LinearLayoutManager.
        recyclerView.setAdapter(conditionAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Every row may be dragged up or down and swiped left or right. Drag starts on long press,
        // and any row may be dropped over any other.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int swipFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | 0;
                return makeMovementFlags(dragFlags, swipFlags);
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Positions are read before the swap so the mark can follow its row. For example,
                // with the mark at 2, dragging row 2 onto 3 moves the mark to 3. With the mark at
                // 1, dragging row 2 onto 1 moves the mark to 2.
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                if (!deletePos.isEmpty()) {
                    if (deletePos.get(0) == fromPos) {
                        deletePos.set(0, toPos);
                    } else if (deletePos.get(0) == toPos) {
                        deletePos.set(0, fromPos);
                    }
                }
                conditionAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Collections.swap reorders mList in place, so the caller's list reflects each
                // drag step. Returning true tells the helper that the move happened.
                Collections.swap(mList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                L.d("执行", "滑动距离" + i);
                // A left swipe marks this row as the one pending removal, and a right swipe clears
                // any mark. Either way the rebind puts
                // the swiped row back in place, so no row is removed by the swipe itself.
                if (i == ItemTouchHelper.LEFT) {
                    if (!deletePos.isEmpty()) {
                        deletePos.clear();
                    }
                    // deletePos never holds more than one position, because it is cleared just
                    // before. The action list keeps its own mark in actionDeletePos.
                    deletePos.add(viewHolder.getAdapterPosition());
                    // A full rebind hides the button on the previously marked row and shows it on
                    // the new one. It also restores the swiped view.
                    conditionAdapter.notifyDataSetChanged();
                } else if (i == ItemTouchHelper.RIGHT) {
                    if (!deletePos.isEmpty()) {
                        deletePos.clear();
                    }
                    // A right swipe only rebinds. With the mark cleared, every row's remove button
                    // is hidden.
                    conditionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        // Without attaching the helper to this RecyclerView, none of the drag or swipe callbacks
        // above would fire.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);

        conditionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }


    /**
     * devType is passed on to the Map-based changeData used for dpIssue rows.
     */
    public void setActionAdapter(RecyclerView recyclerView, List<SceneTask> mList, String devType) {
        // Binds each action row with the same mark-and-remove scheme as conditions, using
        // actionDeletePos and mView.updateActionAdapter.
        adapter = new BaseRecyclerAdapter<SceneTask>(recyclerView, mList, R.layout.recycler_action_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int postion, SceneTask sceneTask, boolean type) {
                TextView textView = holder.getView(R.id.tv_action_remove);
                if (!actionDeletePos.isEmpty()) {
                    if (actionDeletePos.get(0).equals(postion)) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int removePos = actionDeletePos.isEmpty() ? postion : actionDeletePos.get(0);
                                actionDeletePos.clear();
                                mView.updateActionAdapter(removePos);
                            }
                        });
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                }

                // The executor type picks the layout. Rule rows take name and background from the
                // matching stored automation (enable/disable) or scene (trigger), and Picasso
                // loads the background into the row image.
                String actionType = sceneTask.getActionExecutor();
                if (actionType.equals("ruleEnable")) {
                    holder.setText(R.id.tv_action_data, mContext.getString(R.string.qiyong));
                    holder.setText(R.id.tv_action_name, mSceneSpHelper.getAutomationFromId(sceneTask.getEntityId()).getName());
                    L.d("执行", JSON.toJSONString(mSceneSpHelper.getAutomationFromId(sceneTask.getEntityId())));
                    Picasso.with(TuyaSdk.getApplication()).load(mSceneSpHelper.getAutomationFromId(sceneTask.getEntityId()).getBackground()).into((ImageView) holder.getView(R.id.iv_action_img));
                } else if (actionType.equals("ruleDisable")) {
                    holder.setText(R.id.tv_action_data, mContext.getString(R.string.tingyong));
                    holder.setText(R.id.tv_action_name, mSceneSpHelper.getAutomationFromId(sceneTask.getEntityId()).getName());
                    L.d("执行", JSON.toJSONString(mSceneSpHelper.getAutomationFromId(sceneTask.getEntityId())));
                    Picasso.with(TuyaSdk.getApplication()).load(mSceneSpHelper.getAutomationFromId(sceneTask.getEntityId()).getBackground()).into((ImageView) holder.getView(R.id.iv_action_img));
                } else if (actionType.equals("appPushTrigger")) {
                    // A push action has no entity to look up, so its icon and both texts are fixed
                    // resources.
                    holder.setBitmapImage(R.id.iv_action_img, R.mipmap.img_action_remind);
                    holder.setText(R.id.tv_action_name, mContext.getString(R.string.message_center));
                    holder.setText(R.id.tv_action_data, mContext.getString(R.string.open));
                } else if (actionType.equals("ruleTrigger")) {
                    holder.setText(R.id.tv_action_data, mContext.getString(R.string.zhixing));
                    holder.setText(R.id.tv_action_name, mSceneSpHelper.getSceneFromId(sceneTask.getEntityId()).getName());
                    L.d("执行", JSON.toJSONString(mSceneSpHelper.getSceneFromId(sceneTask.getEntityId())));
                    Picasso.with(TuyaSdk.getApplication()).load(mSceneSpHelper.getSceneFromId(sceneTask.getEntityId()).getBackground()).into((ImageView) holder.getView(R.id.iv_action_img));
                } else if (actionType.equals("delay")) {
                    holder.setBitmapImage(R.id.iv_action_img, R.mipmap.img_action_delay);
                    holder.setText(R.id.tv_action_name, mContext.getString(R.string.delay));
                    // String.valueOf turns the stored numbers into strings. For example, minutes 1
                    // and seconds 30 are shown through changeData(String, String) as 1, the fen
                    // label, 30, the miao label.
                    String minutes = String.valueOf(sceneTask.getExecutorProperty().get("minutes"));
                    String seconds = String.valueOf(sceneTask.getExecutorProperty().get("seconds"));
                    holder.setText(R.id.tv_action_data, changeData(minutes, seconds));
                } else if (actionType.equals("dpIssue")) {
                    // The device icon on the task is used when present. Otherwise the URL saved in
                    // preferences under the entity id followed by "devUrl" is used.
                    if (sceneTask.getDevIcon() == null) {
                        String devUrl = PreferencesUtil.getString(sceneTask.getEntityId() + "devUrl");
                        Picasso.with(TuyaSdk.getApplication()).load(devUrl).into((ImageView) holder.getView(R.id.iv_action_img));
                        L.d("执行到这1", devUrl);
                    } else {
                        String devIcon = sceneTask.getDevIcon();
                        Picasso.with(TuyaSdk.getApplication()).load(devIcon).into((ImageView) holder.getView(R.id.iv_action_img));
                        L.d("执行到这2", devIcon);
                    }
                    holder.setText(R.id.tv_action_name, sceneTask.getEntityName());
                    // Only one data point is described per row, picked by the Map overload of
                    // changeData.
                    holder.setText(R.id.tv_action_data, changeData(sceneTask.getExecutorProperty(), devType));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Same gestures as the condition list: long-press drag up and down, and swipe left or
        // right, on every row.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

                int swipFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | 0;
                return makeMovementFlags(dragFlags, swipFlags);
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                // Keeps actionDeletePos on the marked row across swaps, using the same rule as the
                // condition list.
                if (!actionDeletePos.isEmpty()) {
                    if (actionDeletePos.get(0) == fromPos) {
                        actionDeletePos.set(0, toPos);
                    } else if (actionDeletePos.get(0) == toPos) {
                        actionDeletePos.set(0, fromPos);
                    }
                }
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Swaps the caller's action list in place, so saving later uses the dragged order.
                Collections.swap(mList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                L.d("执行", "滑动距离" + i);
                // Same rule as the condition list: LEFT marks the row and RIGHT clears the mark. Removal only happens through the revealed remove button.
                if (i == ItemTouchHelper.LEFT) {
                    if (!actionDeletePos.isEmpty()) {
                        actionDeletePos.clear();
                    }
                    // Marks exactly one action row, replacing any earlier mark.
                    actionDeletePos.add(viewHolder.getAdapterPosition());
                    // Rebinds all rows so that only the marked action row shows its remove button.
                    adapter.notifyDataSetChanged();
                } else if (i == ItemTouchHelper.RIGHT) {
                    if (!actionDeletePos.isEmpty()) {
                        actionDeletePos.clear();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String type = mList.get(position).getActionExecutor();
                if (type.equals("delay") || type.equals("appPushTrigger") ||
                        type.equals("mobileVoiceSend") || type.equals("ruleEnable")
                        || type.equals("ruleDisable") || type.equals("ruleTrigger")) {
                } else if (type.equals("dpIssue")) {
                }
            }
        });
    }


    /**
     * Returns a copy of the expression with the key translated, so the condition that is saved
     * keeps its key. For example, ["$temp", ">", "25"] gives [<temperature label>, ">", "25"].
     * Keys not listed here are shown as they are.
     */
    public List<String> changeData(List<String> list, String devType) {
        // The list is copied first so the translated label never overwrites the key stored in the
        // scene condition.
        list = new ArrayList<>(list);
        if (list.get(0).equals("$temp")) {
            list.set(0, mContext.getString(R.string.temperature));
        } else if (list.get(0).equals("$humidity")) {
            list.set(0, mContext.getString(R.string.humidity));
        } else if (list.get(0).equals("$condition")) {
            list.set(0, mContext.getString(R.string.weather));
        } else if (list.get(0).equals("$pm25")) {
            list.set(0, mContext.getString(R.string.pm25));
        } else if (list.get(0).equals("$aqi")) {
            list.set(0, mContext.getString(R.string.aqi));
        } else if (list.get(0).equals("$sunsetrise")) {
            list.set(0, mContext.getString(R.string.sun_set_rise));
        } else if (list.get(0).equals("$1")) {
            list.set(0, mContext.getString(R.string.ty_timer_switch));
        } else if (list.get(0).equals("$2")) {
            // "$2" is translated only for devType "cz" (count_down) or "dj" (mode). Any other
            // devType leaves "$2" as the shown label.
            if (devType.equals("cz")) {
                list.set(0, mContext.getString(R.string.count_down));
            } else if (devType.equals("dj")) {
                list.set(0, mContext.getString(R.string.mode));
            }
        } else if (list.get(0).equals("$3")) {
            //灯的亮度
            list.set(0, mContext.getString(R.string.bright));
        } else if (list.get(0).equals("$9")) {
            list.set(0, mContext.getString(R.string.left_time));
        } else if (list.get(0).equals("$17")) {
            //耗电量
            list.set(0, mContext.getString(R.string.scene_device_switch_add_ele));
        } else if (list.get(0).equals("$18")) {
            //电流
            list.set(0, mContext.getString(R.string.scene_device_switch_current));
        } else if (list.get(0).equals("$19")) {
            //功率
            list.set(0, mContext.getString(R.string.scene_device_switch_power));
        } else if (list.get(0).equals("$20")) {
            //电压
            list.set(0, mContext.getString(R.string.scene_device_switch_voltage));
        } else if (list.get(0).equals("$39")) {
            //意外断电记忆
            list.set(0, mContext.getString(R.string.scene_device_switch_restart_status));
        }
        return list;
    }


    /**
     * Builds delay text from string values. "0","45" gives 45 plus miao. "2","0" gives 2 plus fen.
     * "2","15" gives both parts. Both "0" gives 0 plus miao.
     */
    public String changeData(String minutes, String seconds) {
        if (minutes.equals("0")) {
            return seconds + mContext.getString(R.string.miao);
        } else {
            if (seconds.equals("0")) {
                return minutes + mContext.getString(R.string.fen);
            } else return minutes + mContext.getString(R.string.fen) +
                    seconds + mContext.getString(R.string.miao);
        }
    }

    /**
     * Keys are checked in a fixed order and the first match wins, so a map holding both "1" and
     * "3" shows only the switch text. "1" goes through Boolean.valueOf on its string form, so only
     * "true" in any letter case reads as open.
     */
    public String changeData(Map<String, Object> map, String devType) {
        if (map.containsKey("1")) {
            return mContext.getString(R.string.ty_timer_switch) +
                    ":" + ((Boolean.valueOf(String.valueOf(map.get("1")))) ?
                    mContext.getString(R.string.open) : mContext.getString(R.string.off));
            //2 倒计时或模式
        } else if (map.containsKey("2")) {
            // The type of value "2" picks the label: an Integer such as 60 gives count_down plus
            // ":60", a String gives mode. Any other type falls through to the empty result.
            if (map.get("2") instanceof Integer) {
                return mContext.getString(R.string.count_down) + ":" + map.get("2");
            } else if (map.get("2") instanceof String) {
                return mContext.getString(R.string.mode) + ":" + map.get("2");
            }
            //3亮度
        } else if (map.containsKey("3")) {
            return mContext.getString(R.string.bright) + ":" + map.get("3");
        } else if (map.containsKey("9")) {
            return mContext.getString(R.string.left_time) + ":" + map.get("9");
            //17耗电量
        } else if (map.containsKey("17")) {
            return mContext.getString(R.string.scene_device_switch_add_ele) + ":" + map.get("17");
            //18电流
        } else if (map.containsKey("18")) {
            return mContext.getString(R.string.scene_device_switch_current) + ":" + map.get("18");
            //19功率
        } else if (map.containsKey("19")) {
            return mContext.getString(R.string.scene_device_switch_power) + ":" + map.get("19");
            //20电压
        } else if (map.containsKey("20")) {
            return mContext.getString(R.string.scene_device_switch_voltage) + ":" + map.get("20");
            //39意外断电记忆
        } else if (map.containsKey("39")) {
            return mContext.getString(R.string.scene_device_switch_restart_status) + ":" + map.get("39");
        }
        // Reached when no listed key is present, or when "2" holds neither an Integer nor a
        // String.
        return "";
    }


    /**
     * Creates a new scene in the given home from the edited conditions, actions and preconditions,
     * passing the literal 2 after the preconditions. Success shows a toast and leaves the screen.
     * Failure only shows the SDK's error message, so the user stays and can retry.
     */
    public void addScene(long homeId, String name, boolean selectRepeate, String img, List<SceneCondition> conditionList, List<SceneTask> actionList, List<PreCondition> enableConditions) {
        TuyaHomeSdk.getSceneManagerInstance().createScene(homeId, name, selectRepeate, img, conditionList,
                actionList, enableConditions, 2, new ITuyaResultCallback<SceneBean>() {
                    @Override
                    public void onSuccess(SceneBean result) {
                        Log.d("createScene Success", "创建场景成功");
                        ToastUtil.showToast(mContext, mContext.getString(R.string.create_scene_success));
                        mView.goBack();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Log.d("createScene onError", errorCode + "创建场景成功" + errorMsg);
                        ToastUtil.showToast(mContext, errorMsg);
                    }
                });
    }

    /**
     * Saves changes to an existing scene through an instance bound to the bean's id. Its success
     * and failure behave like addScene.
     */
    public void modifyScene(SceneBean bean) {
        TuyaHomeSdk.newSceneInstance(bean.getId()).modifyScene(bean, new ITuyaResultCallback<SceneBean>() {
            @Override
            public void onSuccess(SceneBean result) {
                Log.d("SceneEditPresenter", "Modify Scene Success");
                ToastUtil.showToast(mContext, mContext.getString(R.string.modify_scene_success));
                mView.goBack();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(mContext, errorMsg);
            }
        });
    }

    /**
     * Deletes the scene by id. On success it sets result code 4 with an Intent naming
     * SmartSettingFragment before calling goBack, so the result is in place if goBack ends the
     * activity.
     */
    public void deleteScene(SceneBean bean) {
        TuyaHomeSdk.newSceneInstance(bean.getId()).deleteScene(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.d("SceneEditPresenter", "Delete Scene Success");
                ToastUtil.showToast(mContext, mContext.getString(R.string.delete_scene_success));
                ((Activity) mContext).setResult(4,
                        new Intent(mContext, SmartSettingFragment.class));
                mView.goBack();
            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.showToast(mContext, error);
            }
        });
    }

    /**
     * Builds the delete confirmation popup. The confirm view dismisses the popup and then calls
     * deleteScene, while cancel only dismisses. Every dismissal, including outside taps, runs
     * lighton through the dismiss listener.
     */
    public void showDeleteConfirmPopup(SceneBean sceneReqBean) {
        View popupView = LayoutInflater.from(mContext)
                .inflate(R.layout.popupview_scence_delete_confirm_box, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = popupView.findViewById(R.id.temp_unit_title);
        TextView temp_unit_f = popupView.findViewById(R.id.temp_unit_f);
        TextView tv_unit_cancel = popupView.findViewById(R.id.tv_unit_cancel);
        title.setText(mContext.getString(R.string.sure_delete_this_automation));
        temp_unit_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                deleteScene(sceneReqBean);
            }
        });
        tv_unit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // Setting a background together with focusable and outside-touchable lets taps outside the
        // popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_anim);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The window is dimmed only after the popup is shown. The dismiss listener undoes this by
        // restoring full opacity.
        lightoff();
    }

    private void lightoff() {
        // Changing the alpha of the copied attributes has no effect until setAttributes passes
        // them back to the window. 0.5 dims the whole activity behind the popup.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Restores full window opacity, undoing lightoff. It is called only from the popup's
        // dismiss listener.
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

}
