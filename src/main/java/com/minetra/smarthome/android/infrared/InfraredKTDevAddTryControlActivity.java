/*
 * Lets the user try out an air-conditioner remote while adding it. onCreate builds an
 * InfraredKTDevAddTryControlPresenter with this activity as context and view. Clicks on the
 * temperature, mode, volume and power controls are forwarded to the presenter, which reports back
 * through setTemp, setMode, setWind, setSwitch, setTitle and setNextText. State arrives as
 * strings: temperature as whole degrees, mode "0" to "4", wind "0" to "3" and power "0" or "1"; a
 * value outside these changes nothing. The can-use button hands over to addNormalRemote, and next
 * advances the presenter's try counter shown as current/total.
 */
package com.minetra.smarthome.android.infrared;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.presenter.InfraredKTDevAddTryControlPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredKTDevControlView;

/**
 * 添加空调时的试控界面
 */
public class InfraredKTDevAddTryControlActivity extends DarkBaseActivity implements IInfraredKTDevControlView {
    /**
     * Set in onCreate; every click handler except goBack forwards to it.
     */
    public InfraredKTDevAddTryControlPresenter mInfraredKTDevAddTryControlPresenter;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_next)
    public TextView mNext;
    @BindView(R.id.tv_temp_number)
    public TextView mTempNumber;
    @BindView(R.id.iv_plus_temp)
    public ImageView mTempPlus;
    @BindView(R.id.iv_set_mode)
    public ImageView mSetMode;
    @BindView(R.id.iv_set_air_volume)
    public ImageView mSetAirVolume;
    @BindView(R.id.ll_air_conditioning_switch)
    public LinearLayout mSwitch;
    @BindView(R.id.iv_air_conditioning_switch_icon)
    public ImageView mSwitchIcon;
    @BindView(R.id.iv_air_conditioning_switch_txt)
    public TextView mSwitchTxt;
    @BindView(R.id.fl_dev_off)
    public FrameLayout mDevOff;
    @BindView(R.id.iv_minus_temp)
    public ImageView mTempMinus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_conditioning_dev_add_try_control);
        mInfraredKTDevAddTryControlPresenter = new InfraredKTDevAddTryControlPresenter(this, this);
    }

    @Override
    public void setNextText(int current, int total) {
        // For current 2 and total 5, the button reads the try_control_next text followed by
        // "(2/5)".
        mNext.setText(getText(R.string.try_control_next) + "(" + current + "/" + total + ")");
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setTemp(String temp) {
        mTempNumber.setText(temp);
        // 30 and 16 disable plus and minus, and the next value inside each limit re-enables it.
        // This assumes one-degree steps: 30 then 29 restores plus, and 16 then 17 restores minus.
        // Any other value leaves both buttons as they were.
        if (temp.equals("30")) {
            mTempPlus.setImageResource(R.mipmap.img_temp_plus_t);
            mTempPlus.setEnabled(false);
        } else if (temp.equals("16")) {
            mTempMinus.setImageResource(R.mipmap.img_temp_minus_t);
            mTempMinus.setEnabled(false);
        } else if (temp.equals("29")) {
            mTempPlus.setImageResource(R.mipmap.img_temp_plus);
            mTempPlus.setEnabled(true);
        } else if (temp.equals("17")) {
            mTempMinus.setImageResource(R.mipmap.img_temp_minus);
            mTempMinus.setEnabled(true);
        }
    }

    /**
     * Sets the mode icon for codes "0" to "4", which match the cool, hot, auto, wind and hum
     * strings. Only when isClick is true does a short toast name the new mode; with isClick false,
     * only the icon changes.
     */
    @Override
    public void setMode(String mode, boolean isClick) {
        if (mode.equals("0")) {
            mSetMode.setImageResource(R.mipmap.img_mode_refrigeration);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_cool), Toast.LENGTH_SHORT);
                // Places the toast at the top centre with a 250 px downward offset instead of the
                // default bottom position.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        } else if (mode.equals("1")) {
            mSetMode.setImageResource(R.mipmap.img_mode_heating);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_hot), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        } else if (mode.equals("2")) {
            mSetMode.setImageResource(R.mipmap.img_mode_cycle);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_auto), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        } else if (mode.equals("3")) {
            mSetMode.setImageResource(R.mipmap.img_mode_air_supply);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_wind), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        } else if (mode.equals("4")) {
            mSetMode.setImageResource(R.mipmap.img_mode_dehumidification);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_hum), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        }
    }

    /**
     * Follows the same pattern as setMode, for wind codes "0" to "3" with the auto, small, mid and
     * big icons and strings. Any other code changes nothing and shows no toast.
     */
    @Override
    public void setWind(String wind, boolean isClick) {
        if (wind.equals("0")) {
            mSetAirVolume.setImageResource(R.mipmap.img_wind_auto);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.infrared_wind_volume) + ":" + getString(R.string.infrared_wind_volume_auto), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        } else if (wind.equals("1")) {
            mSetAirVolume.setImageResource(R.mipmap.img_wind_small);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.infrared_wind_volume) + ":" + getString(R.string.infrared_wind_volume_small), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        } else if (wind.equals("2")) {
            mSetAirVolume.setImageResource(R.mipmap.img_wind_mid);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.infrared_wind_volume) + ":" + getString(R.string.infrared_wind_volume_mid), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        } else if (wind.equals("3")) {
            mSetAirVolume.setImageResource(R.mipmap.img_wind_big);
            if (isClick) {
                Toast toast = Toast.makeText(this, getString(R.string.infrared_wind_volume) + ":" + getString(R.string.infrared_wind_volume_big), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
                toast.show();
            }
        }
    }

    /**
     * Switches the screen between off ("0") and on ("1"). Off shows the mDevOff overlay, uses the
     * black switch background with white text and disables the temperature, mode and volume
     * controls; on reverses each of these. Any other value leaves the screen unchanged.
     */
    @Override
    public void setSwitch(String state) {
        if (state.equals("0")) {
            mDevOff.setVisibility(View.VISIBLE);
            Drawable drawable = this.getResources().getDrawable(R.drawable.shape_bgblack_corner);
            mSwitch.setBackground(drawable);
            mSwitchIcon.setImageResource(R.mipmap.img_air_switch_off);
            mSwitchTxt.setTextColor(Color.parseColor("#FFFFFF"));
            // Disabled views deliver no clicks, so while the device is off the temperature, mode
            // and volume handlers do not reach the presenter.
            mTempPlus.setEnabled(false);
            mTempMinus.setEnabled(false);
            mSetMode.setEnabled(false);
            mSetAirVolume.setEnabled(false);
        } else if (state.equals("1")) {
            mDevOff.setVisibility(View.GONE);
            Drawable drawable = this.getResources().getDrawable(R.drawable.shape_bgyellow_corner);
            mSwitch.setBackground(drawable);
            mSwitchIcon.setImageResource(R.mipmap.img_air_switch);
            mSwitchTxt.setTextColor(Color.parseColor("#333333"));
            mTempPlus.setEnabled(true);
            mTempMinus.setEnabled(true);
            mSetMode.setEnabled(true);
            mSetAirVolume.setEnabled(true);
        }
    }

    /**
     * Also part of IInfraredKTDevControlView, so code holding the view can close the screen as
     * well as the back icon.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_plus_temp)
    public void plusTemp() {
        mInfraredKTDevAddTryControlPresenter.plusTemp();
    }

    @OnClick(R.id.iv_minus_temp)
    public void minusTemp() {
        mInfraredKTDevAddTryControlPresenter.minusTemp();
    }

    /**
     * This no-argument click handler is separate from setMode(String, boolean), which only
     * redraws; this one asks the presenter to act on the mode control.
     */
    @OnClick(R.id.iv_set_mode)
    public void setMode() {
        mInfraredKTDevAddTryControlPresenter.setMode();
    }

    @OnClick(R.id.iv_set_air_volume)
    public void setAirVolume() {
        mInfraredKTDevAddTryControlPresenter.setAirVolume();
    }

    /**
     * Distinct from setSwitch(String): this handler asks the presenter to act on the power
     * control, and the redraw comes back through the String overload.
     */
    @OnClick(R.id.ll_air_conditioning_switch)
    public void setSwitch() {
        mInfraredKTDevAddTryControlPresenter.controlSwitch();
    }

    @OnClick(R.id.tv_can_use)
    public void addDev() {
        mInfraredKTDevAddTryControlPresenter.addNormalRemote();
    }

    /**
     * Advances the presenter's try-control counter.
     */
    @OnClick(R.id.tv_next)
    public void tryNext() {
        mInfraredKTDevAddTryControlPresenter.plusTryControl();
    }

}
