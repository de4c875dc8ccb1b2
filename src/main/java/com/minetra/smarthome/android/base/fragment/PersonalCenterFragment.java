/*
 * Shows the user's profile summary (avatar, user name, nickname) and sends taps on six menu rows
 * to a presenter that opens other screens. onCreateView inflates the layout, binds the views and
 * rounds the avatar, then creates the presenter. On every onResume the presenter is asked for the
 * profile, and it pushes the data back through setHeadIcon, setUserName and setNickName.
 * onDestroyView releases the view bindings and then tells the presenter to clean up.
 */
package com.minetra.smarthome.android.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.presenter.PersonalCenterFragmentPresenter;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.personal.IPersonalCenterView;

public class PersonalCenterFragment extends BaseFragment implements IPersonalCenterView {
    
    /**
     * The one instance that newInstance hands out; being static, it outlives any single view of
     * the fragment.
     */
    private static PersonalCenterFragment mPersonalCenterFragment;
    @BindView(R.id.rriv_head_photo)
    public RoundRectImageView mHeadPhoto;
    @BindView(R.id.tv_username)
    public TextView mUserName;
    @BindView(R.id.tv_nickname)
    public TextView mNickName;
    protected PersonalCenterFragmentPresenter mPersonalCenterFragmentPresenter;
    private View mContentView;
    private Unbinder mBind;

    /**
     * 单例的PersonalCenterFragment
     */
    public static synchronized Fragment newInstance() {
        if (mPersonalCenterFragment == null) {
            mPersonalCenterFragment = new PersonalCenterFragment();
        }
        return mPersonalCenterFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        // Binding must come before initView, which uses mHeadPhoto; the Unbinder is kept so
        // onDestroyView can release the bound views.
        mBind = ButterKnife.bind(this, mContentView);

        initView();
        initPresenter();

        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so profile edits made on another screen appear when the user
        // returns here.
        mPersonalCenterFragmentPresenter.setPersonalInfo();
    }

    private void initView() {
        mHeadPhoto.setImageRound(200);
    }

    @OnClick(R.id.rl_edit_person)
    public void gotoPersonalInfoActivity() {
        mPersonalCenterFragmentPresenter.gotoPersonalInfoActivity();
    }

    @OnClick(R.id.rl_family_management)
    public void gotoFamily() {
        mPersonalCenterFragmentPresenter.gotoFamilyIndexActivity();
    }

    @OnClick(R.id.rl_question)
    public void gotoQuestionActivity() {
        // The question row goes to the presenter's message-center navigation.
        mPersonalCenterFragmentPresenter.gotoMessageCenterActivity();
    }

    @OnClick(R.id.rl_group)
    public void gotoGroup() {
        // The group row goes to the presenter's help-center navigation.
        mPersonalCenterFragmentPresenter.gotoHelpCenterActivity();
    }

    @OnClick(R.id.rl_more_service)
    public void gotoService() {
        mPersonalCenterFragmentPresenter.gotoMoreServiceActivity();
    }

    @OnClick(R.id.rl_setting)
    public void gotoSetting() {
        mPersonalCenterFragmentPresenter.gotoSettingActivity();
    }

    private void initPresenter() {
        // The presenter is created after binding, so its callbacks into setHeadIcon and the other
        // setters find the views already bound.
        mPersonalCenterFragmentPresenter = new PersonalCenterFragmentPresenter(getActivity(), this);
    }

    @Override
    public void setHeadIcon(String headIconUrl) {
        if (TextUtils.isEmpty(headIconUrl)) {
            mHeadPhoto.setImageResource(R.drawable.ty_user_icon_default);
        } else {
            L.d("执行到这", "头像：https://images.tuyacn.com/" + headIconUrl);
            if (headIconUrl.startsWith("https://")) {
                Picasso.with(TuyaSdk.getApplication()).load(headIconUrl).into(mHeadPhoto);
            } else {
                Picasso.with(TuyaSdk.getApplication()).load("https://images.tuyacn.com/" + headIconUrl).into(mHeadPhoto);
            }
        }
    }

    @Override
    public void setUserName(String userName) {
        // A null or empty name shows a prompt string in place of the name.
        if (TextUtils.isEmpty(userName)) {
            mUserName.setText(R.string.click_bind_phone);
        } else {
            mUserName.setText(userName);
        }
    }

    @Override
    public void setNickName(String nickName) {
        // A null or empty nickname shows a prompt string, the same way setUserName does.
        if (TextUtils.isEmpty(nickName)) {
            mNickName.setText(R.string.click_set_neekname);
        } else {
            mNickName.setText(nickName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released first, which clears the view fields and click listeners. The
        // presenter is told to clean up after that.
        if (mBind != null) mBind.unbind();
        mPersonalCenterFragmentPresenter.onDestroy();
    }
}
