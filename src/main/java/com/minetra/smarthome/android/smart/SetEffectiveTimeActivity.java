/*
 * Builds a scene precondition saying when an automation may run: a city, a start and end time, a
 * repeat pattern, a fixed time interval and the current user's time zone. Four mutually exclusive
 * checkboxes pick the time window. The three presets set start and end directly, while the custom
 * box takes them from CustomSetTimeActivity under request 2. SetRepeatActivity supplies the repeat
 * pattern under request 1. goNext packs the fields as they stand into a PreCondition and returns
 * it as the "pre" extra with result code 1, so the last choice made wins.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.device.SetRepeatActivity;

public class SetEffectiveTimeActivity extends MyBaseActivity {

    @BindView(R.id.city_name)
    public TextView mCityName;
    @BindView(R.id.checkbox_all_day)
    public CheckBox mAllDay;
    @BindView(R.id.checkbox_day_time)
    public CheckBox mDayTime;
    @BindView(R.id.checkbox_night_time)
    public CheckBox mNightTime;
    @BindView(R.id.checkbox_set_yoursalf)
    public CheckBox mCustom;
    @BindView(R.id.tv_set_repeat)
    public TextView mRepeat;
    @BindView(R.id.tv_set_yoursalf_text)
    public TextView mCustomTime;

    /**
     * The window defaults match the all-day preset, so pressing next without touching anything
     * yields 00:00 to 23:59 with the default pattern.
     */
    private String loops ="0000000";
    private String loopsStr ="";
    private String start ="00:00";
    private String end ="23:59";
    private String timeInterval ="1";
    /**
     * Read once, when the activity object is created, from the SDK's current user.
     */
    private String timeZoneId = TuyaHomeSdk.getUserInstance().getUser().getTimezoneId();
    public PreConditionExpr preConExpr = new PreConditionExpr();
    public PreCondition preCon=new PreCondition();
    public long cityId;
    public String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effective_time_set);
        // City id and name come from saved preferences and are read only here; goNext copies them
        // into the expression unchanged.
        cityId = PreferencesUtil.getLong("CityId");
        cityName = PreferencesUtil.getString("CurrentCity");
        mCityName.setText(cityName);
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        this.onBackPressed();
    }
    @OnClick(R.id.tv_more)
    public void goNext(){
        preConExpr.setCityId(String.valueOf(cityId));
        preConExpr.setCityName(cityName);
        preConExpr.setStart(start);
        preConExpr.setEnd(end);
        preConExpr.setLoops(loops);
        preConExpr.setTimeInterval(timeInterval);
        preConExpr.setTimeZoneId(timeZoneId);
        preCon.setExpr(preConExpr);
        Intent intent = new Intent();
        intent.putExtra("pre",preCon);
        // Result code 1 is set before onBackPressed finishes the activity, so the caller receives
        // this intent.
        setResult(1,intent);
        goBack();
    }

    @OnClick(R.id.tv_set_repeat)
    public void goSetRepeat(){
        Intent intent = new Intent(this, SetRepeatActivity.class);
        ActivityUtils.startActivityForResult(this,intent,1,0,false);
    }
    /**
     * The tap has already toggled the box before this runs. setChoose forces it back on, so
     * tapping a checked box leaves it checked instead of clearing it.
     */
    @OnClick(R.id.checkbox_all_day)
    public void chooseAllDay(){
        setChoose(mAllDay);
    }
    @OnClick(R.id.checkbox_day_time)
    public void chooseDayTime(){
        setChoose(mDayTime);
    }
    @OnClick(R.id.checkbox_night_time)
    public void chooseNightTime(){
        setChoose(mNightTime);
    }
    @OnClick(R.id.checkbox_set_yoursalf)
    public void chooseCustom(){
        // The custom box is checked only when request 2 returns with data; until then the earlier
        // choice, start and end keep their last values. The tap has already toggled the box, so undo it.
        mCustom.setChecked(!mCustom.isChecked());
        Intent intent = new Intent(this, CustomSetTimeActivity.class);
        ActivityUtils.startActivityForResult(this,intent,2,0,false);
    }

    /**
     * Keeps exactly one of the four boxes checked. For example, day time sets start 06:00 and end
     * 18:00, while night time gives 18:00 to 06:00, an end earlier than the start. The custom
     * branch leaves start and end alone because onActivityResult stores them just before calling
     * it.
     */
    public void setChoose(CheckBox view){
        if (view == mAllDay){
            mAllDay.setChecked(true);
            mDayTime.setChecked(false);
            mNightTime.setChecked(false);
            mCustom.setChecked(false);
            start ="00:00";
            end="23:59";
        }
        if (view == mDayTime){
            mAllDay.setChecked(false);
            mDayTime.setChecked(true);
            mNightTime.setChecked(false);
            mCustom.setChecked(false);
            start="06:00";
            end="18:00";
        }
        if (view == mNightTime){
            mAllDay.setChecked(false);
            mDayTime.setChecked(false);
            mNightTime.setChecked(true);
            mCustom.setChecked(false);
            start="18:00";
            end="06:00";
        }
        if (view == mCustom){
            mAllDay.setChecked(false);
            mDayTime.setChecked(false);
            mNightTime.setChecked(false);
            mCustom.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves every choice as it was; resultCode is not checked, so any non-null
        // data is applied.
        if (data == null) {
            return;
        }
        switch (requestCode){
            case 1:
                // loops takes the returned extra as it is, while the visible label changes only
                // when a non-empty loopsStr comes back.
                loops = data.getStringExtra("loopsInt");
                if (!TextUtils.isEmpty(data.getStringExtra("loopsStr"))){
                    loopsStr = data.getStringExtra("loopsStr");
                    mRepeat.setText(loopsStr);
                }
                break;
            case 2 :
                start = data.getStringExtra("startTime");
                end = data.getStringExtra("endTime");
                setChoose(mCustom);
                // For example, start "08:00" and end "20:30" appear as "08:00 - 20:30".
                mCustomTime.setText(start + " - " + end);
                break;
            default:
                break;
        }
    }
}
