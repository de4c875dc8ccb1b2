/*
 * Lets the user name a scene, pick its background, choose whether it is sticky on top, and build
 * its list of actions, then saves it through SceneEditPresenter. The "sceneData" intent extra read
 * in loadData decides between editing and creating: when present, its fields fill the screen, the
 * delete button shows, and saving calls modifyScene; when absent, sceneBean becomes null and
 * saving calls addScene for the current home. Actions come back from ChooseActionActivity through
 * onActivityResult with request code 2, and backgrounds come back from ChooseSceneBgActivity with
 * request code 1. The presenter holds an edit position that decides whether a returned action is
 * appended or replaces one, and each change to actionList is followed by setActionAdapter so the
 * list view is rebuilt from it.
 */
package com.minetra.smarthome.android.smart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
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
import com.minetra.smarthome.android.smart.presenter.SceneEditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：创建情景最后一步，添加动作保存情景
 */
public class SceneEditActivity extends MyBaseActivity implements ISceneEditView {

    private Dialog dialog;
    /**
     * Read once in the constructor, so a new scene goes to the home that was current when this
     * activity object was built, not when it is saved.
     */
    private long homeId;             //家庭id
    /**
     * Nothing in this class adds to termList; addScene receives it as it stands.
     */
    public List<SceneCondition> termList;    //条件列表
    public List<SceneTask> actionList;       //动作列表
    public String sceneName;
    /**
     * Taken from the latest action result that carries "devType"; it is passed, together with
     * sceneData, to every setActionAdapter call.
     */
    public  String devType="";
    /**
     * Background for a new scene; loadData replaces it with the edited scene's background, and
     * setBg replaces it with a picked image; goAddScene saves whatever it holds.
     */
    public String defultUrl = "https://images.tuyacn.com/smart/rule/cover/starry.png";
    /**
     * isEdit stays false until the presenter calls setIsEdit, and goAddScene will not save while
     * it is false; showIndex mirrors the sticky-on-top switch and starts true for a new scene.
     */
    public boolean isEdit, showIndex;
    /**
     * loadData overwrites sceneBean with the intent extra, so it is null for a new scene, and that
     * null sends goAddScene to addScene; sceneData changes only when an action result carries
     * "sceneBean".
     */
    public SceneBean sceneBean,sceneData;
    @BindView(R.id.tv_scene_name)
    public TextView mSceneName;
    @BindView(R.id.scene_bg)
    public RoundRectImageView mSceneBg;
    @BindView(R.id.no_scene_action)
    public TextView mNoAction;
    @BindView(R.id.rv_scene_action_list)
    public RecyclerView mActionListView;
    @BindView(R.id.tv_delete)
    public TextView mDelete;
    @BindView(R.id.sw_show_index)
    public Switch mShowIndex;

    public SceneEditPresenter mSceneEditPresenter;

