/*
 * Lets the user build a new automation, or edit one passed in as the "sceneData" extra, keeping
 * its name, cover image URL, conditions, actions and pre-conditions in fields that the click
 * handlers and onActivityResult fill in. Chooser screens open with request codes 1 (background), 2
 * (condition), 3 (action) and 4 (effective time), and each returned item is added to its list
 * before the presenter rebuilds that list's adapter. Saving in goAddScene first checks the name,
 * the actions and the conditions, then asks the presenter either to modify the loaded bean or to
 * add a new scene. Removals come back through updateTermAdapter and updateActionAdapter.
 */
package com.minetra.smarthome.android.smart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.smart.presenter.AutomationEditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建、编辑自动化
 */
public class AutomationEditActivity extends MyBaseActivity implements IAutomationEditView {

    @BindView(R.id.automation_name)
    public TextView mAutoName;
    @BindView(R.id.tv_lookwhole)
    public TextView mEffectiveTime;
    @BindView(R.id.automation_bg)
    public RoundRectImageView mAutomationBg;
    @BindView(R.id.no_automation_term)
    public TextView mNoTerm;
    @BindView(R.id.no_automation_action)
    public TextView mNoAction;
    @BindView(R.id.rv_automation_term_list)
    public RecyclerView mTermListView;
    @BindView(R.id.rv_automation_action_list)
    public RecyclerView mActionListView;
    @BindView(R.id.tv_delete)
    public TextView mDelete;
    private AutomationEditPresenter mAutomationEditPresenter;

