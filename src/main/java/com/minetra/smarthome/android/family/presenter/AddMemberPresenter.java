/*
 * Drives the add-member screen: it sends the new member to the home SDK, lets the user pick an
 * avatar by camera or gallery, and uploads that avatar. A successful addMember stores the returned
 * member in memberBeans, which uploadMemberAvatar later copies into an update request, so
 * addMember must succeed before an avatar upload succeeds. The camera and gallery start activities
 * with request codes 1 and 2, and the camera writes into the file kept in USER_ICON. Every UI step
 * casts mContext to Activity, so the presenter must be built with an Activity.
 */
package com.minetra.smarthome.android.family.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.FileUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.activity.IAddMemberView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddMemberPresenter extends BasePresenter {
    public Context mContext;
    public IAddMemberView mView;
    /**
     * Member returned by the last successful addMember; null until then, and read by
     * uploadMemberAvatar's success path.
     */
    public MemberBean memberBeans;

    /**
     * Target file for the camera photo, set by takeCamera before the capture starts; null if the
     * file could not be created.
     */
    public File USER_ICON = null;
    private MemberWrapperBean.Builder builder;

    public AddMemberPresenter(Context context, IAddMemberView aView) {
        this.mContext = context;
        this.mView = aView;
    }

    /////////////////////////////添加成员/////////////////////////////////////////////


    public void addMember(long id, String account, String nickName, String countryCode, final boolean isAdmin) {
        // The isAdmin flag and country code are passed through as given; on success the view is
        // told to go back, and on failure only the error text is toasted, leaving the screen open.
        TuyaHomeSdk.getMemberInstance().addMember(id, account, nickName, countryCode, isAdmin, new ITuyaMemberResultCallback() {
            @Override
            public void onSuccess(MemberBean member) {
                memberBeans = member;
                L.d("添加成员返回信息", JSON.toJSONString(member));
                mView.goBack();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(mContext, errorMsg);
            }
        });
    }


    /////////////////////////////上传头像/////////////////////////////////////////////////

    public void uploadMemberAvatar(final String countryCode, final String headPic, File file) {
        L.d("上传", "执行到这里");
        // headPic is sent both with the upload and as the member's new picture in the follow-up
        // update.
        TuyaHomeSdk.getMemberInstance().uploadMemberAvatar(headPic, file, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                // The update request copies identity fields and the admin flag from memberBeans
                // and takes only the country code and picture from this method's arguments.
                builder = new MemberWrapperBean.Builder();
                builder.setHomeId(memberBeans.getHomeId());
                builder.setNickName(memberBeans.getNickName());
                builder.setAdmin(memberBeans.isAdmin());
                builder.setMemberId(memberBeans.getMemberId());
                builder.setAccount(memberBeans.getAccount());
                builder.setUid(memberBeans.getUid());
                builder.setCountryCode(countryCode);
                builder.setHeadPic(headPic);
                L.d("上传头像", "成功");
                // The success toast waits for updateMember below, and its error is shown.
                TuyaHomeSdk.getMemberInstance().updateMember(builder.build(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(mContext, error);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast(mContext, "上传成功");
                    }
                });

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.d("上传头像", "失败");
                ToastUtil.showToast(mContext, errorMsg);
            }
        });
    }


    ////////////////////////////////////选取头像///////////////////////////////////////////////////
    //弹出对话框
    public void showChooseCameraAlbumPopup() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popupView = inflater.inflate(R.layout.popupview_choose_camera_album, null);
        // Full width and content height; the popup is anchored to the bottom of the screen further
        // down.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击拍照按钮
        TextView chooseCamera = popupView.findViewById(R.id.choose_one);
        chooseCamera.setText(R.string.choose_camera);
        //点击从相册中选择
        TextView chooseAlbum = popupView.findViewById(R.id.choose_two);
        chooseAlbum.setText(R.string.choose_Album);
        chooseCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 marks a camera result for the hosting activity's
                // onActivityResult.
                takeCamera(1);
                popupWindow.dismiss();
            }
        });
        chooseAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                ((Activity) mContext).startActivityForResult(intent, 2);
                popupWindow.dismiss();
            }
        });
        // Dismissing the popup by either button or by an outside touch restores full window
        // brightness, undoing lightoff.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        //设置背景透明
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);                                                                                                                  //设置弹出窗体可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_anim);      //设置动画
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        // Dimming happens after the popup is shown, and the dismiss listener is the only path that
        // undoes it.
        lightoff();                                                                                                                                                   //设置屏幕透明度

    }

    /**
     * 调用相机
     *
     * @param requestType
     */
    private void takeCamera(int requestType) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //表明用于保存摄像头捕获的图片的文件名称
        USER_ICON = createImageFile();
        if (USER_ICON != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(USER_ICON));
        }
        ((Activity) mContext).startActivityForResult(intent, requestType);
    }

    private File createImageFile() {
        // If the directory cannot be made, createTempFile throws IOException, which is caught
        // below and yields null.
        File dirs = new File(FileUtils.strSDPath + "/SmartHome/Bitmap/");
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        L.d("图片路径", FileUtils.strSDPath + "/SmartHome/Bitmap/");
        File file = null;
        try {
            // createTempFile inserts a unique part between prefix and suffix, so names that repeat
            // every hour do not collide; the four-character prefix also meets its three-character
            // minimum.
            file = File.createTempFile(generateFileName(), ".png", dirs);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static String generateFileName() {
        // Pattern mmss gives minutes and seconds only, so at 14:07:45 the name is "0745".
        SimpleDateFormat sdf = new SimpleDateFormat("mmss");
        Date date = new Date();
        String name = sdf.format(date);
        L.d("图片名称", name);
        return name;
    }

    //申请存储读写权限
    public void requestPermissions() {
        String[] mPermissionList = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both permissions are requested when either is missing; the activity's permission
        // callback receives request code 1.
        if (ContextCompat.checkSelfPermission(mContext, mPermissionList[0]) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, mPermissionList[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(((Activity) mContext), mPermissionList, 1);
        }
    }

    /**
     * 设置屏幕变暗
     */
    private void lightoff() {
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        // Alpha 0.5 dims the whole activity window behind the popup; lighton sets it back to 1.0.
        params.alpha = 0.5f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    /**
     * 设置屏幕变亮
     */
    private void lighton() {
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 1.0f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }
}
