/*
 * Plays back one day of a camera's recorded footage over a P2P connection, with date stepping, a
 * draggable time bar, mute, local MP4 recording and snapshots. initData opens the playback
 * connection and asks for today's record slices. The query result is parsed, cached by day key and
 * posted to mHandler, which fills queryDateList, draws the slices on the time bar and starts
 * playback at the first slice. The date arrows change the shown date and rerun the query, while
 * bar drags and the play button restart, pause or resume playback. Most SDK callbacks only set
 * flags and post message codes, so the view updates run in handleMessage, which ignores messages
 * once onDestroy has run.
 */
package com.minetra.smarthome.android.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.monitor.Monitor;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.camera.utils.AudioUtils;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.StatusBarUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.widget.SignCalendar;
import com.minetra.smarthome.android.base.widget.timeaxis.RecordDataExistTimeSegment;
import com.minetra.smarthome.android.base.widget.timeaxis.TimebarView;
import com.minetra.smarthome.android.camera.bean.RecordInfoBean;
import com.minetra.smarthome.android.camera.bean.TimePieceBean;
import com.minetra.smarthome.android.utils.Constants;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//录/视像回放
public class CameraPlaybackActivity extends Activity implements OnP2PCameraListener {

    private static final String TAG = CameraPlaybackActivity.class.getSimpleName();

    /**
     * Device id from the intent, used as the last folder name under the video and photo storage
     * paths.
     */
    private String devId;
    private Unbinder mBind;
    @BindView(R.id.pb_camera_progress)
    public ProgressBar mCameraPro;
    @BindView(R.id.tv_change_date_txt)
    public TextView mDate;
    @BindView(R.id.video_chronometer)
    public Chronometer mChronometer;
    @BindView(R.id.iv_change_date_right)
    public ImageView mDatePlus;
    @BindView(R.id.tv_record)
    public TextView mRecord;
    @BindView(R.id.ll_record_playback_time)
    public LinearLayout mRecordSpace;
    @BindView(R.id.tv_photo)
    public TextView mPhoto;
    @BindView(R.id.camera_mute)
    public ImageView muteImg;
    @BindView(R.id.camera_mute_black)
    public ImageView muteImgTwo;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout mTitleBar;
    @BindView(R.id.camera_full_back)
    public ImageView mFullBack;
    @BindView(R.id.iv_full_screen)
    public ImageView mGoFull;
    @BindView(R.id.iv_video_control)
    public ImageView mVideoControl;
    @BindView(R.id.ll_control_item)
    public LinearLayout mControlItem;
    @BindView(R.id.camera_video_view_Rl)
    public RelativeLayout mVideoSpace;
    @BindView(R.id.ll_play_control)
    public RelativeLayout mPlayControl;
    @BindView(R.id.tv_no_camera_tip)
    public TextView mNoCameraTip;

    /**
     * P2P camera object created in initData; every playback, query, mute, record and snapshot call
     * goes through it.
     */
    private ICameraP2P mCameraP2P;

    private String p2pId = "";
    private String p2pWd = "";
    private String localKey = "";
    private int p2pType;
    /**
     * Slices of the currently shown day, refilled by handleDataDay and searched by
     * getCurrentTimePieceBean to find the slice covering a requested time.
     */
    private List<TimePieceBean> queryDateList = new ArrayList<>();
    // true software transcoding, false hardware transcoding
    private boolean mIsRunSoft = false;
    private boolean isPlayback = false;  //视像回放
    public boolean isRecording = false; //录像

    public String currentDateStr; // 当前年月日
    public List<String> dateList = new ArrayList<>();//后台请求的时间天数列表
    public List<String> calendarDates = new ArrayList<>();//去除当前天的排期时间列表
    public SignCalendar dateView;
    /**
     * Today's year, month and day, parsed once in initData; plusDate and addYearMonth compare
     * against them as the upper bound.
     */
    public int year, month,day;
    /**
     * Date last reached with the arrow buttons as "yyyy-MM-dd"; null until an arrow is pressed,
     * which handleDataDay uses to tell whether today is shown.
     */
    public String pressDateStr;
    private Calendar calendar;
    /**
     * Millisecond bounds of the shown day: the left is that day's midnight and the right is the
     * next midnight, set by setTimeBarData.
     */
    public long timebarLeftEndPointTime, timebarRightEndPointTime;
    @BindView(R.id.axisView)
    public TimebarView timebarView;

    /**
     * Current playback mute state as reported by the SDK; starts at 1, matching the selected mute
     * icons set in initData.
     */
    private int mPlaybackMute = 1;
    private String videoPath;  // 录制视频保存路径
    private String picPath; // 照相保存路径

    private Monitor mVideoView;//视频显示控件
    /**
     * Height-to-width ratio of the portrait video area: height = width * 9 / 16.
     */
    private static final int ASPECT_RATIO_WIDTH = 9;
    private static final int ASPECT_RATIO_HEIGHT = 16;
    //横竖屏标记值
    private boolean mIsPortrait = true;

