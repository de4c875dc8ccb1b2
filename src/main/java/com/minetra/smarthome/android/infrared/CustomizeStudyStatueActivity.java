/*
 * Screen for learning custom infrared buttons, driven through ICustomizeStudyStatueView by a
 * presenter built in onCreate. Through that interface the presenter shows or hides the learning
 * tip and switches between a single next button and a save-or-continue group. It also updates the
 * countdown text and supplies learned buttons as JSON objects. Clicks on next and continue both
 * start the learning state and save goes to the presenter. onDestroy forwards to the presenter
 * after the base teardown.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.presenter.CustomizeStudyStatuePresenter;
import com.minetra.smarthome.android.infrared.view.ICustomizeStudyStatueView;

import java.util.List;

public class CustomizeStudyStatueActivity extends DarkBaseActivity implements ICustomizeStudyStatueView {


    @BindView(R.id.rv_Learned_buttons)
    public RecyclerView mLearnedList;
    @BindView(R.id.rl_customize_tip_space)
    public RelativeLayout mCustomizeSpace;
    @BindView(R.id.tv_study_tip_timer)
    public TextView mStudyTipTimer;
    @BindView(R.id.tv_customize_next)
    public TextView mNextButton;
    @BindView(R.id.tv_customize_save_or_continue)
    public LinearLayout mSaveAndContinueButton;

    private CustomizeStudyStatuePresenter mCustomizeStudyStatuePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_study_statue);
        mCustomizeStudyStatuePresenter = new CustomizeStudyStatuePresenter(this,this);

    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    /**
     * Two views share this handler, so next and continue lead to the same learning step.
     */
    @OnClick({R.id.tv_customize_next, R.id.tv_customize_continue})
    public void goNext() {
        mCustomizeStudyStatuePresenter.intoLearningState();
    }

    @OnClick(R.id.tv_customize_save)
    public void goSave(){
        mCustomizeStudyStatuePresenter.save();
    }

    @Override
    public void showTip() {
        mCustomizeSpace.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTip() {
        mCustomizeSpace.setVisibility(View.GONE);
    }

    @Override
    public void showHideButton(boolean showNextButton) {
        // Keeps the two button areas exclusive: true shows next and hides the save-and-continue
        // group, false does the reverse, so exactly one is visible after each call.
        if (showNextButton) {
            setViewVisible(mNextButton);
            setViewGone(mSaveAndContinueButton);
        } else {
            setViewVisible(mSaveAndContinueButton);
            setViewGone(mNextButton);
        }
    }

    @Override
    public void setLearnedListView(List<JSONObject> learnedButtons) {
        // The presenter builds the adapter; the activity only supplies its bound RecyclerView.
        mCustomizeStudyStatuePresenter.setButtonAdapter(mLearnedList,learnedButtons);
    }

    @Override
    public void setCountdown(int time) {
        // Builds the tip from three string resources around the remaining seconds, for example
        // time 30 puts 30 between the surplus and miao strings inside the brackets. The result is
        // parsed as HTML, so markup in those resources is rendered rather than shown.
        String timerTip = getString(R.string.study_tip_timer_txt) +"("+ getString(R.string.surplus) + time + getString(R.string.miao) + "）";
        mStudyTipTimer.setText(Html.fromHtml(timerTip));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told only after the base activity's own teardown has run.
        mCustomizeStudyStatuePresenter.onDestroy();
    }
}
