/*
 * Plays a local video file whose path comes in the "videoPath" intent extra, in either a portrait
 * layout or a full-screen landscape layout chosen by mIsPortrait. initialWidgets inflates the
 * layout, rebinds every view and listener, and points the VideoView at the path with its last four
 * characters replaced by ".mp4". It runs in onCreate and again on each configuration change, and
 * mCurrentPosition carries the playback point across the rebuild. While playing, Runnable r posts
 * itself on handler every 100 ms to keep the seek bar and time text in step. A playback error
 * hands the file to an external player, or offers to install one.
 */
package com.minetra.smarthome.android.camera;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.utils.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends MyBaseActivity implements View.OnClickListener, View.OnTouchListener {

    private static final int DEFAULT_LIST_SIZE = 1;
    private int mSize;
    private Handler handler = new Handler();
    private ImageView iv_full_screen, back_btn;
    private VideoView mVideoView;
    private SeekBar mSeekBar;
    private Button btnPlayPause;
    private TextView tvCurrentTime, tvTotalTime, tv;
    /**
     * mCurrentPosition is in milliseconds; the seek bar, the runnable and the prepare listener all
     * read and write it, so a rebuilt layout resumes at the same point.
     */
    private int mCurrentPosition, mPosition;
    /**
     * mIsPortrait is set before each orientation request and picks the layout in initialWidgets;
     * mIsBarShowing tracks whether the landscape title and button bars are visible.
     */
    private boolean mIsPlaying = false, mIsFling = false, mIsBarShowing = true, mIsPortrait = true;

    private String path;
    private String name;
    private List<String> VIDEO_FILES = new ArrayList<>(DEFAULT_LIST_SIZE);

    private RelativeLayout layout_title;
    private LinearLayout layoutButtonBar;
    /**
     * isCompleted is set when playback reaches the end so the next tick of r rewinds to 0, and it
     * is cleared again when the user drags the seek bar to a point before the end.
     */
    private boolean isCompleted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d("执行", "LocalPlaybackActivity执行到onCreate()这里");
        //状态栏深色
        StatusBarUtils.setStatusTextColor(true, this);
        StatusBarUtils.setStatusBar(VideoPlayerActivity.this,false,false);

        path = getIntent().getStringExtra("videoPath");
        // Strips the directory and the last four characters; "/v/1600000000000.abc" gives name
        // "1600000000000". initialWidgets parses name as a long timestamp for the title, so a
        // non-numeric file name throws NumberFormatException.
        name = path.substring(path.lastIndexOf("/") + 1, path.length() - 4);

        L.d("数据", "屏幕状态----->" + "0000");
        initialWidgets();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Drops any pending tick before the views are rebuilt; onPrepared on the new VideoView
        // restarts polling if playback resumes. The layout follows mIsPortrait, which the click
        // and key handlers set, not newConfig.
        handler.removeCallbacks(r);
        initialWidgets();
    }

    public void setFullscreen() {
        // requestWindowFeature only takes effect before content is set, so this must run before
        // initialWidgets calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //初始化控件
    private void initialWidgets() {
        // Only the portrait layout wires the full-screen button, and only the landscape layout
        // binds the two bars and the touch listener that toggles them, so onTouch uses the bars
        // only when mIsPortrait is false.
        if (mIsPortrait) {
            L.d("数据", "屏幕状态----->" + "11111");
            setContentView(R.layout.activity_local_playback);
            //找控件----竖屏下
            tv = (TextView) findViewById(R.id.tv_title);
            tv.setText(DateUtils.timeStamp2Date(Long.parseLong(name), ""));
            back_btn = (ImageView) findViewById(R.id.back_btn);
            back_btn.setOnClickListener(this);
            iv_full_screen = (ImageView) findViewById(R.id.iv_full_screen);
            mVideoView = (VideoView) findViewById(R.id.videoView);
            mSeekBar = (SeekBar) findViewById(R.id.sbVideo);
            btnPlayPause = (Button) findViewById(R.id.btn_playpause);
            tvCurrentTime = (TextView) findViewById(R.id.txt_current);
            tvTotalTime = (TextView) findViewById(R.id.txt_total);
            //注册点击监听
            iv_full_screen.setOnClickListener(this);
            btnPlayPause.setOnClickListener(this);

        } else {
            L.d("数据", "屏幕状态----->" + "33333");
            setContentView(R.layout.activity_local_playfull);
            //找控件----横屏下
            layout_title = (RelativeLayout) findViewById(R.id.rl_title_bar);
            layoutButtonBar = (LinearLayout) findViewById(R.id.button_bar);
            tv = (TextView) findViewById(R.id.tv_title);
            tv.setText(DateUtils.timeStamp2Date(Long.parseLong(name), ""));
            back_btn = (ImageView) findViewById(R.id.back_btn);
            mVideoView = (VideoView) findViewById(R.id.videoView);
            mSeekBar = (SeekBar) findViewById(R.id.sbVideo);
            btnPlayPause = (Button) findViewById(R.id.btn_playpause);
            tvCurrentTime = (TextView) findViewById(R.id.txt_current);
            tvTotalTime = (TextView) findViewById(R.id.txt_total);

            //注册点击监听
            back_btn.setOnClickListener(this);
            mVideoView.setOnTouchListener(this);
            btnPlayPause.setOnClickListener(this);
        }

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean changed) {
                // changed is true only for user drags; the seek bar max is the duration, so p is a
                // position in milliseconds.
                if (changed) {
                    mVideoView.seekTo(p);
                    mCurrentPosition = p;
                    tvCurrentTime.setText(FormatTime(p));
                    if (p < mVideoView.getDuration()) {
                        isCompleted = false;
                    }
                }
            }
        });

        // Same suffix swap as for name: "/v/1600000000000.abc" plays "/v/1600000000000.mp4".
        mVideoView.setVideoPath(path.substring(0, path.length() - 4) + ".mp4");

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                player_not_support();
                // Returning true marks the error handled, so the VideoView neither shows its own
                // error dialog nor calls the completion listener.
                return true;
            }
        });
        // Seeking before prepare makes the VideoView apply the saved position once the new player
        // is ready.
        mVideoView.seekTo(mCurrentPosition);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                tvTotalTime.setText(FormatTime(mVideoView.getDuration()));
                L.d("执行到这", "TotalTime：" + mVideoView.getDuration());
                // Paused with a saved position, for example rotated while paused at 12000 ms: the
                // view shows that point with the play icon and does not start. At first launch
                // mCurrentPosition is 0, so playback starts at once.
                if (!mIsPlaying && mCurrentPosition > 0) {
                    mSeekBar.setMax(mVideoView.getDuration());
                    mSeekBar.setProgress(mCurrentPosition);
                    tvCurrentTime.setText(FormatTime(mCurrentPosition));
                    btnPlayPause.setBackgroundResource(R.drawable.localplayer_btn_play);
                    return;
                }
                mVideoView.start();
                mIsPlaying = true;
                btnPlayPause.setBackgroundResource(R.drawable.localplayer_btn_pause);
                mSeekBar.setMax(mVideoView.getDuration());
                updateSeekBar();

            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops polling and pins the bar and the time text to the end; isCompleted then
                // makes the first tick after the next play press restart from 0.
                handler.removeCallbacks(r);
                mVideoView.seekTo(mVideoView.getDuration());
                tvCurrentTime.setText(FormatTime(mVideoView.getDuration()));
                mSeekBar.setProgress(mVideoView.getDuration());
                mVideoView.pause();
                isCompleted = true;
                btnPlayPause.setBackgroundResource(R.drawable.localplayer_btn_play);
                mIsPlaying = false;
            }
        });
    }

    Runnable r = new Runnable() {
        @Override
        public void run() {
            // Each tick reads the live position, then takes one of three branches: not playing at
            // position 0 is treated as an unplayable file, not playing elsewhere means paused, and
            // playing reschedules the next tick in 100 ms.
            mCurrentPosition = mVideoView.getCurrentPosition();
            if (isCompleted) {
                mCurrentPosition = 0;
                mVideoView.seekTo(0);
                isCompleted = false;
            }
            mSeekBar.setProgress(mCurrentPosition);
            tvCurrentTime.setText(FormatTime(mCurrentPosition));
            if (!mVideoView.isPlaying() && mCurrentPosition == 0) {

                player_not_support();
            } else if (!mVideoView.isPlaying()) {
                btnPlayPause.setBackgroundResource(R.drawable.localplayer_btn_play);
                mIsPlaying = false;
            } else {
                handler.postDelayed(r, 100);
            }
        }
    };


    private void updateSeekBar() {
        // Posts rather than calling r directly, so the first tick runs on a later turn of the main
        // looper, after the current click or prepare callback returns.
        handler.post(r);
    }

    //时间转换
    private String FormatTime(int milliSeconds) {

        // Example: 754000 ms gives 754 s, which is 12 min 34 s, shown as "12:34". Minutes are
        // taken mod 60, so 3725000 ms (62 min 5 s) shows "02:05" and hours are dropped.
        int second = milliSeconds / 1000;
        int minute = second / 60;
        second = second % 60;
        return String.format("%02d:%02d", minute % 60, second);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // In landscape the back button returns to portrait; in portrait it closes the
                // activity.
                if (!mIsPortrait) {
                    // The flag is set before the orientation request so the rebuild in
                    // onConfigurationChanged inflates the portrait layout.
                    mIsPortrait = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    finish();
                }

                break;
            case R.id.btn_playpause:
                // Pausing also removes the pending tick; resuming restarts polling.
                if (mIsPlaying) {
                    mVideoView.pause();
                    btnPlayPause.setBackgroundResource(R.drawable.localplayer_btn_play);
                    mIsPlaying = false;
                    handler.removeCallbacks(r);
                } else {
                    mVideoView.start();
                    btnPlayPause.setBackgroundResource(R.drawable.localplayer_btn_pause);
                    mIsPlaying = true;
                    updateSeekBar();
                }
                break;
            case R.id.iv_full_screen:
                // Same ordering as the back button: the flag is set first, so the rotation rebuild
                // picks the landscape layout.
                mIsPortrait = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int key, KeyEvent event) {

        // Mirrors the back button; returning true consumes the key so the default back handling
        // does not also run.
        if (KeyEvent.KEYCODE_BACK == key) {
            if (!mIsPortrait) {
                mIsPortrait = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                finish();
            }

            return true;
        } else {
            return super.onKeyDown(key, event);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_UP toggles the bars, so one tap toggles them once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                if (!mIsPortrait) {

                    if (mIsBarShowing) {
                        L.d("数据", "触屏状态----->" + "1111");
                        layout_title.startAnimation(AnimationUtils.loadAnimation(VideoPlayerActivity.this, R.anim.topbar_slide_hide));
                        layout_title.setVisibility(View.INVISIBLE);
                        layoutButtonBar.startAnimation(AnimationUtils.loadAnimation(VideoPlayerActivity.this, R.anim.bottombar_slide_hide));
                        layoutButtonBar.setVisibility(View.INVISIBLE);
                    } else {
                        L.d("数据", "触屏状态----->" + "2222");
                        // Brings both bars above the video view before they slide back in.
                        layoutButtonBar.bringToFront();
                        layout_title.bringToFront();
                        layout_title.startAnimation(AnimationUtils.loadAnimation(VideoPlayerActivity.this, R.anim.topbar_slide_show));
                        layout_title.setVisibility(View.VISIBLE);
                        layoutButtonBar.startAnimation(AnimationUtils.loadAnimation(VideoPlayerActivity.this, R.anim.bottombar_slide_show));
                        layoutButtonBar.setVisibility(View.VISIBLE);
                    }
                    mIsBarShowing = !mIsBarShowing;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Returning true for every event, ACTION_DOWN included, is what lets this listener receive
        // the later ACTION_UP.
        return true;
    }


    //本地无法播放时，交给第三方播放器，未安装则提示去下载
    private void player_not_support() {
        PackageManager packageManager = getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which decides between the install dialog and the direct hand-off.
        Intent intent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
        boolean hasInstalled = intent != null;
        if (!hasInstalled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getString(R.string.dialog_no_app));
            dialog.setMessage(getString(R.string.txt_intent_to_app));
            dialog.setPositiveButton(R.string.Confirm, intent_to_googleplay);
            // Cancel just closes the player, since the file could not be played here.
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.show();
        } else {
            Toast.makeText(this, getString(R.string.txt_intent_to_app), Toast.LENGTH_LONG).show();
            // Opens the rewritten ".mp4" file with a generic video view intent, so the system
            // chooses the handling app, and then closes this activity.
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setDataAndType(Uri.fromFile(new File(path.substring(0, path.length() - 4) + ".mp4")), "video/*");
            startActivity(it);
            finish();
        }
    }

    //跳转到google play
    private DialogInterface.OnClickListener intent_to_googleplay = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Opens the store listing for the same package named in player_not_support, then
            // closes this activity.
            String url = "market://details?id=com.mxtech.videoplayer.ad";
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d("执行", "VideoPlayerActivity执行到onDestroy()这里");
        // Removes every pending callback so r cannot run after the activity is gone; handler is
        // then null, so nothing may post to it after this point.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
