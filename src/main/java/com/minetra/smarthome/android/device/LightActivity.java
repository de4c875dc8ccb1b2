/*
 * Light control screen. It owns the bound views and chooses which panels are visible, while
 * LightPresenter, created in onCreate with this activity passed for both arguments, is called for
 * every device action. Taps on the switch and the three mode buttons first restyle the view and
 * then call the presenter. Calls through ILightView show on/off, offline and single-colour states
 * and expose the brightness widgets. Every colour string passes through Color.parseColor, which
 * throws IllegalArgumentException on a malformed value.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.base.widget.SeekBarColorPicker;
import com.minetra.smarthome.android.device.common.LightPresenter;

public class LightActivity extends DarkBaseActivity implements ILightView {

    public static final String INTENT_DEVID = "intent_devid";

    /**
     * Tap target for on/off. Its image switches between the open and closed icons depending on the
     * state shown.
     */
    @BindView(R.id.iv_light)
    public ImageView mLightSwitch;
    @BindView(R.id.iv_light_bg)
    public ImageView mLightBg;
    /**
     * Shown only by showSingleColorView; every other state method hides it.
     */
    @BindView(R.id.iv_light_open)
    public ImageView mLightOpen;
    @BindView(R.id.tv_title)
    public TextView mTitle;

    @BindView(R.id.tv_white_mode)
    public TextView mTvWhite;
    @BindView(R.id.tv_color_mode)
    public TextView mTvColor;
    @BindView(R.id.tv_scenes_mode)
    public TextView mTvScene;
    @BindView(R.id.iv_white_mode)
    public ImageView mIvWhite;
    @BindView(R.id.iv_color_mode)
    public ImageView mIvColoer;
    @BindView(R.id.iv_scenes_mode)
    public ImageView mIvScene;
    @BindView(R.id.sb_bright_value)
    public SeekBar mBrSeekBar;
    @BindView(R.id.sb_single_color_bright_value)
    public SeekBar mSingleBrSeekBar;
    @BindView(R.id.sb_saturation_value)
    public SeekBar mSaSeekBar;
    @BindView(R.id.tv_single_color_brightness_value)
    public TextView mSingleBrightValue;
    @BindView(R.id.tv_brightness_value)
    public TextView mBrightValue;
    @BindView(R.id.tv_saturation_value)
    public TextView mSaturationValue;
    /**
     * Single-colour brightness panel, visible only in white mode and in the single-colour state.
     */
    @BindView(R.id.ll_single_color_mode)
    public LinearLayout mSingleColorSpace;
    @BindView(R.id.ll_on_show)
    public LinearLayout mOnShow;
    @BindView(R.id.ll_color_mode_set)
    public LinearLayout mllColor;
    /**
     * Colour wheel, visible together with mllColor only in colour mode.
     */
    @BindView(R.id.colorDisk)
    public SeekBarColorPicker colorPicker;
    @BindView(R.id.rv_scene_mode)
    public RecyclerView mRecyclerView;
    /**
     * Offline overlay toggled by showOffLine; mNetworkTip holds its reason text.
     */
    @BindView(R.id.v_off_line)
    public FrameLayout mOffLine;
    @BindView(R.id.network_tip)
    public TextView mNetworkTip;

    public LightPresenter mLightPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light);
        // Created after setContentView and before initTitle, which needs the presenter to supply
        // the title.
        mLightPresenter = new LightPresenter(this, this);
        initTitle();
    }

    private void initTitle() {
        mTitle.setText(mLightPresenter.getTitle());
    }


    @Override
    public void devInfoUpdateView() {
        // Re-reads the title from the presenter so that changed device info is shown.
        initTitle();
    }

    @Override
    public void showOpenView(String color) {
        // Hides all mode panels and shows only the tinted background and mOnShow. For example,
        // "#ff8800" tints the background orange.
        setViewGone(mSingleColorSpace);
        setViewGone(mRecyclerView);
        setViewGone(mLightOpen);
        setViewGone(colorPicker);
        setViewGone(mllColor);
        setViewVisible(mLightBg);
        setViewVisible(mOnShow);
        mLightSwitch.setImageResource(R.mipmap.img_light_icon);
        mLightBg.setColorFilter(Color.parseColor(color));
    }

    @Override
    public void showCloseView() {
        // Hides every panel, including the background, and the bottom mode buttons keep their
        // current highlight.
        setViewGone(mRecyclerView);
        setViewGone(mLightOpen);
        setViewGone(mOnShow);
        setViewGone(mLightBg);
        setViewGone(colorPicker);
        setViewGone(mllColor);
        setViewGone(mSingleColorSpace);
        mLightSwitch.setImageResource(R.mipmap.img_light_close);
    }

    @Override
    public void showSingleColorView() {
        // Leaves the scene list and the switch icon unchanged.
        mSingleColorSpace.setVisibility(View.VISIBLE);
        mLightOpen.setVisibility(View.VISIBLE);
        mOnShow.setVisibility(View.GONE);
        mLightBg.setVisibility(View.GONE);
        colorPicker.setVisibility(View.GONE);
        mllColor.setVisibility(View.GONE);
    }

    @Override
    public SeekBar getSingleColorSeekBarView() {
        // The single-colour seek bar and label are handed out through these two getters rather
        // than found by id.
        return mSingleBrSeekBar;
    }

    @Override
    public TextView getSingleColorTextView() {
        return mSingleBrightValue;
    }

    /***
     * 底部按钮状态设置
     */
    public void showModeView() {
        // Resets all three mode buttons to the grey inactive look.
        mIvWhite.setImageResource(R.mipmap.img_whitelight_close);
        mTvWhite.setTextColor(Color.parseColor("#888888"));
        mIvColoer.setImageResource(R.mipmap.img_colorlight_close);
        mTvColor.setTextColor(Color.parseColor("#888888"));
        mIvScene.setImageResource(R.mipmap.img_sceneslight_close);
        mTvScene.setTextColor(Color.parseColor("#888888"));
    }

    /**
     * Each of the three mode methods shows one panel, highlights one button in white and greys the
     * other two. White shows the brightness panel over the background, colour shows the picker and
     * its settings with the background hidden, and scene shows the list over the background.
     */
    public void setWhiteModeIcon() {
        setViewVisible(mSingleColorSpace);
        setViewGone(mRecyclerView);
        mLightOpen.setVisibility(View.GONE);
        colorPicker.setVisibility(View.GONE);
        mllColor.setVisibility(View.GONE);
        mLightBg.setVisibility(View.VISIBLE);
        mLightSwitch.setImageResource(R.mipmap.img_light_icon);
        mIvWhite.setImageResource(R.mipmap.img_whitelight_open);
        mTvWhite.setTextColor(Color.parseColor("#ffffff"));
        mIvColoer.setImageResource(R.mipmap.img_colorlight_close);
        mTvColor.setTextColor(Color.parseColor("#888888"));
        mIvScene.setImageResource(R.mipmap.img_sceneslight_close);
        mTvScene.setTextColor(Color.parseColor("#888888"));
    }

    @Override
    public void setColorModeIcon() {
        setViewGone(mSingleColorSpace);
        setViewGone(mRecyclerView);
        mLightOpen.setVisibility(View.GONE);
        colorPicker.setVisibility(View.VISIBLE);
        mllColor.setVisibility(View.VISIBLE);
        mLightBg.setVisibility(View.GONE);
        mLightSwitch.setImageResource(R.mipmap.img_light_icon);
        mIvWhite.setImageResource(R.mipmap.img_whitelight_close);
        mTvWhite.setTextColor(Color.parseColor("#888888"));
        mIvColoer.setImageResource(R.mipmap.img_colorlight_open);
        mTvColor.setTextColor(Color.parseColor("#ffffff"));
        mIvScene.setImageResource(R.mipmap.img_sceneslight_close);
        mTvScene.setTextColor(Color.parseColor("#888888"));
    }

    public void setSceneModeIcon() {
        setViewVisible(mRecyclerView);
        setViewGone(mSingleColorSpace);
        mLightOpen.setVisibility(View.GONE);
        colorPicker.setVisibility(View.GONE);
        mllColor.setVisibility(View.GONE);
        mLightBg.setVisibility(View.VISIBLE);
        // Of the three mode methods, only this one also forces the switch visible.
        mLightSwitch.setVisibility(View.VISIBLE);
        mLightSwitch.setImageResource(R.mipmap.img_light_icon);
        mIvWhite.setImageResource(R.mipmap.img_whitelight_close);
        mTvWhite.setTextColor(Color.parseColor("#888888"));
        mIvColoer.setImageResource(R.mipmap.img_colorlight_close);
        mTvColor.setTextColor(Color.parseColor("#888888"));
        mIvScene.setImageResource(R.mipmap.img_sceneslight_open);
        mTvScene.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void setLightBg(String color) {
        mLightBg.setColorFilter(Color.parseColor(color));
    }

    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    /**
     * Defers only to the base behaviour; goBack and the result handler both end up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showOffLine(boolean show, String reason) {
        // Visibility changes only when it differs from the requested state. The reason text is
        // written only when the overlay becomes visible, so a second show call while the overlay
        // is up keeps the first reason.
        if (show) {
            if (mOffLine.getVisibility() != View.VISIBLE) {
                mOffLine.setVisibility(View.VISIBLE);
                mNetworkTip.setText(reason);
            }

        } else {
            if (mOffLine.getVisibility() != View.GONE) {
                mOffLine.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_more)
    public void goMore() {
        mLightPresenter.goDeviceInfoActivity();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is checked first. Only resultCode 1 together with requestCode 1 closes this
        // screen, and data is never read.
        switch (resultCode) {
            case 1:
                if (requestCode == 1) {
                    //返回到首页
                    L.d("执行到这", "返回首页");
                    goBack();
                }
                break;
        }
    }

    @OnClick(R.id.iv_light)
    public void onClickSwitch() {
        mLightPresenter.onClickSwitch();
    }

    /**
     * Both the text and the icon of each mode button trigger the same handler.
     */
    @OnClick({R.id.tv_white_mode, R.id.iv_white_mode})
    public void onClickSetWhiteMode() {
        // The background takes a fixed tint, and the view is switched before the presenter is
        // told.
        mLightBg.setColorFilter(Color.parseColor("#b7b75c"));
        setWhiteModeIcon();
        mLightPresenter.onClickWhiteMode();
    }

    @OnClick({R.id.tv_color_mode, R.id.iv_color_mode})
    public void onClickSetColorMode() {
        setColorModeIcon();
        mLightPresenter.onClickColorMode();
        // Passes the brightness and saturation bars, their labels and the picker to the presenter
        // after the mode change.
        mLightPresenter.showColorModePopWindow(mBrightValue, mBrSeekBar, mSaturationValue, mSaSeekBar, colorPicker);
    }

    /**
     * Same view setup as onClickSetColorMode, but without calling onClickColorMode on the
     * presenter.
     */
    public void showColorMode() {
        setColorModeIcon();
        mLightPresenter.showColorModePopWindow(mBrightValue, mBrSeekBar, mSaturationValue, mSaSeekBar, colorPicker);
    }

    @OnClick({R.id.tv_scenes_mode, R.id.iv_scenes_mode})
    public void onClickSetScenesMode() {
        setSceneModeIcon();
        mLightPresenter.onClickScenesMode();
        // Passes the scene list to the presenter after setSceneModeIcon has made it visible.
        mLightPresenter.showSceneModePopWindow(mRecyclerView);
    }

    @OnClick(R.id.tv_add_timing)
    public void onClickToAddtimimg(){
        mLightPresenter.goAddTimingActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter teardown runs after the activity's own onDestroy.
        mLightPresenter.onDestroy();
    }


}