    /**
     * Slices per day, keyed by mCameraP2P.getDayKey(); written by parsePlaybackData and read by
     * handleDataDay.
     */
    protected Map<String, List<TimePieceBean>> mBackDataDayCache;
    /**
     * Recorded day numbers per month, keyed by mCameraP2P.getMonthKey(); read by handleDataDate.
     */
    protected Map<String, List<String>> mBackDataMonthCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(CameraPlaybackActivity.this, true, R.color.white);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_playback);
        // Binding must come before initView and initData because both read the bound views.
        mBind = ButterKnife.bind(this);

        // initData starts the first day query, and its result is handled by the bar code set up in
        // initListener, so all three run in this order within onCreate.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // An active local recording is stopped on exit; the success callback only clears the flag
        // because the handler is silenced just below.
        if (isRecording && mCameraP2P != null) {
            mCameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    isRecording = false;
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                }
            });
        }
        // Set before unbinding so that any SDK callback posting after this point is dropped at the
        // top of handleMessage instead of touching unbound views.
        mIsDestroyed = true;
        // Removes messages already queued so none of them runs against the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mBind.unbind();
    }

    private boolean mIsDestroyed = false;

    /**
     * Created during construction with the default Handler constructor, so it runs on the
     * activity's main-thread Looper; callbacks post codes here so that view changes run on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mIsDestroyed) {
                return;
            }
            switch (msg.what) {
                //SUCCESS
                case 0:
                    // Sent by the startPlayback and resumeClick success callbacks after isPlayback
                    // is set true, so bar dragging is unlocked and record and photo become
                    // enabled.
                    timebarView.openMove();
                    setViewGone(mCameraPro);
                    setViewGone(mNoCameraTip);
                    isCanClick(isPlayback);
                    mVideoControl.setImageResource(R.mipmap.img_playback_play);
                    break;
                //FAIL
                case 1:
                    // Sent after a failed start, a pause, a failed resume or either outcome of
                    // startPlayback's second callback; isPlayback is false by then, so record and
                    // photo are disabled.
                    setViewGone(mCameraPro);
                    isCanClick(isPlayback);
                    mVideoControl.setImageResource(R.mipmap.img_playback_pause);
                    break;
                // startPlayback found no slice covering the requested second; shows the per-time
                // tip, which unlike the whole-day tip still lets later bar drags start playback.
                case 2:
                    setViewGone(mCameraPro);
                    mNoCameraTip.setText(getString(R.string.time_no_video));
                    setViewVisible(mNoCameraTip);
                    break;
                // Calendar highlight update, handled by handleDataDate.
                case 2035:
                    handleDataDate(msg);
                    break;
                // Result of muteClick: arg1 0 updates the icons, anything else shows a failure
                // toast.
                case 2024:
                    handleMute(msg);
                    break;
                // Recording started or stopped by recordClick; recordStatue switches the buttons
                // and the chronometer.
                case 2019:
                    recordStatue(true);
                    break;
                case 2020:
                    recordStatue(false);
                    break;
                // parsePlaybackData cached the day's slices; handleDataDay draws them and starts
                // playback.
                case 2045:
                    handleDataDay(msg);
                    break;
                // The day has no slices or the query failed: the bar is reset to an empty range
                // for currentDateStr, today, even when another date is shown, and the whole-day
                // tip is set, whose text OnBarMoveFinish checks.
                case 2046:
                    setViewGone(mCameraPro);
                    setTimeBarData(currentDateStr, null);
                    mNoCameraTip.setText(getString(R.string.day_no_video));
                    setViewVisible(mNoCameraTip);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds time bar segments from the cached slices for the SDK's current day key and starts
     * playback at the first slice's start. parsePlaybackData sends 2045 with sendEmptyMessage,
     * which leaves arg1 at 0, so the check passes for it. The bar is labelled with today's date
     * until an arrow sets pressDateStr, then with that date.
     */
    private void handleDataDay(Message msg) {
        if (msg.arg1 == 0) {
            List<RecordDataExistTimeSegment> recordDataList = null;
            // Cleared before refilling so that slices of a previously shown day cannot be matched
            // by getCurrentTimePieceBean.
            queryDateList.clear();
            if (!TextUtils.isEmpty(mCameraP2P.getDayKey())) {
                List<TimePieceBean> mBackDateList;
                if (mBackDataDayCache != null) {
                    mBackDateList = mBackDataDayCache.get(mCameraP2P.getDayKey());
                    queryDateList.addAll(mBackDateList);
                    L.d("执行到这", "queryDateList===" + JSON.toJSONString(queryDateList));
                    recordDataList = new ArrayList<>();
                    //生成驱动条段列表
                    for (int i = 0; i < queryDateList.size(); i++) {
                        // Slices carry both second and millisecond bounds; the bar is fed the
                        // millisecond ones.
                        recordDataList.add(new RecordDataExistTimeSegment(queryDateList.get(i).getStartTimeInMillisecond(), queryDateList.get(i).getEndTimeInMillisecond()));
                    }
                    // Only today's view also hides the tip here; for an earlier date the tip stays
                    // until the playback result arrives.
                    if (TextUtils.isEmpty(pressDateStr)){
                        setTimeBarData(currentDateStr, recordDataList);
                        startPlayback(queryDateList.get(0).getStartTimeInMillisecond());
                        setViewGone(mNoCameraTip);
                    }else {
                        setTimeBarData(pressDateStr, recordDataList);
                        startPlayback(queryDateList.get(0).getStartTimeInMillisecond());
                    }
                }
            }
        }
    }

    /**
     * Highlights recorded days in the calendar from the month cache entry for the SDK's month key;
     * a null or empty list returns without touching dateList or the calendar.
     */
    private void handleDataDate(Message msg) {
        if (msg.arg1 == 0) {
            List<String> days = mBackDataMonthCache.get(mCameraP2P.getMonthKey());
            L.d("执行到这", "days===" + JSON.toJSONString(days));
            if (days == null || days.size() == 0) {
                return;
            }
            dateList.clear();
            // dateList keeps every recorded day as "yyyy-MM-dd", today included.
            dateList.addAll(addYearMonth(days));
            L.d("执行到这", "2days===" + JSON.toJSONString(dateList));
            // When today's number is present it is removed from the cached list itself, so today
            // gets no highlight and later reads of this month key no longer contain it.
            if (days.contains(String.valueOf(day))){
                days.remove(String.valueOf(day));
                calendarDates.clear();
                calendarDates.addAll(addYearMonth(days));
                String[] dateArray = calendarDates.toArray(new String[calendarDates.size()]);
                dateView.setCalendarDayBgColor(dateArray, 0);
            }else {
                String[] dateArray = dateList.toArray(new String[dateList.size()]);
                dateView.setCalendarDayBgColor(dateArray, 0);
            }
        }
    }

    /**
     * Turns bare day numbers into "year-MM-day" strings for the month view that ends at today. A
     * number greater than today's day belongs to the previous month. For example, with month 3 and
     * day 5, "20" becomes year + "-02-20" and "4" becomes year + "-03-4". In January, larger
     * numbers become (year - 1) + "-12-" + number. Day numbers are copied as given, without
     * padding.
     */
    public List<String> addYearMonth(List<String> days){
        List<String> finalDays = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            // Each entry must parse as an integer.
            if (Integer.valueOf(days.get(i)) > day){
                if (month == 1){
                    finalDays.add(i, (year - 1) + "-" + 12 + "-" + days.get(i));
                }else {
                    finalDays.add(i, year +"-"+ getOneToTwo(month -1) + "-" + days.get(i));
                }
            }else {
                finalDays.add(i, year + "-" + getOneToTwo(month) + "-" + days.get(i));
            }
        }
        return finalDays;
    }

    /**
     * Left-pads a one-digit number with "0": 3 gives "03", 11 gives "11".
     */
    public String getOneToTwo(int month){
        String m;
        if (String.valueOf(month).length() == 1){
            m = "0" + month;
        }else {
            m = String.valueOf(month);
        }
        return  m;
    }

    /**
     * Parses the day query result into a RecordInfoBean. A nonzero count sends 2045, and the items
     * are cached under the current day key only when the list is non-null and non-empty. A zero
     * count sends 2046 for the no-video view.
     */
    private void parsePlaybackData(Object data) {
        RecordInfoBean recordInfoBean = JSONObject.parseObject(data.toString(), RecordInfoBean.class);
        L.d("执行到这", "recordInfoBean===" + JSON.toJSONString(recordInfoBean));
        if (recordInfoBean.getCount() != 0) {
            List<TimePieceBean> timePieceBeanList = recordInfoBean.getItems();
            if (timePieceBeanList != null && timePieceBeanList.size() != 0) {
                mBackDataDayCache.put(mCameraP2P.getDayKey(), timePieceBeanList);
            }
            mHandler.sendEmptyMessage(2045);
        }else {
            mHandler.sendEmptyMessage(2046);
        }
    }

    /**
     * arg1 0 means setMute succeeded and mPlaybackMute already holds the new state; otherwise only
     * a failure toast is shown and the icons keep their old state.
     */
    private void handleMute(Message msg) {
        if (msg.arg1 == 0) {
            // Both mute icons, one per orientation, are kept in step and are selected when the
            // state is 1.
            muteImg.setSelected(mPlaybackMute == 1 ? true : false);
            muteImgTwo.setSelected(mPlaybackMute == 1 ? true : false);
        } else {
            ToastUtil.shortToast(this, getString(R.string.fail));
        }
    }

    /**
     * Changes visibility only when it differs; unlike setViewGone there is no null check, so view
     * must be non-null.
     */
    public static void setViewVisible(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Null views are ignored; views already GONE are left untouched.
     */
    public static void setViewGone(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    /**
     * Only requests landscape; the layout switch itself happens in onConfigurationChanged once the
     * rotation is delivered.
     */
    @OnClick(R.id.iv_full_screen)
    public void setFull() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        mIsPortrait = false;
    }

    /**
     * Portrait shows the title bar, playback controls, control row and full-screen button.
     * Landscape hides them and shows the back arrow and the landscape mute icon over the video.
     */
    public void showOrHideView() { //显示隐藏内容
        if (mIsPortrait) {
            setViewVisible(mTitleBar);
            setViewVisible(mPlayControl);
            setViewVisible(mControlItem);
            setViewVisible(mGoFull);
            setViewGone(mFullBack);
            setViewGone(muteImg);
        } else {
            setViewGone(mTitleBar);
            setViewGone(mPlayControl);
            setViewGone(mControlItem);
            setViewGone(mGoFull);
            setViewVisible(mFullBack);
            setViewVisible(muteImg);
            // Reattached on each landscape pass; tapping requests portrait, and the following
            // configuration change runs setVideoFullScreen again with mIsPortrait true.
            mFullBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mIsPortrait = true;
                }
            });
        }
    }

    /**
     * Sizes the video area for the current orientation after updating the overlay views: 16:9
     * below the title bar in portrait, full parent with the window full-screen flag in landscape.
     */
    private void setVideoFullScreen() {
        showOrHideView();
        if (mIsPortrait) {
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // Integer arithmetic: a 1080-pixel-wide display gives 1080 * 9 / 16 = 607 pixels high.
            int hight = width * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, hight);
            params.addRule(RelativeLayout.BELOW, R.id.rl_title_bar);
            mVideoSpace.setLayoutParams(params);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.rl_camera_panel);
            mVideoSpace.setLayoutParams(params);
        }
    }

    /**
     * Re-lays out the video area whenever the activity receives a configuration change, such as
     * the rotations requested by setFull and the landscape back arrow.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setVideoFullScreen();
    }

    /**
     * Steps the shown date back one day, pausing playback first; the query started by minusDate
     * later restarts playback through handleDataDay.
     */
    @OnClick(R.id.iv_change_date_left)
    public void dateMinus() {
        if (isPlayback) {
            pauseClick();
        }
        // Any earlier date can step forward again, so the forward arrow is re-enabled if reaching
        // today had disabled it.
        if (!mDatePlus.isClickable()) {
            mDatePlus.setImageResource(R.mipmap.img_playback_change_date_right_black);
            mDatePlus.setClickable(true);
        }
        // The progress bar stays up until the query result or playback result hides it.
        setViewVisible(mCameraPro);
        minusDate(mDate);

    }

    @OnClick(R.id.iv_change_date_right)
    public void datePlus() {
        if (isPlayback) {
            pauseClick();
        }
        setViewVisible(mCameraPro);
        plusDate(mDate);
    }

    @OnClick(R.id.tv_record)
    public void goRecord() {
        recordClick();
    }

    @OnClick(R.id.tv_photo)
    public void goPhoto() {
        snapShotClick();
    }

    /**
     * Ignored while a no-video tip is shown. A cursor at the left end of the bar starts playback
     * afresh; otherwise the play state is toggled and resumed or paused.
     */
    @OnClick(R.id.iv_video_control)
    public void videoControl() {
        if (mNoCameraTip.getVisibility() != View.VISIBLE){
            setViewVisible(mCameraPro);
            setViewGone(mNoCameraTip);
            L.d("执行到这", "pressDateStr==" + pressDateStr + "-timebarLeftEndPointTime" + String.valueOf(timebarLeftEndPointTime) + "-timebarView.getCurrentTimeInMillisecond()" + String.valueOf(timebarView.getCurrentTimeInMillisecond()));
            // The cursor at the day's start, or one second after it, means playback has not
            // started for this day, so it starts from the left end; if no slice covers that
            // second, message 2 shows the tip.
            if (timebarLeftEndPointTime == timebarView.getCurrentTimeInMillisecond() || timebarLeftEndPointTime == timebarView.getCurrentTimeInMillisecond() - 1000) {
                startPlayback(timebarLeftEndPointTime);
            } else {
                // Flipped before the call so the right branch runs; the pause and resume callbacks
                // then set the final value.
                isPlayback = !isPlayback;
                if (isPlayback) {
                    resumeClick();
                } else {
                    pauseClick();
                }
            }
        }
    }

    /**
     * Toggles the record UI. During recording the photo button is disabled and the elapsed-time
     * chronometer runs; when recording stops the time row becomes invisible but keeps its space.
     */
    public void recordStatue(boolean isRecord) {
        mRecord.setEnabled(true);
        mRecord.setSelected(isRecord);
        mPhoto.setEnabled(!isRecord);
        if (isRecord) {
            mChronometer.setBase(SystemClock.elapsedRealtime());
            // Read right after setBase, so the difference is about 0 and hour is 0; the format
            // becomes "00:%s", and a chronometer showing "01:15" reads "00:01:15".
            int hour = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000 / 60);
            mChronometer.setFormat("0" + hour + ":%s");
            mChronometer.start();
            mRecordSpace.setVisibility(View.VISIBLE);
        } else {
            mChronometer.stop();
            mRecordSpace.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Enables or disables record and photo together; callers pass isPlayback so both work only
     * while playback runs.
     */
    public void isCanClick(boolean isCan) {
        mRecord.setEnabled(isCan);
        mPhoto.setEnabled(isCan);
    }

    /**
     * Parses the "yyyy-MM-dd" text, moves back one day and starts the query for the new date. On
     * day 1 it moves to the last day of the previous month, given by DateUtils, and on January 1
     * to December 31 of the previous year. The new date is stored zero-padded in pressDateStr and
     * the view.
     */
    public String minusDate(TextView year_month_date) {
        String day_info = year_month_date.getText().toString();
        String[] day = day_info.split("-");
        int year = Integer.parseInt(day[0]);
        int month = Integer.parseInt(day[1]);
        int date = Integer.parseInt(day[2]);
        if (date > 1) {
            date = date - 1;
        } else {
            if (month > 1) {
                month = month - 1;
            } else {
                year = year - 1;
                month = 12;
            }
            date = DateUtils.MaxDayFromDay_OF_MONTH(year, month);
        }
        // Pads month and day to two digits so the text parses back the same way and matches the
        // "yyyy-MM-dd" format setTimeBarData expects.
        pressDateStr = new StringBuilder().append(year).append("-").append(String.valueOf(month).length() == 1 ? "0" + month : month).append
                ("-").append(String.valueOf(date).length() == 1 ? "0" + date : date).toString();
        year_month_date.setText(pressDateStr);
        quaryDayTime(year, month, date);
        return year_month_date.getText().toString();
    }

    /**
     * Parses the shown date and moves forward one day, but never past today's year, month and day.
     * The query is rerun even when the date could not advance.
     */
    public String plusDate(TextView year_month_date) {
        String date_info = year_month_date.getText().toString();
        String[] date = date_info.split("-");
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(date[2]);
        // Past year: steps within the month, rolls to the 1st of the next month, or from December
        // 31 to January 1 of the next year.
        if (year < this.year) {
            if (day < DateUtils.MaxDayFromDay_OF_MONTH(year, month)) {
                day = day + 1;
            } else {
                if (month < 12) {
                    month = month + 1;
                    day = 1;
                } else {
                    year = year + 1;
                    month = 1;
                    day = 1;
                }
            }

        } else if (year == this.year) {
            // Earlier month of the current year: rolls from the month's last day to the 1st of the
            // next month.
            if (month < this.month) {
                if (day < DateUtils.MaxDayFromDay_OF_MONTH(year, month)) {
                    day = day + 1;
                } else {
                    month = month + 1;
                    day = 1;
                }
            } else if (month == this.month) {
                // Current month: advances only while before today, and disables the arrow on the
                // step that reaches today.
                if (day < this.day) {
                    if ((day + 1) == this.day) {
                        mDatePlus.setImageResource(R.mipmap.img_playback_change_date_right);
                        mDatePlus.setClickable(false);
                    }
                    day = day + 1;
                }

            }

        }
        // Also catches arrival at today through a month or year rollover, for example from the
        // last day of the previous month when today is the 1st.
        if (year == this.year && month == this.month && day == this.day) {
            mDatePlus.setImageResource(R.mipmap.img_playback_change_date_right);
            mDatePlus.setClickable(false);
        }
        pressDateStr = new StringBuilder().append(year).append("-").append(String.valueOf(month).length() == 1 ? "0" + month : month).append
                ("-").append(String.valueOf(day).length() == 1 ? "0" + day : day).toString();
        year_month_date.setText(pressDateStr);
        quaryDayTime(year, month, day);
        return year_month_date.getText().toString();
    }

    /**
     * Sets up the initial portrait layout: the video area below the title bar at 16:9, the
     * progress bar showing until the first query result, and the window not full screen.
     */
    private void initView() {
        // The video Monitor is looked up directly rather than bound; onResume and the frame
        // callbacks use it.
        mVideoView = findViewById(R.id.camera_video_view);
        setViewVisible(mCameraPro);
        // The view opens on today, so stepping forward is disabled from the start.
        mDatePlus.setClickable(false);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int hight = width * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, hight);
        params.addRule(RelativeLayout.BELOW, R.id.rl_title_bar);
        mVideoSpace.setLayoutParams(params);
    }

    /**
     * Reads the connection extras from the intent, creates the camera object and opens its
     * playback connection. It then records today's date and starts the first day query.
     */
    private void initData() {
        mBackDataMonthCache = new HashMap<>();
        mBackDataDayCache = new HashMap<>();
        devId = getIntent().getStringExtra("devId");
        // Without the extra, software decoding is assumed.
        mIsRunSoft = getIntent().getBooleanExtra("isRunsoft", true);
        p2pId = getIntent().getStringExtra("p2pId");
        p2pWd = getIntent().getStringExtra("p2pWd");
        localKey = getIntent().getStringExtra("localKey");
        p2pType = getIntent().getIntExtra("p2pType", -1);

        L.d("执行到这", "devId==" + devId + "-----mIsRunSoft==" + String.valueOf(mIsRunSoft) + "-----p2pId==" + p2pId +
                "-----p2pType==" + p2pType);

        mCameraP2P = TuyaSmartCameraP2PFactory.generateTuyaSmartCamera(4);
        mCameraP2P.connectPlayback();
        // Both mute icons start selected, matching the initial mPlaybackMute of 1.
        muteImg.setSelected(true);
        muteImgTwo.setSelected(true);

        // The parsed year, month and day become the fixed reference for today used by plusDate and
        // addYearMonth.
        currentDateStr = DateUtils.StringDate();
        mDate.setText(currentDateStr);
        String[] date = currentDateStr.split("-");
        year = Integer.parseInt(date[0]);
        month = Integer.parseInt(date[1]);
        day = Integer.parseInt(date[2]);
        quaryDayTime(year, month, day);
        // isPlayback is still false, so record and photo start disabled.
        isCanClick(isPlayback);
    }

    /**
     * Sets the bar's range to the whole of pressDate and places the cursor. The left end is that
     * date's midnight, found by adding the DateUtils day offset between today and pressDate to
     * today's midnight, and the right end is the next midnight. Both dates must be "yyyy-MM-dd".
     */
    public void setTimeBarData(String pressDate, List<RecordDataExistTimeSegment> recordDataList) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date_info = formatter.parse(pressDate);
            Date currentDate = formatter.parse(currentDateStr);
            int differentDays = DateUtils.getDifferentDays(currentDate, date_info);
            //设置timebarView当前日期的最小时刻
            calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.add(Calendar.DATE, differentDays);
            timebarLeftEndPointTime = calendar.getTimeInMillis();

            //设置timebarView当前日期的最大时刻
            calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // One day after the left end, so on an ordinary day right - left is 86,400,000 ms.
            calendar.add(Calendar.DATE, differentDays + 1);
            timebarRightEndPointTime = calendar.getTimeInMillis();
            L.d("执行到这", "timebarLeftEndPointTime" + String.valueOf(timebarLeftEndPointTime) + "-----timebarRightEndPointTime" + String.valueOf(timebarRightEndPointTime));

            // The bar ends one second before the next midnight. With no segments the cursor goes
            // to the day's start, which videoControl recognises as not yet started.
            if (recordDataList == null || recordDataList.isEmpty()) {
                L.d("执行到这", "recordDataList.isEmpty()");
                //无录像片段时只初始化当前视图
                timebarView.initTimebarLengthAndPosition(timebarLeftEndPointTime, timebarRightEndPointTime - 1000, timebarLeftEndPointTime);
            } else {
                // Segments are set before the bar is initialised so the first segment's start can
                // be used as the cursor position.
                timebarView.setRecordDataExistTimeClipsList(recordDataList);
                timebarView.initTimebarLengthAndPosition(timebarLeftEndPointTime, timebarRightEndPointTime - 1000, recordDataList.get(0).getStartTimeInMillisecond()); // 跳转到第一个片段的头
            }
        } catch (Exception e) {
            // A date that fails to parse is only logged, leaving the bar and the endpoint fields
            // unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Connects time bar drags to playback: a move to a spot with no video shows a toast, and
     * releasing the bar starts playback at the released time.
     */
    private void initListener() {
        timebarView.setOnBarMoveListener(new TimebarView.OnBarMoveListener() {
            @Override
            public void onBarMove(long leftTime, long rightTime, long xTime) {
                // The bar reports xTime -1 when the cursor is over a spot without video.
                if (xTime == -1) {
                    ToastUtil.shortToast(CameraPlaybackActivity.this,R.string.day_no_video);
                }
            }

            @Override
            public void OnBarMoveFinish(long leftTime, long rightTime, long xTime) {
                L.d("执行到这", "当前时刻==" + String.valueOf(xTime) + "开始时刻==" + String.valueOf(leftTime) + "结束时刻==" + String.valueOf(rightTime));
                setViewVisible(mCameraPro);
                // Playback is skipped only while the whole-day tip is shown; the per-time tip from
                // message 2 still allows a drag to try another spot.
                if (mNoCameraTip.getVisibility() != View.VISIBLE || !mNoCameraTip.getText().toString().equals(getString(R.string.day_no_video)))
                    startPlayback(xTime);

            }
        });
    }


    /**
     * Returns the slice whose second bounds contain time, both ends inclusive, or null. time is in
     * milliseconds and compared in seconds: 1,000,500 ms is second 1000 and matches a slice from
     * 990 to 1010. If slices overlap, the last match in the list wins.
     */
    public TimePieceBean getCurrentTimePieceBean(long time) {
        L.d("执行到这", "getCurrentTimePieceBean" + "当前queryDateList" + queryDateList);
        TimePieceBean pieceBean = null;
        for (int i = 0; i < queryDateList.size(); i++) {
            if ((int) (time / 1000) >= queryDateList.get(i).getStartTime() && (int) (time / 1000) <= queryDateList.get(i).getEndTime()) {
                pieceBean = queryDateList.get(i);
            }
        }
        return pieceBean;
    }

    /**
     * Starts playback of the slice covering startTime, from that moment. The slice bounds and
     * start point are passed to the SDK in seconds. An empty slice list shows a toast, and a time
     * outside every slice sends message 2.
     */
    public void startPlayback(long startTime) {
        L.d("执行到这", "startPlayback" + "当前queryDateList" + queryDateList);
        if (queryDateList != null && queryDateList.size() > 0) {
            TimePieceBean currentPieceBean = getCurrentTimePieceBean(startTime);
            if (currentPieceBean != null) {
                int StartTime = currentPieceBean.getStartTime();
                int EndTime = currentPieceBean.getEndTime();
                int currentTime = (int) (startTime / 1000);
                L.d("执行到这", "StartTime==" + StartTime + "EndTime==" + EndTime + "currentTime==" + currentTime);
                mCameraP2P.startPlayBack(currentPieceBean.getStartTime()
                        , currentPieceBean.getEndTime()
                        , (int) (startTime / 1000)
                        , new OperationDelegateCallBack() {
                            @Override
                            public void onSuccess(int sessionId, int requestId, String data) {
                                isPlayback = true;
                                mHandler.sendEmptyMessage(0);
                                L.d("执行到这", "OperationDelegateCallBack===isPlayback = true");

                            }

                            @Override
                            public void onFailure(int sessionId, int requestId, int errCode) {
                                isPlayback = false;
                                mHandler.sendEmptyMessage(1);
                                L.d("执行到这", "OperationDelegateCallBack===isPlayback = false" + errCode);
                            }
                        }, new OperationDelegateCallBack() {
                            // Both outcomes of this second callback mark playback as stopped and
                            // send message 1, which sets the controls to the paused state.
                            @Override
                            public void onSuccess(int sessionId, int requestId, String data) {
                                isPlayback = false;
                                mHandler.sendEmptyMessage(1);
                                L.d("执行到这", "OperationDelegateCallBack===isPlayback = false1" + data);
                            }

                            @Override
                            public void onFailure(int sessionId, int requestId, int errCode) {
                                isPlayback = false;
                                mHandler.sendEmptyMessage(1);
                                L.d("执行到这", "OperationDelegateCallBack===isPlayback = false2" + errCode);

                            }
                        });
            } else {
                mHandler.sendEmptyMessage(2);
            }
        } else {
            ToastUtil.shortToast(CameraPlaybackActivity.this, getString(R.string.day_no_video));
        }

    }

    /**
     * Resumes paused playback; success sends 0 and failure sends 1, with isPlayback set to match
     * before the message.
     */
    private void resumeClick() {
        mCameraP2P.resumePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isPlayback = true;
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isPlayback = false;
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Pauses playback; both outcomes leave isPlayback false and send message 1.
     */
    private void pauseClick() {
        mCameraP2P.pausePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isPlayback = false;
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isPlayback = false;
                mHandler.sendEmptyMessage(1);
            }
        });
    }


    /**
     * Asks the SDK for the day's record slices; success goes to parsePlaybackData and failure
     * shows the no-video view through message 2046.
     */
    public void quaryDayTime(int year, int month, int day) {
        try {
            mCameraP2P.queryRecordTimeSliceByDay(year, month, day, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    parsePlaybackData(data);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendEmptyMessage(2046);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both mute icons share this handler. It asks the SDK for the opposite of the current state, 1
     * giving 0 and 0 giving 1.
     */
    @OnClick({R.id.camera_mute, R.id.camera_mute_black})
    public void muteClick() {
        int mute = mPlaybackMute == 1 ? 0 : 1;
        mCameraP2P.setMute(ICameraP2P.PLAYMODE.PLAYBACK, mute, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The SDK's returned data, parsed as an integer, becomes the new state rather than
                // the requested value.
                mPlaybackMute = Integer.valueOf(data);
                mHandler.sendMessage(MessageUtil.getMessage(2024, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.getMessage(2024, 1));
            }
        });
    }


    /**
     * The Monitor is resumed, then attached to the camera object as its render view, and this
     * activity is registered for frame callbacks; onPause undoes the registration.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
        if (mCameraP2P != null) {
            AudioUtils.getModel(this);
            mCameraP2P.generateCameraView(mVideoView);
            mCameraP2P.registorOnP2PCameraListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause();
        // Playback is stopped only while it is running; the listener is then removed so no frames
        // are delivered while paused, and the audio mode is switched back.
        if (isPlayback) {
            mCameraP2P.stopPlayBack(null);
        }
        if (mCameraP2P != null) {
            mCameraP2P.removeOnP2PCameraListener();
        }
        AudioUtils.changeToNomal(this);
    }

    /**
     * Builds and creates the per-device video folder under external storage when storage
     * permission is granted. Without permission it requests it and returns the previous videoPath,
     * which is null before any successful call.
     */
    public String createVideoPath() {
        String path;
        if (Constants.hasStoragePermission()) {
            videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera/Video/" + devId + "/";
            path = videoPath;
            File destDir = new File(videoPath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

        } else {
            Constants.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0x0a, "open_storage");
            path = videoPath;
        }
        return path;
    }

    /**
     * Same as createVideoPath for the per-device photo folder, returning the previous picPath
     * without permission.
     */
    public String createPhotoPath() {
        String path;
        if (Constants.hasStoragePermission()) {
            picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera/Photo/" + devId + "/";
            path = picPath;
            File destDir = new File(picPath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
        } else {
            Constants.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0x0a, "open_storage");
            path = picPath;
        }
        return path;
    }

    /**
     * Toggles local MP4 recording. Starting needs storage permission and uses the current time in
     * milliseconds as the file name in the per-device video folder. The success callbacks set
     * isRecording and post 2019 or 2020 to update the UI, and failures show a toast directly.
     */
    public void recordClick() {
        L.d("执行到这", "isRecording===" + String.valueOf(isRecording));
        if (!isRecording) {
            // create folder
            if (Constants.hasStoragePermission()) {
                String path = createVideoPath();
                File destDir = new File(path);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                String fileName = String.valueOf(System.currentTimeMillis());
                videoPath = path;

                // The folder and file name are passed separately to the SDK.
                mCameraP2P.startRecordLocalMp4(path, fileName, this, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        isRecording = true;
                        mHandler.sendEmptyMessage(2019);
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        ToastUtil.shortToast(CameraPlaybackActivity.this, R.string.operation_fail);
                    }
                });

            } else {
                Constants.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0x0a, getString(R.string.already_denied));
            }
        } else {
            mCameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    isRecording = false;
                    mHandler.sendMessage(MessageUtil.getMessage(2020, 0, data));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    ToastUtil.shortToast(CameraPlaybackActivity.this, R.string.operation_fail);
                }
            });
        }
    }


    /**
     * Saves a playback snapshot into the per-device photo folder when storage permission is
     * granted; the result is shown as a toast.
     */
    public void snapShotClick() {
        if (Constants.hasStoragePermission()) {
            // Below KitKat the folder is not rebuilt, so the snapshot goes to whatever picPath
            // held from earlier calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String path = createPhotoPath();
                File destDir = new File(path);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                picPath = path;
            }

            mCameraP2P.snapshot(picPath, this, ICameraP2P.PLAYMODE.PLAYBACK, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    ToastUtil.shortToast(CameraPlaybackActivity.this, R.string.successful_photo);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    ToastUtil.shortToast(CameraPlaybackActivity.this, R.string.photo_failure);
                }
            });

        } else {
            Constants.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0x0a, getString(R.string.already_denied));
        }
    }


    /**
     * Only logs the call; displayed frames come through onReceiveFrameYUVData.
     */
    @Override
    public void receiveFrameDataForMediaCodec(int i, byte[] bytes, int i1, int i2, byte[] bytes1, boolean b, int i3) {
        L.d("执行到这", "receiveFrameDataForMediaCodec=" + "数据1" + i + "--" + "数据2" + i1 + "--" + "数据3" + i2 + "--" + "数据4" + i3);
    }

    /**
     * Passes each decoded frame's Y, U and V planes and size to the Monitor for drawing, then logs
     * the frame details.
     */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object camera) {
        mVideoView.receiveFrameYUVData(y, u, v, width, height);
        L.d("执行到这", "onReceiveFrameYUVData=" + "sessionId=" + sessionId +
                "width=" + width + "--height=" + height + "--nFrameRate=" + frameRate + "--nIsKeyFrame=" + isKeyFrame + "--timestamp=" + timestamp
                + "--nProgress=" + progress + "--nDuration=" + duration + "--camera=" + JSON.toJSONString(camera));
    }

    /**
     * Session status changes are only logged; they do not change playback state.
     */
    @Override
    public void onSessionStatusChanged(Object o, int i, int i1) {
        L.d("执行到这", "onSessionStatusChanged=" + "数据1=" + i + "--" + "数据2=" + i1);
    }

}
