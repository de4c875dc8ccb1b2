/*
 * Shows and edits the signed-in user's profile: avatar, nickname, temperature unit and time zone.
 * The presenter supplies the stored profile values, shows the unit and camera/album popups, and
 * performs rename and avatar upload, reporting back through the view interface methods here.
 * Changing the avatar runs through onActivityResult in steps: a camera (request 1) or album
 * (request 2) result is sent to cropping under request 3, and that result is decoded, shown, saved
 * to a local file and handed to the presenter for upload. onCreate binds views before
 * initPresenter and initData, and initData reads from the presenter, so the presenter must exist
 * first.
 */
package com.minetra.smarthome.android.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.presenter.PersonalInfoPresenter;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FileUtils;
import com.minetra.smarthome.android.base.utils.ImgUtils;
import com.minetra.smarthome.android.base.utils.LoginHelper;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.personal.AccountSafeActivity;
import com.minetra.smarthome.android.personal.IPersonalInfoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PersonalInfoActivity extends BaseActivity implements IPersonalInfoView {


    @BindView(R.id.iv_head_icon)
    public RoundRectImageView mHeadIcon;
    @BindView(R.id.tv_nickname)
    public TextView mNickName;
    @BindView(R.id.tv_temp_unit)
    public TextView mTempUnit;
    @BindView(R.id.tv_time_zone)
    public TextView mTimeZone;

    /**
     * Holds the rename dialog so its click listener can dismiss it and read its input field;
     * replaced on every nickname click.
     */
    private Dialog dialog;

    private PersonalInfoPresenter mPersonalInfoPresenter;

    private Unbinder mBind;

    // 拍照
    private Uri tempPhotoUri;//存储裁剪图片的uri
    /**
     * Last decoded crop result; reset to null before each decode so a failed read leaves nothing
     * to show.
     */
    private Bitmap bitmap;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        mBind = ButterKnife.bind(this);
        //初始化温度单位
        mTempUnit.setText(PreferencesUtil.getString("TempUnit").equals("\u2109") ? "\u2109" : "\u2103");

        mHeadIcon.setImageRound(200);
        // Runs before the presenter is created, so the StrictMode VM policy is replaced before any
        // camera flow can start.
        initPhotoError();
        initPresenter();
        // Must follow initPresenter, since every value shown comes from mPersonalInfoPresenter.
        initData();
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_temp_unit)
    public void setTempUnit() {
        mPersonalInfoPresenter.showChooseTempUnitPopup();
    }


    @Override
    public void chooseTempUnit(String tempUnit) {
        mTempUnit.setText(tempUnit);
    }

    private void initPresenter() {
        mPersonalInfoPresenter = new PersonalInfoPresenter(this, this);
    }

    private void initData() {
        L.d("执行到这", "头像：https://images.tuyacn.com/" + mPersonalInfoPresenter.getHeadIcon() + "电话：" + mPersonalInfoPresenter.getMobile() + "昵称：" + mPersonalInfoPresenter.getNickName());
        phone = mPersonalInfoPresenter.getMobile();
        if (TextUtils.isEmpty(mPersonalInfoPresenter.getHeadIcon()))
            mHeadIcon.setImageResource(R.drawable.ty_user_icon_default);
        else if (mPersonalInfoPresenter.getHeadIcon().startsWith("https://"))
            Picasso.with(TuyaSdk.getApplication()).load(mPersonalInfoPresenter.getHeadIcon()).into(mHeadIcon);
        else
            Picasso.with(TuyaSdk.getApplication()).load("https://images.tuyacn.com/" + mPersonalInfoPresenter.getHeadIcon()).into(mHeadIcon);

        mNickName.setText(mPersonalInfoPresenter.getNickName());
        mTimeZone.setText(mPersonalInfoPresenter.getTimeZone());
    }

    @OnClick(R.id.tv_nickname)
    public void onClickRenickname() {
        // Opens an input dialog prefilled with the current nickname; one listener handles both
        // buttons by view id.
        dialog = DialogUtil.customInputLayoutDialog(PersonalInfoActivity.this, getString(R.string.reNickName), mNickName.getText().toString(), getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_left_button:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_right_button:
                        dialog.dismiss();
                        String nickName = ((EditText) dialog.findViewById(R.id.dialog_content)).getText().toString();
                        L.d("执行到这", "EditText昵称：" + nickName);
                        int limitMax = getResources().getInteger(R.integer.change_device_name_limit);//昵称最长字符数
                        if (nickName.length() > limitMax) {    //超出最长字符数，给出提示
                            ToastUtil.showToast(PersonalInfoActivity.this, R.string.ty_modify_device_name_length_limit);
                        } else if (!TextUtils.isEmpty(nickName)) {
                            dialog.dismiss();
                            mPersonalInfoPresenter.reNickName(nickName);
                        } else {
                            ToastUtil.showToast(PersonalInfoActivity.this, getString(R.string.nike_name_cannot_null));
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_account_safe)
    public void goAccountSafeActivity() {
        ActivityUtils.startActivity(PersonalInfoActivity.this, new Intent(PersonalInfoActivity.this, AccountSafeActivity.class), 0, false);
    }

    @Override
    @OnClick(R.id.iv_head_icon)
    public void upLoadHeadIcon() {
        //上传头像
        mPersonalInfoPresenter.requestPermissions();      //请求权限
        // Both presenter calls run back to back in this order; the chosen camera or album result
        // later returns through onActivityResult.
        mPersonalInfoPresenter.showChooseCameraAlbumPopup();

    }


    @Override
    public void reNickName(String nickName) {
        mNickName.setText(nickName);
    }

    @Override
    public void onLogout() {
        // Sends the user back to login, then hides the shared loading indicator.
        LoginHelper.reLogin(this, false);
        ProgressUtil.hideLoading();
    }

    private void initPhotoError() {
        // 解决拍照时文件Uri暴露的问题
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built from a new builder in place of the current process-wide one.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 (camera) and 2 (album) both start cropping with request code 3, so their
        // crop results come back here as case 3.
        switch (requestCode) {
            //相机
            case 1:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The camera branch reads the photo from the presenter's USER_ICON file rather
                // than from the result intent, and wraps it in a file Uri for cropping.
                Uri uri = Uri.fromFile(mPersonalInfoPresenter.USER_ICON);
                L.d("执行到这", "图片路径" + uri.toString());
                tempPhotoUri = ImgUtils.photoClip(uri, 3, PersonalInfoActivity.this);
                break;

            //相册
            case 2:
                // No intent means no picked image, so nothing is cropped and the method returns
                // without calling super.
                if (data == null) {
                    return;
                }
                //剪切图片
                tempPhotoUri = ImgUtils.photoClip(data.getData(), 3, PersonalInfoActivity.this);
                break;
            //裁剪完成的返回 将uri转换成bitmap
            case 3:
                L.d("执行到这", "裁剪完成");
                bitmap = null;
                InputStream in = null;
                // Reads tempPhotoUri set by case 1 or 2; a missing file is logged and leaves
                // bitmap null, and the stream is closed in every path.
                try {
                    in = getContentResolver().openInputStream(tempPhotoUri);
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A failed open or decode ends here with the avatar unchanged.
                if (bitmap == null) {
                    return;
                }

                mHeadIcon.setImageBitmap(bitmap);


                //保存bitmap到本地并上传
                String picPath = FileUtils.saveBmp2Local("user_pic_file", bitmap);
                if (picPath == null) {
                    break;
                }
                File file = new File(picPath);
                mPersonalInfoPresenter.upLoadHeadIcon(file);
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBind.unbind();
        // Views are unbound first, then the presenter releases its own resources.
        mPersonalInfoPresenter.onDestroy();
    }
}
