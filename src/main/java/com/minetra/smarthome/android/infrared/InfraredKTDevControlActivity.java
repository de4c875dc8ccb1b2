/*
 * Runs an infrared air-conditioner control screen. Each button tap is forwarded to the presenter.
 * The presenter pushes state back through setTitle, setTemp, setMode, setWind and setSwitch, which
 * redraw the bound views. State arrives as strings: temperature as its number text, mode codes "0"
 * to "4", wind codes "0" to "3", and power "0" or "1". Any other code leaves the icons untouched.
 * The setters dereference the bound view fields, so those fields must be bound before the
 * presenter calls back.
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
import com.minetra.smarthome.android.infrared.presenter.InfraredKTDevControlPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredKTDevControlView;

public class InfraredKTDevControlActivity extends DarkBaseActivity implements IInfraredKTDevControlView {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_temp_number)
    public TextView mTempNumber;
    @BindView(R.id.iv_plus_temp)
    public ImageView mTempPlus;
    @BindView(R.id.iv_minus_temp)
    public ImageView mTempMinus;
    @BindView(R.id.iv_set_mode)
    public ImageView mSetMode;
    @BindView(R.id.iv_set_air_volume)
    public ImageView mSetAirVolume;
    @BindView(R.id.fl_dev_off)
    public FrameLayout mDevOff;
    @BindView(R.id.ll_air_conditioning_switch)
    public LinearLayout mSwitch;
    @BindView(R.id.iv_air_conditioning_switch_icon)
    public ImageView mSwitchIcon;
    @BindView(R.id.iv_air_conditioning_switch_txt)
    public TextView mSwitchTxt;

    public InfraredKTDevControlPresenter mInfraredKTDevControlPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_conditioning_control);
        // Every tap handler below dereferences this field, so it is created in onCreate, after the
        // layout is set and before the user can interact with the screen.
        mInfraredKTDevControlPresenter = new InfraredKTDevControlPresenter(this, this);
    }

    /**
     * 设置设备标题
     */
    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 设置温度
     */
    @Override
    public void setTemp(String text) {
        // The text is shown verbatim, but the checks below are exact string matches, so "30" hits
        // the upper-limit branch while "30.0" or " 30" does not; a null text throws at the first
        // equals.
        mTempNumber.setText(text);
        // 30 and 16 are the edge values: reaching either disables that direction's button and
        // swaps in its alternate image.
        if (text.equals("30")) {
            mTempPlus.setImageResource(R.mipmap.img_temp_plus_t);
            mTempPlus.setEnabled(false);
        } else if (text.equals("16")) {
            mTempMinus.setImageResource(R.mipmap.img_temp_minus_t);
            mTempMinus.setEnabled(false);
        } else if (text.equals("29")) {
            mTempPlus.setImageResource(R.mipmap.img_temp_plus);
            mTempPlus.setEnabled(true);
        } else if (text.equals("17")) {
            mTempMinus.setImageResource(R.mipmap.img_temp_minus);
            mTempMinus.setEnabled(true);
        }
    }

    @Override
    public void setNextText(int stringId, int string) {

    }

    /**
     * 设置模式
     */
    @Override
    public void setMode(String text, boolean showTip) {
        // Each code selects an icon; for example, "0" selects the refrigeration icon and the cool
        // label. With showTip false only the icon changes, so a silent refresh can reuse this
        // method without popping a toast.
        if (text.equals("0")) {
            mSetMode.setImageResource(R.mipmap.img_mode_refrigeration);
            if (showTip) {
                // The toast text is the mode label, a colon and the label of the chosen mode, both
                // read from string resources.
                Toast mToast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_cool), Toast.LENGTH_SHORT);
                // TOP|CENTER with a y offset of 250 pixels places the toast horizontally centred,
                // 250 px below the top of the screen.
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();
            }
        } else if (text.equals("1")) {
            mSetMode.setImageResource(R.mipmap.img_mode_heating);
            if (showTip) {
                Toast mToast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_hot), Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();
            }
        } else if (text.equals("2")) {
            mSetMode.setImageResource(R.mipmap.img_mode_cycle);
            if (showTip) {
                Toast mToast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_auto), Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();
            }
        } else if (text.equals("3")) {
            mSetMode.setImageResource(R.mipmap.img_mode_air_supply);
            if (showTip) {
                Toast mToast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_wind), Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();
            }
        } else if (text.equals("4")) {
            mSetMode.setImageResource(R.mipmap.img_mode_dehumidification);
            if (showTip) {
                Toast mToast = Toast.makeText(this, getString(R.string.mode) + ":" + getString(R.string.infrared_mode_hum), Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();
            }
        }
    }

    /**
     * 设置风速
     */
    @Override
    public void setWind(String text, boolean showTip) {
        // Wind codes follow the same pattern as setMode: "0" auto, "1" small, "2" mid, "3" big,
        // each with an optional toast.
        if (text.equals("0")) {
            mSetAirVolume.setImageResource(R.mipmap.img_wind_auto);
            if (showTip) {
                Toast mToast = Toast.makeText(this, getString(R.string.infrared_wind_volume) + ":" + getString(R.string.infrared_wind_volume_auto), Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();
            }
        } else if (text.equals("1")) {
            mSetAirVolume.setImageResource(R.mipmap.img_wind_small);
            if (showTip) {
                Toast mToast = Toast.makeText(this, getString(R.string.infrared_wind_volume) + ":" + getString(R.string.infrared_wind_volume_small), Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();
            }
        } else if (text.equals("2")) {
            mSetAirVolume.setImageResource(R.mipmap.img_wind_mid);
            if (showTip) {
                Toast mToast = Toast.makeText(this, getString(R.string.infrared_wind_volume) + ":" + getString(R.string.infrared_wind_volume_mid), Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();

            }
        } else if (text.equals("3")) {
            mSetAirVolume.setImageResource(R.mipmap.img_wind_big);
            if (showTip) {
                Toast mToast = Toast.makeText(this, getString(R.string.infrared_wind_volume) + ":" + getString(R.string.infrared_wind_volume_big), Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 250);//top position
                mToast.show();
            }
        }
    }

    /**
     * 设置开/关机
     */
    @Override
    public void setSwitch(String text) {
        // "0" draws the off state: the mDevOff overlay is shown, the switch gets the dark
        // background and white text, and the four control buttons are disabled so taps on them
        // never reach the presenter.
        if (text.equals("0")) {
            mDevOff.setVisibility(View.VISIBLE);
            Drawable bk = getResources().getDrawable(R.drawable.shape_bgblack_corner);
            mSwitch.setBackground(bk);
            mSwitchIcon.setImageResource(R.mipmap.img_air_switch_off);
            mSwitchTxt.setTextColor(Color.parseColor("#FFFFFF"));
            mTempPlus.setEnabled(false);
            mTempMinus.setEnabled(false);
            mSetMode.setEnabled(false);
            mSetAirVolume.setEnabled(false);
        } else if (text.equals("1")) {
            // "1" reverses every change of the off branch: the overlay is removed from layout with
            // GONE, the yellow background and dark text are applied, and all four controls are
            // re-enabled. Any other code changes nothing.
            mDevOff.setVisibility(View.GONE);
            Drawable bk = getResources().getDrawable(R.drawable.shape_bgyellow_corner);
            mSwitch.setBackground(bk);
            mSwitchIcon.setImageResource(R.mipmap.img_air_switch);
            mSwitchTxt.setTextColor(Color.parseColor("#333333"));
            mTempPlus.setEnabled(true);
            mTempMinus.setEnabled(true);
            mSetMode.setEnabled(true);
            mSetAirVolume.setEnabled(true);
        }

    }

    /**
     * 增加温度
     */
    @OnClick(R.id.iv_plus_temp)
    public void plusTemp() {
        // Tap handlers only delegate and change no view state themselves; the screen changes only
        // when the presenter calls back into the setters above.
        mInfraredKTDevControlPresenter.plusTemp();
    }

    /**
     * 减小温度
     */
    @OnClick(R.id.iv_minus_temp)
    public void minusTemp() {
        mInfraredKTDevControlPresenter.minusTemp();
    }

    /**
     * 设置模式
     */
    @OnClick(R.id.iv_set_mode)
    public void setMode() {
        mInfraredKTDevControlPresenter.setMode();
    }

    /**
     * 设置风速
     */
    @OnClick(R.id.iv_set_air_volume)
    public void setAirVolume() {
        mInfraredKTDevControlPresenter.setAirVolume();
    }

    /**
     * 设置开关机
     */
    @OnClick(R.id.ll_air_conditioning_switch)
    public void setSwitch() {
        // This no-argument setSwitch is the tap handler; the setSwitch(String) overload above is
        // the render callback the presenter uses.
        mInfraredKTDevControlPresenter.controlSwitch();
    }

    /**
     * 删除设备
     */
    @OnClick(R.id.tv_more)
    public void removeDev() {
        // The handler is bound to the tv_more view, so that tap leads to the presenter's
        // removeDevice.
        mInfraredKTDevControlPresenter.removeDevice();
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        // Marked @Override, so the same back action can also be reached through the view
        // interface, not only from the iv_back tap.
        onBackPressed();
    }

}