    public SceneEditActivity() {
        homeId = FamilyManager.getInstance().getCurrentHomeId();
        sceneName = "";
        termList = new ArrayList<>();        //条件列表
        actionList = new ArrayList<>();       //动作列表
        isEdit = false;
        showIndex = true;
        sceneBean = new SceneBean();
        sceneData = new SceneBean();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_edit);
        // The presenter must exist before loadData, which may call setActionAdapter on it.
        mSceneEditPresenter = new SceneEditPresenter(this, this);
        loadData();
    }

    public void loadData() {
        //获取情景信息
        sceneBean = (SceneBean) getIntent().getSerializableExtra("sceneData");
        L.d("执行到这","场景数据"+ JSON.toJSONString(sceneBean));
        if (sceneBean != null) {
            mDelete.setVisibility(View.VISIBLE);
            mNoAction.setVisibility(View.GONE);
            defultUrl = sceneBean.getBackground();
            sceneName = sceneBean.getName();
            mSceneName.setText(sceneName);
            if (sceneBean.getActions() != null) {
                actionList.addAll(sceneBean.getActions());

            }
            // The adapter is only set in this branch; a new scene gets its first adapter when an
            // action result arrives.
            mSceneEditPresenter.setActionAdapter(mActionListView, actionList,devType,sceneData);
            showIndex = sceneBean.isStickyOnTop();
            mShowIndex.setChecked(showIndex);
        }
        // Runs in both cases, loading the scene's own background or the default one.
        Picasso.with(TuyaSdk.getApplication()).load(defultUrl).into(mSceneBg);
        mSceneBg.setImageRound(8);
        // The listener is attached after setChecked above, so loading a scene's value does not
        // pass through it; showIndex was already assigned directly.
        mShowIndex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showIndex = b;
            }
        });
    }

    @Override
    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public void updateActionAdapter(int pos) {
        // The presenter supplies an index into actionList. Removing it shifts later actions down,
        // so the adapter is rebuilt from the whole list.
        actionList.remove(pos);
        mSceneEditPresenter.setActionAdapter(mActionListView, actionList,devType,sceneData);
        if (actionList.isEmpty()) {
            // Shows the empty-list hint again, which also opens the action chooser when clicked.
            mNoAction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_scene_name)
    public void goSetName() {
        // The dialog starts with the current label text, and one listener handles both buttons by
        // view id.
        dialog = DialogUtil.customInputLayoutDialog(this, getString(R.string.edit_name), mSceneName.getText().toString(), getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_left_button:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_right_button:
                        dialog.dismiss();             //关闭dialog
                        EditText mGroupName = (EditText) dialog.findViewById(R.id.dialog_content);
                        String content = mGroupName.getText().toString();
                        // The limit comes from resources and counts chars; with a limit of 20, a
                        // 21-char name gets a toast and the old name stays.
                        int limit = getResources().getInteger(R.integer.change_device_name_limit);
                        //名字长度有限制
                        if (content.length() > limit) {
                            ToastUtil.showToast(SceneEditActivity.this, R.string.name_length_limit);
                        } else if (!TextUtils.isEmpty(content)) {
                            // sceneName and the label change together, because goAddScene checks
                            // the label but saves sceneName.
                            sceneName = content;
                            mSceneName.setText(sceneName);
                        } else {
                            ToastUtil.showToast(SceneEditActivity.this, R.string.name_can_not_null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.iv_scene_setbg)
    public void gotoChooseBg() {
        // Request code 1 routes the chosen image back to case 1 of onActivityResult.
        ActivityUtils.startActivityForResult(this, new Intent(this, ChooseSceneBgActivity.class), 1, 0, false);
    }

    /**
     * Stores the URL and reloads the image view; the return value is the URL that was passed in.
     */
    public String setBg(String url) {
        defultUrl = url;
        Picasso.with(TuyaSdk.getApplication()).load(defultUrl).into(mSceneBg);
        return defultUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result without data clears any pending edit position, so
        // the next returned action is appended.
        if (data == null) {
            mSceneEditPresenter.clearEidtPos();
            return;
        }
        switch (requestCode) {
            case 2:
                mNoAction.setVisibility(View.GONE);
                SceneTask sceneTask = (SceneTask) data.getSerializableExtra("task");
                // sceneData and devType keep their earlier values when the result omits these
                // extras.
                if (data.getSerializableExtra("sceneBean")!=null){
                    sceneData=  (SceneBean) data.getSerializableExtra("sceneBean");
                }
                if (data.getStringExtra("devType")!=null){
                    devType = data.getStringExtra("devType");
                }
                // An empty edit position means a new action. Otherwise the first stored index is
                // overwritten, for example action 1 of three is replaced, and then the position is
                // cleared.
                if (mSceneEditPresenter.getEditPos().isEmpty()) {
                    actionList.add(sceneTask);
                } else {
                    actionList.set(mSceneEditPresenter.getEditPos().get(0), sceneTask);
                    mSceneEditPresenter.clearEidtPos();
                }
                L.d("执行到这","actionList"+JSON.toJSONString(actionList));
                mSceneEditPresenter.setActionAdapter(mActionListView, actionList,devType,sceneData);
                break;
            case 1:
                setBg(data.getStringExtra("imgUrl"));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.scene_action_add, R.id.no_scene_action})
    public void goChooseAction() {
        Intent intent = new Intent(this, ChooseActionActivity.class);
        // The request code is also sent as the "reqCode" extra.
        intent.putExtra("reqCode", 2);
        ActivityUtils.startActivityForResult(this, intent, 2, 0, false);
    }

    @OnClick(R.id.tv_more)
    public void goAddScene() {
        // The checks run in this order: at least one action, then isEdit set, then a non-blank
        // label; a blank label opens the name dialog instead of saving.
        if (actionList.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.set_action));
            return;
        }
        if (!isEdit) {
            ToastUtil.showToast(this, getString(R.string.no_dev_action));
            return;
        }
        if (mSceneName.getText().toString().trim().equals("")) {
            goSetName();
            return;
        }
        // An edited scene's loaded bean is updated in place, which leaves its id and conditions
        // untouched, and then it is modified; otherwise a new scene is added under homeId.
        if (sceneBean != null) {
            sceneBean.setName(sceneName);
            sceneBean.setBackground(defultUrl);
            sceneBean.setActions(actionList);
            sceneBean.setStickyOnTop(showIndex);
            mSceneEditPresenter.modifyScene(sceneBean);
        } else {
            mSceneEditPresenter.addScene(homeId, sceneName, showIndex, defultUrl, termList, actionList);
        }
    }

    @OnClick(R.id.tv_delete)
    public void goDelete() {
        // sceneBean is passed as it is, which is null for a new scene.
        mSceneEditPresenter.showDeleteConfirmPopup( sceneBean);
    }

}
