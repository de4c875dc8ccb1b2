/*
 * Screen for controlling a light group. A LightGroupPresenter created in onCreate supplies the
 * title and handles the switch, timing and more clicks. It calls back through the ILightGroupView
 * methods to show the closed or single-color state. Results from screens it opens come back
 * through onActivityResult, which can rename the title or close this screen. onDestroy is
 * forwarded to the presenter after the base class has run.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.device.common.LightGroupPresenter;

public class LightGroupActivity extends DarkBaseActivity implements ILightGroupView
{
    @BindView(R.id.tv_title)
    public TextView                mTitle;
    @BindView(R.id.iv_light_bg)
    public ImageView               mLightBg;
    @BindView(R.id.iv_light_open)
    public ImageView               mLightOpen;
    @BindView(R.id.iv_light)
    public ImageView               mLightSwitch;
    @BindView(R.id.ll_single_color_mode)
    public LinearLayout            mSingleColorSpace;
    @BindView(R.id.sb_single_color_bright_value)
    public SeekBar                 mSingleBrSeekBar;
    @BindView(R.id.tv_single_color_brightness_value)
    public TextView                mSingleBrightValue;
    /**
     * Created in onCreate. Every click handler and initTitle dereference it, so none of them may
     * run before onCreate.
     */
    public LightGroupPresenter mLightGroupPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initTitle below writes into mTitle, so the layout containing tv_title is set before it
        // runs.
        setContentView(R.layout.activity_light_group);
        mLightGroupPresenter = new LightGroupPresenter(this, this);

        initTitle();
    }

    private void initTitle()
    {
        mTitle.setText(mLightGroupPresenter.getTitle());
    }

    /**
     * Re-reads the title from the presenter, so the header shows whatever name the presenter
     * currently holds.
     */
    public void devInfoUpdateView()
    {
        initTitle();
    }

    @Override
    public void showCloseView()
    {
        mLightOpen.setVisibility(View.GONE);
        mLightBg.setVisibility(View.GONE);
        mSingleColorSpace.setVisibility(View.GONE);
        mLightSwitch.setImageResource(R.mipmap.img_light_close);
    }

    @Override
    public void showSingleColorView()
    {
        mSingleColorSpace.setVisibility(View.VISIBLE);
        mLightOpen.setVisibility(View.VISIBLE);
        mLightBg.setVisibility(View.GONE);
    }

    /**
     * Hands the brightness bar to the caller; this class sets no listener on it itself.
     */
    @Override
    public SeekBar getSingleColorSeekBarView()
    {
        return mSingleBrSeekBar;
    }

    @Override
    public TextView getSingleColorTextView()
    {
        return mSingleBrightValue;
    }

    /**
     * color must be a string that Color.parseColor accepts, such as "#FF8800". Other formats throw
     * IllegalArgumentException.
     */
    public void setLightBg(String color)
    {
        mLightBg.setColorFilter(Color.parseColor(color));
    }

    @OnClick(R.id.iv_back)
    public void goBack()
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore()
    {
        mLightGroupPresenter.goDeviceInfoActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 brings the group's new name; request 1 with result code 1 closes this screen too.
        if (resultCode == 2)
        {
            // The presenter's title is updated first so that initTitle displays the new name.
            mLightGroupPresenter.setTitle(data.getStringExtra("groupName"));
            initTitle();
        }
        if (resultCode != 1)
        {
            return;
        }
        // Example: requestCode 1 with resultCode 1 runs goBack. resultCode 2 only renames the
        // group and then stops at the check above, because 2 is not 1.
        if (requestCode == 1)
        {
            L.d("执行到这", "返回首页");
            goBack();
        }
    }

    @OnClick(R.id.iv_light)
    public void onClickSwitch()
    {
        mLightGroupPresenter.onClickSwitch();
    }

    @OnClick(R.id.iv_switch_settime)
    public void onClickToAddtimimg()
    {
        mLightGroupPresenter.goAddTimingActivity();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The presenter is told only after the base class has finished onDestroy.
        mLightGroupPresenter.onDestroy();
    }
}