    /**
     * loadData replaces this with the intent extra, and a null value marks create mode, which both
     * loadData and goAddScene branch on.
     */
    public SceneBean sceneBean = new SceneBean();
    /**
     * Device type from the latest condition or action result that carried one, and both adapters
     * receive this same value.
     */
    public String devType = "";
    private long homeId = FamilyManager.getInstance().getCurrentHomeId();
    public String autoName = "";
    /**
     * Cover URL used when no scene is passed in; edit mode replaces it with the scene's
     * background, and setBg replaces it with a chosen image.
     */
    public String defultUrl = "https://images.tuyacn.com/smart/rule/cover/starry.png";
    /**
     * Passed unchanged to addScene, and nothing on this screen changes it.
     */
    public boolean showIndex = false;
    /**
     * Working copies that the adapters show and that the save writes back; onActivityResult and
     * the update callbacks change them.
     */
    public List<SceneCondition> termList = new ArrayList<SceneCondition>();
    public List<SceneTask> actionList = new ArrayList<SceneTask>();
    /**
     * Choosing an effective time clears this list before adding, so after that it holds exactly
     * one entry.
     */
    public List<PreCondition> preList = new ArrayList<PreCondition>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automation_edit);
        // Created before loadData because loadData hands the lists to it to build the adapters.
        mAutomationEditPresenter = new AutomationEditPresenter(this, this);
        loadData();
    }

    public void loadData() {
        // A missing extra gives null, so the edit-only setup below is skipped and the lists stay
        // empty.
        sceneBean = (SceneBean) getIntent().getSerializableExtra("sceneData");
        L.d("执行到这", "自动化数据" + JSON.toJSONString(sceneBean));
        if (sceneBean != null) {
            mDelete.setVisibility(View.VISIBLE);
            mNoTerm.setVisibility(View.GONE);
            mNoAction.setVisibility(View.GONE);
            defultUrl = sceneBean.getBackground();
            autoName = sceneBean.getName();
            mAutoName.setText(autoName);
            // Each part is null-checked, so a scene with no conditions, actions or pre-conditions
            // still loads with empty lists.
            if (sceneBean.getConditions() != null) termList.addAll(sceneBean.getConditions());
            if (sceneBean.getActions() != null) actionList.addAll(sceneBean.getActions());
            if (sceneBean.getPreConditions() != null) preList.addAll(sceneBean.getPreConditions());
            // Only the first pre-condition's range is shown; for example, start "06:00" and end
            // "18:00" gives the daytime label.
            if (!preList.isEmpty()) setEffectiveTime(preList.get(0).getExpr().getStart(), preList.get(0).getExpr().getEnd());
            mAutomationEditPresenter.setTermAdapter(mTermListView, termList, devType);
            mAutomationEditPresenter.setActionAdapter(mActionListView, actionList, devType);
        }
        // Runs in both modes, so a new automation shows the default cover.
        Picasso.with(TuyaSdk.getApplication()).load(defultUrl).into(mAutomationBg);
        mAutomationBg.setImageRound(8);
    }

    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goAddScene() {
        // A blank or whitespace-only name opens the name dialog instead of saving; after that,
        // actions and then conditions must each be non-empty, and each failure shows its own
        // toast.
        if (mAutoName.getText().toString().trim().equals("")) {
            goSetName();
            return;
        }
        if (actionList.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.set_action));
            return;
        }
        if (termList.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.set_condition));
            return;
        }
        // Edit mode writes the working fields back into the loaded bean and sets result code 2;
        // create mode passes them to addScene with the current home id and sets result code 4.
        if (sceneBean != null) {
            sceneBean.setName(autoName);
            sceneBean.setBackground(defultUrl);
            sceneBean.setConditions(termList);
            sceneBean.setActions(actionList);
            sceneBean.setPreConditions(preList);
            mAutomationEditPresenter.modifyScene(sceneBean);
            setResult(2);
        } else {
            mAutomationEditPresenter.addScene(homeId, autoName, showIndex, defultUrl, termList, actionList, preList);
            setResult(4);
        }
    }

    //编辑名字
    @OnClick(R.id.automation_name)
    public void goSetName() {
        final String dialogName = AutomationEditActivity.this.getString(R.string.edit_name);
        // The dialog starts with the current name, and the listener reads it through the dialog
        // field, which holds it once this call returns.
        dialog = DialogUtil.customInputLayoutDialog(this, dialogName, mAutoName.getText().toString(), getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_left_button:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_right_button:
                        dialog.dismiss();
                        // A name longer than the integer resource limit is rejected with a toast
                        // and the old name is kept; an empty name is accepted here, but it stops
                        // the next save.
                        int getAutoNameLimit = getResources().getInteger(R.integer.change_device_name_limit);
                        EditText autoNameMsg = (EditText) dialog.findViewById(R.id.dialog_content);
                        String s = autoNameMsg.getText().toString();
                        if (s.length() > getAutoNameLimit) {
                            ToastUtil.showToast(AutomationEditActivity.this, getString(R.string.ty_modify_device_name_length_limit));
                            return;
                        }
                        autoName = s;
                        mAutoName.setText(autoName);
                        break;
                }
            }
        });
    }

    //设置有效期
    @OnClick(R.id.tv_lookwhole)
    public void goSetEffectiveTime() {
        // Request code 4, and the "pre" extra of the result is handled in onActivityResult.
        ActivityUtils.startActivityForResult(this, new Intent(this, SetEffectiveTimeActivity.class), 4, 0, false);
    }

    /**
     * Kept as a field so the anonymous listener in goSetName can dismiss the dialog and read its
     * input.
     */
    private Dialog dialog;

    /**
     * Stores the URL so the next save uses it, loads it into the cover view, and returns it.
     */
    public String setBg(String imgUrl) {
        defultUrl = imgUrl;
        Picasso.with(TuyaSdk.getApplication()).load(defultUrl).into(mAutomationBg);
        return defultUrl;
    }

    //编辑背景
    @OnClick(R.id.automation_setbg)
    public void gotoChooseBg() {
        // Request code 1, and the chosen image comes back in the "imgUrl" extra.
        ActivityUtils.startActivityForResult(this, new Intent(this, ChooseSceneBgActivity.class), 1, 0, false);
    }

    @OnClick(R.id.tv_delete)
    public void goDelete() {
        // The presenter gets the loaded bean, which is null in create mode.
        mAutomationEditPresenter.showDeleteConfirmPopup(sceneBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data changes nothing; when data is present, the request code alone
        // picks the branch.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 4:
                PreCondition preCondition = (PreCondition) data.getSerializableExtra("pre");
                // Clearing first keeps a single effective-time pre-condition and replaces any that
                // were loaded from the scene.
                if (!preList.isEmpty()) {
                    preList.clear();
                }
                preList.add(preCondition);
                L.d("执行到这", "PreCondition===" + JSON.toJSONString(preCondition));
                setEffectiveTime(preCondition.getExpr().getStart(), preCondition.getExpr().getEnd());
                break;
            case 3:
                // Matches ChooseActionActivity, which returns the "task" and "devType" extras.
                mNoAction.setVisibility(View.GONE);
                SceneTask task = (SceneTask) data.getSerializableExtra("task");
                // devType is only overwritten when the extra is present, so an earlier value
                // survives a result without one.
                if (data.getStringExtra("devType") != null) devType = data.getStringExtra("devType");
                actionList.add(task);
                mAutomationEditPresenter.setActionAdapter(mActionListView, actionList, devType);
                break;
            case 2:
                mNoTerm.setVisibility(View.GONE);
                SceneCondition mCondition = (SceneCondition) data.getSerializableExtra("mCondition");
                if (data.getStringExtra("devType") != null) devType = data.getStringExtra("devType");
                termList.add(mCondition);
                mAutomationEditPresenter.setTermAdapter(mTermListView, termList, devType);
                break;

            case 1:
                setBg(data.getStringExtra("imgUrl"));
                break;
            default:
                break;
        }
    }

    /**
     * Known ranges get a named label: 00:00–23:59 is all day, 06:00–18:00 is daytime and
     * 18:00–06:00 is night. Any other pair is shown as it is, for example "08:00 - 20:00".
     */
    public void setEffectiveTime(String start, String end) {
        // Only exact strings match; for example, "18:00" to "05:00" falls through to the plain
        // text "18:00 - 05:00".
        if (start.equals("00:00")) {
            if (end.equals("23:59")) {
                mEffectiveTime.setText(R.string.all_day);
            } else {
                mEffectiveTime.setText(start + " - " + end);
            }
        } else if (start.equals("06:00")) {
            if (end.equals("18:00")) {
                mEffectiveTime.setText(R.string.day_time);
            } else {
                mEffectiveTime.setText(start + " - " + end);
            }
        } else if (start.equals("18:00")) {
            if (end.equals("06:00")) {
                mEffectiveTime.setText(R.string.night_time);
            } else {
                mEffectiveTime.setText(start + " - " + end);
            }
        } else {
            mEffectiveTime.setText(start + " - " + end);
        }
    }

    @OnClick({R.id.automation_term_add, R.id.no_automation_term})
    public void goChooseTerm() {
        ActivityUtils.startActivityForResult(this, new Intent(this, ChooseTermActivity.class), 2, 0, false);
    }

    @OnClick({R.id.automation_action_add, R.id.no_automation_action})
    public void goChooseAction() {
        Intent intent = new Intent(this, ChooseActionActivity.class);
        // reqCode 3 keeps every action option visible in ChooseActionActivity, which hides two of
        // them only for 2.
        intent.putExtra("reqCode", 3);
        ActivityUtils.startActivityForResult(this, intent, 3, 0, false);
    }

    @Override
    public void updateTermAdapter(int position) {
        // position must be a valid index into termList, and the placeholder reappears once the
        // last condition is removed.
        termList.remove(position);
        mAutomationEditPresenter.setTermAdapter(mTermListView, termList, devType);
        if(termList.isEmpty()) mNoTerm.setVisibility(View.VISIBLE);

    }

    @Override
    public void updateActionAdapter(int position) {
        // Same as for conditions: the index must be valid, and the empty-state view returns with
        // the last action gone.
        actionList.remove(position);
        mAutomationEditPresenter.setActionAdapter(mActionListView, actionList, devType);
        if(actionList.isEmpty())  mNoAction.setVisibility(View.VISIBLE);
    }

}
