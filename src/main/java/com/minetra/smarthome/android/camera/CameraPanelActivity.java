/*
 * Hosts a live camera preview and its controls on one screen, with a presenter
 * (CameraPanelPresenter) that owns the connection, recording, speaking and device data. User
 * actions go from click and touch handlers to presenter calls, and the presenter reports back
 * through the ICameraPanelView methods to toggle progress, retry, wake-up, recording and speaking
 * states. The lifecycle drives the stream: onResume connects it, onPause stops any recording and
 * pauses it, and onDestroy tears it down. Layout switches between a 16:9 strip under the title bar
 * in portrait and a full-window video in landscape, keyed off the mIsPortrait flag.
 */
package com.minetra.smarthome.android.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnRenderDirectionCallback;
import com.tuya.smart.camera.ipccamerasdk.monitor.Monitor;
import com.tuyasmart.camera.devicecontrol.model.PTZDirection;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.camera.presenter.CameraPanelPresenter;

/**
 * Each view method touches widgets, so the presenter must call back on the main thread after
 * onCreate has bound them.
 */
public class CameraPanelActivity extends Activity implements View.OnClickListener, ICameraPanelView {
    private static final String TAG = "CameraPanelActivity";
    /**
     * The two ratio constants give the portrait video height as width * 9 / 16.
     */
    private static final int ASPECT_RATIO_WIDTH = 9;
    private static final int ASPECT_RATIO_HEIGHT = 16;
    /**
     * Holds the live activity from onCreate until onDestroy clears it, so getInstance returns null
     * outside that window.
     */
    private static CameraPanelActivity instance;
    private Monitor mVideoView;
    public TextView mSignal;
    private TextView albumTxt;
    private TextView nodataTxt;
    private ImageView muteImg;
    private TextView qualityTv;
    private ImageView fullImg;
    private TextView speakTxt;
    private TextView recordTxt;
    private TextView photoTxt;
    private TextView replayTxt;
    private RelativeLayout mVideoSpace;
    private TextView settingTxt;
    private TextView alarmxt;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.pb_camera_progress)
    public ProgressBar mCameraPro;
    @BindView(R.id.camera_full_back)
    public ImageView mFullBack;
    @BindView(R.id.camera_speak)
    public ImageView mFullSpeak;
    @BindView(R.id.tv_retry)
    public LinearLayout mRetry;
    @BindView(R.id.ll_wake_up)
    public LinearLayout mWakeUp;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout mTitleBar;
    @BindView(R.id.tv_electricity_value)
    public TextView mElecValue;
    @BindView(R.id.tv_electricity_icon)
    public ImageView mElecIcon;
    @BindView(R.id.video_chronometer)
    public Chronometer mChronometer;
    @BindView(R.id.ll_record_video)
    public LinearLayout mRecordSpace;
    @BindView(R.id.ll_dev_electricity)
    public LinearLayout mElecSpace;
    @BindView(R.id.ll_line_three)
    public LinearLayout mLineThree;
    @BindView(R.id.ll_line_two)
    public LinearLayout mLineTwo;
    /**
     * Cleared by showOrHideFuction when the device lacks the "119" function, and passed to the
     * device-info and alarm screens.
     */
    public boolean canMove = true;
    /**
     * Decides the layout in showOrHideView and setVideoFullScreen; the actual screen configuration
     * is not read back.
     */
    private boolean mIsPortrait = true;
    public CameraPanelPresenter mCanmerPanelPresenter;
    private Unbinder mBind;
    /**
     * Set by the wake-up button and cleared by the retry button, and exposed to the presenter
     * through isClickAwake and setAwake.
     */
    private boolean isAwake = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_panel);
        // Binding and the findViewById lookups in initView run before the presenter is built, and
        // initListener runs after it because showOrHideFuction queries the presenter.
        mBind = ButterKnife.bind(this);
        instance = this;
        L.d("执行到这", "onCreate");
        initView();
        mCanmerPanelPresenter = new CameraPanelPresenter(this,this);
        initListener();
    }

    public static CameraPanelActivity getInstance() {
        return instance;
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            setViewVisible(mCameraPro);
        } else {
            setViewGone(mCameraPro);
        }
    }

    @Override
    public void showRetry(boolean isShow) {
        if (isShow) {
            setViewVisible(mRetry);
        } else {
            setViewGone(mRetry);
        }
    }

    @Override
    public void showWakeUp(boolean isShow) {
        if (isShow) {
            setViewVisible(mWakeUp);
        } else {
            setViewGone(mWakeUp);
        }
    }

    /**
     * Only writes visibility when it differs, so repeated show calls from the presenter cost
     * nothing.
     */
    public static void setViewVisible(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewGone(View v) {
        if (v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_edit)
    public void goEdit() {
        mCanmerPanelPresenter.goDeviceInfoActivity(canMove);
    }

    /**
     * Retry clears the awake flag before reconnecting, unlike the wake-up path, which sets it.
     */
    @OnClick(R.id.tv_retry)
    public void goRetry() {
        isAwake = false;
        showRetry(false);
        connectAgin();
    }

    @OnClick(R.id.ll_wake_up)
    public void goWakeUpDev() {
        if (!isAwake) {
            isAwake = true;
        }
        showWakeUp(false);
        connectAgin();
    }

    @Override
    public boolean isClickAwake() {
        return isAwake;
    }

    @Override
    public void setAwake(boolean isClickAwake) {
        if (isAwake != isClickAwake) {
            isAwake = isClickAwake;
        }
    }

    /**
     * Shows the spinner first; the presenter is expected to hide it or show retry or wake-up once
     * the connection attempt ends.
     */
    public void connectAgin() {
        showProgress(true);
        mCanmerPanelPresenter.getApi();
        mCanmerPanelPresenter.connectCameraP2p(mVideoView);
    }

    /**
     * Portrait shows the title bar, quality, signal and full-screen button; landscape hides them
     * and shows floating back and speak buttons. The listeners for those two buttons are attached
     * again on every landscape pass.
     */
    public void showOrHideView() {
        if (mIsPortrait) {
            mTitleBar.setVisibility(View.VISIBLE);
            qualityTv.setVisibility(View.VISIBLE);
            mSignal.setVisibility(View.VISIBLE);
            fullImg.setVisibility(View.VISIBLE);
            mFullBack.setVisibility(View.GONE);
            mFullSpeak.setVisibility(View.GONE);
        } else {
            mTitleBar.setVisibility(View.GONE);
            qualityTv.setVisibility(View.GONE);
            mSignal.setVisibility(View.GONE);
            fullImg.setVisibility(View.GONE);
            mFullBack.setVisibility(View.VISIBLE);
            mFullSpeak.setVisibility(View.VISIBLE);
            mFullBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests portrait and sets the flag, so setVideoFullScreen picks the
                    // portrait layout when the configuration change is delivered.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mIsPortrait = true;
                }
            });
            mFullSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanmerPanelPresenter.speakClick();
                }
            });
        }
    }

    @Override
    public void setFullSpeakStatue(boolean isEnable) {
        if (!isEnable) {
            mFullSpeak.setImageResource(R.mipmap.img_not_speak_icon);
        } else {
            mFullSpeak.setImageResource(R.mipmap.img_speak_icon);
        }
    }

    private void initTitle() {
        mTitle.setText(mCanmerPanelPresenter.getTitle());
    }

    @Override
    public void setElecData(int iconId, int elecValue) {
        mElecIcon.setImageResource(iconId);
        // Appends a percent sign to the raw value, so 57 becomes "57%".
        mElecValue.setText(elecValue + "%");
    }

    @Override
    public void devInfoUpdateView() {
        initTitle();
    }

    private void initView() {
        mVideoSpace = (RelativeLayout) findViewById(R.id.camera_video_view_Rl);
        mVideoView = (Monitor) findViewById(R.id.camera_video_view);
        mSignal = (TextView) findViewById(R.id.camera_signal);
        muteImg = (ImageView) findViewById(R.id.camera_mute);
        qualityTv = (TextView) findViewById(R.id.camera_quality);
        fullImg = (ImageView) findViewById(R.id.iv_full_screen);

        speakTxt = (TextView) findViewById(R.id.speak_Txt);
        recordTxt = (TextView) findViewById(R.id.record_Txt);
        photoTxt = (TextView) findViewById(R.id.photo_Txt);
        replayTxt = (TextView) findViewById(R.id.replay_Txt);
        settingTxt = (TextView) findViewById(R.id.setting_Txt);
        alarmxt = (TextView) findViewById(R.id.alarm_Txt);
        albumTxt = (TextView) findViewById(R.id.tv_album_Txt);
        nodataTxt = (TextView) findViewById(R.id.tv_nodata_Txt);

        // Starts in non-fullscreen mode so the title bar stays visible above the video.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int windowWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Integer math truncates: a 1080-pixel wide display gives 1080 * 9 / 16 = 607 pixels of
        // height.
        int windowHeight = windowWidth * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(windowWidth, windowHeight);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_title_bar);
        mVideoSpace.setLayoutParams(layoutParams);

        // The mute icon starts selected until setMuteSelected reflects the presenter's
        // previewMute.
        muteImg.setSelected(true);
    }

    @Override
    public void showOrHideFuction() {
        String direction = "119";
        String batteryPower = "145";

        // Without the "119" function the view disables movement and reshuffles the control rows;
        // with it, swipes on the video are turned into movement commands.
        if(!mCanmerPanelPresenter.isSupportFuction(direction)){
            canMove = false;
            if(mCanmerPanelPresenter.isSupportFuction(batteryPower)){
                mElecSpace.setVisibility(View.VISIBLE);
                settingTxt.setVisibility(View.GONE);
                alarmxt.setVisibility(View.GONE);
                // Each view must leave line three before being added to line two, because a view
                // can have only one parent. The index-based adds require line two to already hold
                // at least two and then three children, or ViewGroup throws.
                mLineThree.removeView(albumTxt);
                mLineThree.removeView(nodataTxt);
                mLineTwo.addView(albumTxt, 2);
                mLineTwo.addView(nodataTxt, 3);
            } else {
                settingTxt.setVisibility(View.GONE);

                // Without the "145" function only the album entry moves, at index 3, and the
                // emptied third row is hidden.
                mLineThree.removeView(albumTxt);
                mLineTwo.addView(albumTxt, 3);

                mLineThree.setVisibility(View.GONE);
            }
        } else {
            mVideoView.setOnRenderDirectionCallback(new OnRenderDirectionCallback() {
                @Override
                public void onLeft() {
                    // Each swipe direction sends "119" with the matching PTZDirection value, and
                    // onCancel sends "116" with true, mirroring the press and release handling in
                    // the popup.
                    mCanmerPanelPresenter.sendCommand("119", PTZDirection.LEFT.getDpValue());
                }

                @Override
                public void onRight() {
                    mCanmerPanelPresenter.sendCommand("119", PTZDirection.RIGHT.getDpValue());
                }

                @Override
                public void onUp() {
                    mCanmerPanelPresenter.sendCommand("119", PTZDirection.UP.getDpValue());
                }

                @Override
                public void onDown() {
                    mCanmerPanelPresenter.sendCommand("119", PTZDirection.DOWN.getDpValue());
                }

                @Override
                public void onCancel() {
                    mCanmerPanelPresenter.sendCommand("116", true);
                }
            });
        }
    }

    @Override
    public void setDevName(String devName) {
        mTitle.setText(devName);
    }

    @Override
    public void setSignal(String strength) {
        mSignal.setText(getString(R.string.camera_signal) + strength + "%");
    }

    @Override
    public void setMuteSelected() {
        L.d("执行到这", "setMuteSelected");
        // A previewMute of 1 selects the icon, and any other value clears it.
        muteImg.setSelected(mCanmerPanelPresenter.previewMute == 1);
    }

    @Override
    public void setQuality() {
        L.d("执行到这", "setQuality");
        // Clarity 4 shows the high-quality label, and any other value shows the normal label.
        qualityTv.setText(getString(mCanmerPanelPresenter.videoClarity == 4 ? R.string.camera_high_quality : R.string.camera_normal_quality));
    }

    private void initListener() {
        // Run first so rows are rearranged before listeners are attached; the listeners hold the
        // views themselves, so moving them between rows keeps the clicks working.
        showOrHideFuction();
        muteImg.setOnClickListener(this);
        qualityTv.setOnClickListener(this);
        fullImg.setOnClickListener(this);
        speakTxt.setOnClickListener(this);
        recordTxt.setOnClickListener(this);
        photoTxt.setOnClickListener(this);
        replayTxt.setOnClickListener(this);
        settingTxt.setOnClickListener(this);
        alarmxt.setOnClickListener(this);
        albumTxt.setOnClickListener(this);
    }

    @Override
    public void setEnable(boolean isEnable) {
        photoTxt.setEnabled(isEnable);
        speakTxt.setEnabled(isEnable);
        recordTxt.setEnabled(isEnable);
        replayTxt.setEnabled(isEnable);
        settingTxt.setEnabled(isEnable);
        alarmxt.setEnabled(isEnable);
        albumTxt.setEnabled(isEnable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //播放控制
            case R.id.camera_mute:
                // Passes the presenter's current mute value back into muteClick, which decides the
                // new state.
                mCanmerPanelPresenter.muteClick(mCanmerPanelPresenter.getMute());
                break;
            case R.id.camera_quality:
                mCanmerPanelPresenter.setVideoClarity();
                break;
            case R.id.iv_full_screen:
                // Only requests sensor landscape here; the layout change happens in
                // onConfigurationChanged through setVideoFullScreen.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mIsPortrait = false;
                break;

            //功能控制
            case R.id.speak_Txt:
                mCanmerPanelPresenter.speakClick();
                break;
            case R.id.record_Txt:
                mCanmerPanelPresenter.recordClick();
                break;
            case R.id.photo_Txt:
                mCanmerPanelPresenter.snapShotClick();
                break;
            case R.id.replay_Txt:
                // Sends the "110" command with a null value rather than opening a screen.
                mCanmerPanelPresenter.sendCommand("110", null);
                break;
            case R.id.setting_Txt:
                showDirectionCotrolPopup();
                break;
            case R.id.alarm_Txt:
                mCanmerPanelPresenter.goDetectAlarmSetActivity(canMove);
                break;
            case R.id.tv_album_Txt:
                mCanmerPanelPresenter.goCameraAlbumActivity();
                break;
            case R.id.tv_cloud_Txt:
                ToastUtil.showToast(CameraPanelActivity.this, R.string.not_open);
                break;
        }
    }

    /**
     * Portrait recomputes the 16:9 height from the current width and anchors the video below the
     * title bar; landscape sets fullscreen and fills the parent. showOrHideView runs first so the
     * control visibility matches the new layout.
     */
    private void setVideoFullScreen() {
        showOrHideView();
        if (mIsPortrait) {
            int windowWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            int windowHeight = windowWidth * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(windowWidth, windowHeight);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_title_bar);
            mVideoSpace.setLayoutParams(layoutParams);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.rl_camera_panel);
            mVideoSpace.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setVideoFullScreen();
    }

    @Override
    public void recordStatue(boolean isRecording) {
        // Recording disables the other actions but keeps the record button enabled so the user can
        // stop it; its selected state marks recording.
        photoTxt.setEnabled(!isRecording);
        speakTxt.setEnabled(!isRecording);
        recordTxt.setEnabled(true);
        recordTxt.setSelected(isRecording);
        replayTxt.setEnabled(!isRecording);
        alarmxt.setEnabled(!isRecording);
        albumTxt.setEnabled(!isRecording);
        if (isRecording) {
            mChronometer.setBase(SystemClock.elapsedRealtime());
            // The base was set to now on the line above, so the difference is about zero and the
            // format becomes "00:%s", with the chronometer filling in minutes and seconds.
            int hour = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000 / 60);
            mChronometer.setFormat("0" + hour + ":%s");
            mChronometer.start();
            mRecordSpace.setVisibility(View.VISIBLE);
            // The battery area is swapped out for the recording timer only when the presenter's
            // attribute equals 8192, and it is restored on stop under the same test.
            if (mCanmerPanelPresenter.getAttribute() == 8192L) {
                mElecSpace.setVisibility(View.GONE);
            }
        } else {
            mChronometer.stop();
            mRecordSpace.setVisibility(View.GONE);
            if (mCanmerPanelPresenter.getAttribute() == 8192L) {
                mElecSpace.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void speakStatue(boolean isSpeaking) {
        // Same pattern as recording: the speak button stays enabled and selected so speaking can
        // be turned off, and every other action, including settings, is locked.
        photoTxt.setEnabled(!isSpeaking);
        speakTxt.setEnabled(true);
        speakTxt.setSelected(isSpeaking);
        recordTxt.setEnabled(!isSpeaking);
        replayTxt.setEnabled(!isSpeaking);
        settingTxt.setEnabled(!isSpeaking);
        alarmxt.setEnabled(!isSpeaking);
        albumTxt.setEnabled(!isSpeaking);
    }

    /**
     * 云台控制弹窗显示
     */
    public void showDirectionCotrolPopup() {
        // Builds a fresh popup on each call; nothing keeps a reference once it is dismissed.
        final View popupLayout = LayoutInflater.from(this).inflate(R.layout.popupview_camera_direction_control, null);
        final PopupWindow popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ImageView hideSpace = (ImageView) popupLayout.findViewById(R.id.iv_hide_space);
        final ImageView chooseUp = (ImageView) popupLayout.findViewById(R.id.iv_direction_up);
        final ImageView chooseDown = (ImageView) popupLayout.findViewById(R.id.iv_direction_down);
        final ImageView chooseLeft = (ImageView) popupLayout.findViewById(R.id.iv_direction_left);
        final ImageView chooseRight = (ImageView) popupLayout.findViewById(R.id.iv_direction_right);

        hideSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.d("执行到这", "hideSpace");
                popupWindow.dismiss();
            }
        });
        // Press sends "119" with the direction value and shows the pressed image; release restores
        // the idle image and sends "116" with true. Returning true consumes the gesture so the
        // ACTION_UP event reaches this listener.
        chooseUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp----ACTION_DOWN");
                        chooseUp.setImageResource(R.mipmap.img_direction_up_click);
                        mCanmerPanelPresenter.sendCommand("119", PTZDirection.UP.getDpValue());
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp----ACTION_UP");
                        // Up and down release to the horizontal image, while left and right
                        // release to the vertical image.
                        chooseUp.setImageResource(R.mipmap.img_direction_horizontal);
                        mCanmerPanelPresenter.sendCommand("116", true);
                        break;
                }
                return true;
            }
        });
        chooseDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseDown----ACTION_DOWN");
                        chooseDown.setImageResource(R.mipmap.img_direction_down_click);
                        mCanmerPanelPresenter.sendCommand("119", PTZDirection.DOWN.getDpValue());
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseDown----ACTION_UP");
                        chooseDown.setImageResource(R.mipmap.img_direction_horizontal);
                        mCanmerPanelPresenter.sendCommand("116", true);
                        break;
                }
                return true;
            }
        });
        chooseLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseLeft----ACTION_DOWN");
                        chooseLeft.setImageResource(R.mipmap.img_direction_left_click);
                        mCanmerPanelPresenter.sendCommand("119", PTZDirection.LEFT.getDpValue());
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseLeft----ACTION_UP");
                        chooseLeft.setImageResource(R.mipmap.img_direction_vertical);
                        mCanmerPanelPresenter.sendCommand("116", true);
                        break;
                }
                return true;
            }
        });
        chooseRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseRight----ACTION_DOWN");
                        chooseRight.setImageResource(R.mipmap.img_direction_right_click);
                        mCanmerPanelPresenter.sendCommand("119", PTZDirection.RIGHT.getDpValue());
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseRight----ACTION_UP");
                        chooseRight.setImageResource(R.mipmap.img_direction_vertical);
                        mCanmerPanelPresenter.sendCommand("116", true);
                        break;
                }
                return true;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The background drawable, focus and outside-touch settings together let a tap outside the
        // popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_anim);
        // Anchors at the bottom center of the window, full width, with the height wrapping the
        // layout.
        popupWindow.showAtLocation(popupLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than 1 or 2 are ignored for every request.
        if (resultCode != 1 && resultCode != 2) {
            return;
        }
        // For request 1, result 1 closes this panel, and result 2 copies the "devName" extra into
        // the title.
        if (requestCode == 1) {
            L.d("执行到这", "返回首页" + requestCode);
            if (resultCode == 1) {
                goBack();
            } else if (resultCode == 2) {
                setDevName(data.getStringExtra("devName"));
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        L.d("执行到这", "onResume");
        // Shows the spinner, resumes the video view, then fetches the signal and reconnects on
        // every return to the foreground, not only on first start.
        showProgress(true);
        mVideoView.onResume();
        mCanmerPanelPresenter.getWifiSignal();
        mCanmerPanelPresenter.connectCameraP2p(mVideoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.d("执行到这", "onPause");
        // An active recording is stopped through recordClick before the video view and stream are
        // paused.
        if (mCanmerPanelPresenter.isRecording) {
            mCanmerPanelPresenter.recordClick();
        }
        mVideoView.onPause();
        mCanmerPanelPresenter.pauseCameraP2p();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBind.unbind();
        L.d("执行到这", "onDestroy");
        // Clears the static reference so getInstance stops returning the destroyed activity, then
        // releases the stream.
        instance = null;
        mCanmerPanelPresenter.destroyCameraP2p();
    }
}
