/*
 * Backs a personal-info screen: it forwards nickname, avatar, time zone, mobile and logout
 * requests to a PersonalInfoModel, and handleMessage turns the model's asynchronous replies,
 * posted as Messages to the inherited mHandler, into toasts, loading-dialog changes and
 * IPersonalInfoView calls. It also builds two bottom popups. One starts the system image picker
 * and the other sets the account temperature unit through the Tuya user API, and the activity
 * window is dimmed while either is shown. A camera helper writes captures into a temp file kept in
 * USER_ICON, and requestPermissions asks for storage and camera access in a single request.
 */
package com.minetra.smarthome.android.base.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.FileUtils;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.personal.IPersonalInfoView;
import com.minetra.smarthome.android.personal.PersonalInfoModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalInfoPresenter extends BasePresenter {

    private final Activity mActivity;
    private IPersonalInfoView mView;
    private PersonalInfoModel mPersonalInfoModel;
    /**
     * Target file of the latest camera capture, set by takeCamera; it is null until then, and null
     * again if the temp file could not be created, in which case the camera is launched without an
     * output location.
     */
    public File USER_ICON = null;


    public PersonalInfoPresenter(Activity context, IPersonalInfoView view) {
        super(context);
        this.mActivity = context;
        this.mView = view;
        // The model is handed the presenter's mHandler, so every result it reports comes back here
        // through handleMessage.
        mPersonalInfoModel = new PersonalInfoModel(mActivity, mHandler);

    }

    /**
     * The loading dialog stays up until handleMessage receives WHAT_RENAME_SUCCESS or
     * WHAT_RENAME_ERROR; both of those paths hide it.
     */
    public void reNickName(String nickName) {
        ProgressUtil.showLoading(mActivity, R.string.loading);
        mPersonalInfoModel.reNickName(nickName);
    }

    public String getHeadIcon() {
        return mPersonalInfoModel.getHeadIcon();
    }

    /**
     * Unlike reNickName, no loading dialog is shown here; the outcome is reported only by a toast
     * from WHAT_UPLOAD_SUCCESS or WHAT_UPLOAD_ERROR.
     */
    public void upLoadHeadIcon(File file){
        mPersonalInfoModel.uploadUserAvatar(file);
    }

    public String getTimeZone() {
        return mPersonalInfoModel.getTimeZone();
    }
    //xingming
    public String getNickName() {
        return mPersonalInfoModel.getNickName();
    }

    private void saveNickName(String nickName) {
        ProgressUtil.hideLoading();
        mView.reNickName(nickName);
    }

    /**
     * The view's onLogout runs right after the request is handed to the model, without waiting for
     * its reply; the later WHAT_LOGOUT_* message only shows a toast, and on error also hides any
     * loading dialog.
     */
    public void logout() {
        mPersonalInfoModel.logout();
        mView.onLogout();
    }

    public String getMobile() {
        return mPersonalInfoModel.getMobile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the model together with the presenter; the model was given the activity and
        // mHandler in the constructor.
        mPersonalInfoModel.onDestroy();
    }



    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case PersonalInfoModel.WHAT_RENAME_SUCCESS://修改昵称
                // For a rename, msg.obj is a Result whose payload is the new nickname as a String,
                // which saveNickName passes to the view after hiding the dialog.
                saveNickName((String) ((Result) msg.obj).getObj());
                break;
            case PersonalInfoModel.WHAT_RENAME_ERROR:
                ToastUtil.showToast(mActivity, ((Result) msg.obj).error);
                ProgressUtil.hideLoading();
                break;
            case PersonalInfoModel.WHAT_UPLOAD_ERROR:
                ToastUtil.showToast(mActivity, ((Result) msg.obj).error);
                ProgressUtil.hideLoading();
                break;
            case PersonalInfoModel.WHAT_LOGOUT_SUCCESS:
                ToastUtil.shortToast(mActivity, R.string.exit_success);
                break;
            case PersonalInfoModel.WHAT_LOGOUT_ERROR:
                ToastUtil.showToast(mActivity, ((Result) msg.obj).error);
                ProgressUtil.hideLoading();
                break;
            case PersonalInfoModel.WHAT_UPLOAD_SUCCESS:
                ToastUtil.shortToast(mActivity, R.string.uplaod_success);
                break;
            default:
                break;
        }

        // Every message, whether handled above or not, is still passed on to the base class.
        return super.handleMessage(msg);
    }

    /**
     * 底部弹出选择头像框
     *
     */
    public void showChooseCameraAlbumPopup() {
        // Inflated without a parent, so the PopupWindow alone sets the size: full width and
        // content height.
        View popup = LayoutInflater.from(mActivity).inflate(R.layout.popupview_choose_camera_album, null);
        final PopupWindow popupWindow = new PopupWindow(popup, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        TextView chooseOne = (TextView) popup.findViewById(R.id.choose_one);
        TextView chooseTwo = (TextView) popup.findViewById(R.id.choose_two);

        //相册获取头像
        chooseOne.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                /* 开启Pictures画面Type设定为image */
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                /* 取得相片后返回本画面 */
                mActivity.startActivityForResult(intent, 2);
                // The picked image comes back to the activity's onActivityResult under request
                // code 2; the popup closes as soon as the picker is launched.
                popupWindow.dismiss();
            }
        });
        //取消
        chooseTwo.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every way the popup closes (choice, cancel, outside tap or back), so the
                // dimming set by lightoff is undone.
                lighton();
            }
        });
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_anim);
        popupWindow.showAtLocation(popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the whole activity window to half opacity while the popup is up.
        lightoff();
    }

    /**
     * 拍照方法
     * @param type
     */
    private void takeCamera(int type){
        // The type argument is used only as the request code passed to startActivityForResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        USER_ICON = createImageFile();//获得照片临时文件
        if (null != USER_ICON){//文件创建成功时指定输出路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(USER_ICON));
        }
        mActivity.startActivityForResult(intent, type);
    }

    /**
     * Makes sure the SmartHome/Bitmap folder under FileUtils.strSDPath exists, then creates a
     * uniquely named .png there; it returns null when createTempFile throws IOException, for
     * example if the folder could not be made or written.
     */
    private File createImageFile(){
        File path = new File(FileUtils.strSDPath + "/SmartHome/Bitmap/");
        if (!path.exists()) {
            path.mkdirs();
        }
        L.d("图片路径", FileUtils.strSDPath + "/SmartHome/Bitmap/");
        File imageFile = null;
        try {
            imageFile = File.createTempFile(
                    generateFileName(),  /* prefix */
                    ".png",         /* suffix */
                    path           /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * The mmss pattern keeps only minutes and seconds, so at 10:07:09 the prefix is "0709". Four
     * characters meets createTempFile's three-character minimum, and createTempFile adds a random
     * part, so files made in the same second still get distinct names.
     */
    public static String generateFileName(){
        SimpleDateFormat dateFormat= new SimpleDateFormat("mmss");
        Date date=new Date();
        String s=dateFormat.format(date);
        L.d("图片名称",s);
        return s;
    }

    /**
     * 请求权限
     */
    public void requestPermissions(){
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // If any one of the three permissions is missing, all three are requested together with
        // request code 1; when all are already granted nothing is requested and no permission
        // callback follows.
        if (ContextCompat.checkSelfPermission(mActivity, permissions[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, permissions[1]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, permissions[2]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, permissions, 1);
        }
    }


    /**
     * 设置温度单位
     */
    public void showChooseTempUnitPopup() {
        // Same popup setup as the avatar chooser, here with Celsius, Fahrenheit and cancel
        // entries.
        View popup = LayoutInflater.from(mActivity).inflate(R.layout.popupview_choose_temp_unit, null);
        final PopupWindow popupWindow = new PopupWindow(popup, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvTempUnitC = (TextView) popup.findViewById(R.id.temp_unit_c);
        TextView tvTempUnitF = (TextView) popup.findViewById(R.id.temp_unit_f);
        TextView tvCancel = (TextView) popup.findViewById(R.id.tv_unit_cancel);

        //摄氏度
        tvTempUnitC.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                setTempUnit(TempUnitEnum.Celsius);
                popupWindow.dismiss();
            }
        });
        //华氏度
        tvTempUnitF.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                setTempUnit(TempUnitEnum.Fahrenheit);
                popupWindow.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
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
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_anim);
        popupWindow.showAtLocation(popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        lightoff();
    }

    public void setTempUnit(TempUnitEnum temp){
        // The account setting is changed through the SDK first; the view label and the local
        // TempUnit preference change only after onSuccess, so a failure leaves both as they were
        // and shows the error message.
        TuyaHomeSdk.getUserInstance().setTempUnit(temp, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Stores the display symbol itself (℃ or ℉) under the TempUnit preference, not the
                // enum; any unit other than Celsius takes the Fahrenheit branch.
                if(temp.equals(TempUnitEnum.Celsius)){
                    mView.chooseTempUnit("\u2103");
                    PreferencesUtil.set("TempUnit", "\u2103");
                }else {
                    mView.chooseTempUnit("\u2109");
                    PreferencesUtil.set("TempUnit", "\u2109");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(mActivity, errorMessage);
            }
        });
    }
    /**
     * 弹出 popupView时设置背景
     */
    private void lightoff() {
        // Setting alpha on the window attributes fades the entire activity, not just the area
        // behind the popup; lighton restores it to 1.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 关闭 popupView时设置背景
     */
    private void lighton() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }
}
