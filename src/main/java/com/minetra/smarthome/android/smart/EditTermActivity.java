/*
 * Lets the user define one weather condition for a scene and hands it back to the caller as an
 * activity result. The caller's RequestCode sets the mode. Code 0 shows two wheels for a
 * temperature rule. Codes 1 to 5 show a single-choice list filled from the ConditionListBean's
 * enum options. On each resume getData reads the bean again. goNext combines the current selection
 * with mPlaceFacadeBean into a SceneCondition. Tapping the city label starts a location pick, and
 * the returned coordinates go to EditTermPresenter.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.bean.scene.condition.property.EnumProperty;
import com.tuya.smart.home.sdk.bean.scene.condition.property.ValueProperty;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.EnumRule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.ValueRule;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.widget.WheelView;
import com.minetra.smarthome.android.smart.presenter.EditTermPresenter;

import java.util.ArrayList;
import java.util.List;

public class EditTermActivity extends MyBaseActivity implements IEditTermView {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.ll_choose_temp)
    public LinearLayout mChooseTemp;
    @BindView(R.id.wv_timing_hour)
    public WheelView wvHour;
    @BindView(R.id.wv_timing_minute)
    public WheelView wvminute;
    @BindView(R.id.tv_temp_unit)
    public TextView mTempUnit;
    @BindView(R.id.rv_data_list)
    public RecyclerView mDataListView;
    @BindView(R.id.city_name)
    public TextView mCityName;

    /**
     * Starts as an empty condition. Only goNext replaces it, and only for request codes 0 to 5, so
     * any other code returns this empty one.
     */
    public SceneCondition mCondition = new SceneCondition();

    private BaseRecyclerAdapter<String> adapter;

    private EditTermPresenter mEditTermPresenter;

    /**
     * Mode chosen by the caller. 0 shows the temperature wheels, and 1 to 5 choose which enum keys
     * getData lists. It is 0 when the RequestCode extra is absent.
     */
    private int reqCode;

    private ConditionListBean conditionListBean;

    /**
     * The wheel choices as display strings. Both stay empty until showWVView runs, and onResume
     * treats an empty selectedMinute as the sign that the wheels still need setting up.
     */
    private String selectedHour = "";

    private String selectedMinute = "";

    /**
     * Rows of the list mode. getData clears and refills it on every resume, so a position always
     * maps to the same enum key for a given mode.
     */
    private List<String> dataList = new ArrayList<>();

    public String termType;

    public String termName;

    /**
     * Positions of checked rows. Each click clears it before adding, so it holds at most one
     * position and the list behaves as single-choice.
     */
    public ArrayList<Integer> isCheck = new ArrayList<>();

    /**
     * The location passed into every weather condition goNext builds. setPlaceFacadeBean stores
     * it.
     */
    public PlaceFacadeBean mPlaceFacadeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_term);
        mEditTermPresenter = new EditTermPresenter(this, this);
        // Read only once, here. onResume, getData and goNext all branch on it for the life of the
        // activity.
        reqCode = getIntent().getIntExtra("RequestCode", 0);
        conditionListBean = (ConditionListBean) getIntent().getSerializableExtra("ConditionListBean");
        L.d("conditionListBean", JSON.toJSONString(conditionListBean));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so a CurrentCity preference changed while another screen was open
        // shows on return.
        mCityName.setText(PreferencesUtil.getString("CurrentCity"));
        getData();
        if (reqCode == 0) {
            mChooseTemp.setVisibility(View.VISIBLE);
            mDataListView.setVisibility(View.GONE);
            mTitle.setText(getString(R.string.temperature));
            // After the first setup selectedMinute is "0" or a wheel pick, never empty, so later
            // resumes keep the positions the user chose.
            if (selectedMinute.isEmpty()) {
                showWVView();
            }
        }else{
            mChooseTemp.setVisibility(View.GONE);
            mDataListView.setVisibility(View.VISIBLE);
            // A new adapter is built on each resume over the same dataList. Checked state
            // therefore lives in isCheck, not in the adapter, and carries over.
            adapter = new BaseRecyclerAdapter<String>(mDataListView, dataList, R.layout.recycler_select_item) {
                @Override
                public void bindConvert(RecyclerViewHolder holder, int position, String s, boolean beforeChecked) {
                    holder.setText(R.id.item_text, s);
                    CheckBox checkBox = holder.getView(R.id.item_checkbox);
                    // termName is written while a checked row is bound, and unchecking that row
                    // clears it.
                    if (isCheck.contains(position)){
                        checkBox.setChecked(true);
                        termName = s;
                    }else{
                        checkBox.setChecked(false);
                    }
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the checked row deselects it and clears termName, which
                            // makes goNext ignore the press. Tapping another row moves the single
                            // selection there, and the rebind after notifyDataSetChanged sets
                            // termName to that row's text.
                            if (isCheck.contains(position)){
                                isCheck.clear();
                                termName = null;
                            }else{
                                isCheck.clear();
                                isCheck.add(position);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            mDataListView.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mDataListView.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public void setPlaceFacadeBean(PlaceFacadeBean bean) {
        mPlaceFacadeBean = bean;
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goNext() {
        // List modes need a chosen row. Without one the press does nothing and the screen stays
        // open.
        if (reqCode >= 1 && reqCode <= 5 && termName == null) {
            return;
        }
        switch (reqCode) {
            case 0:
                // selectedMinute must parse as an integer. With the default wheel setup it is "0",
                // and a pick such as "-5" becomes -5. selectedHour holds the chosen getName
                // string.
                ValueRule newTemperatureRule = ValueRule.newInstance(termType, selectedHour, Integer.valueOf(selectedMinute));
                mCondition = SceneCondition.createWeatherCondition(
                        mPlaceFacadeBean, termType,
                        newTemperatureRule);
                break;
            // Cases 1 to 5 differ only in their local names. Each builds an EnumRule from termType
            // and the chosen row's text.
            case 1:
                EnumRule newfeelRule = EnumRule.newInstance(
                        termType, termName);
                mCondition = SceneCondition.createWeatherCondition(
                        mPlaceFacadeBean, termType, newfeelRule);
                break;
            case 2:
                EnumRule newStateRule = EnumRule.newInstance(
                        termType, termName);
                mCondition = SceneCondition.createWeatherCondition(
                        mPlaceFacadeBean, termType, newStateRule);
                break;
            case 3:
                EnumRule pollutionRule = EnumRule.newInstance(
                        termType, termName);
                mCondition = SceneCondition.createWeatherCondition(
                        mPlaceFacadeBean, termType, pollutionRule);
                break;
            case 4:
                EnumRule airRule = EnumRule.newInstance(
                        termType, termName);
                mCondition = SceneCondition.createWeatherCondition(
                        mPlaceFacadeBean, termType, airRule);
                break;
            case 5:
                EnumRule sunRise = EnumRule.newInstance(
                        termType, termName);
                mCondition = SceneCondition.createWeatherCondition(
                        mPlaceFacadeBean, termType, sunRise);
                break;
            default:
                break;
        }
        // Result code 1 carries the condition under the mCondition extra. goBack then closes this
        // screen so the caller receives it.
        Intent intent = new Intent(EditTermActivity.this, ChooseTermActivity.class);
        intent.putExtra("mCondition", mCondition);
        setResult(1, intent);
        goBack();
    }

    @OnClick(R.id.city_name)
    public void gotoCityList() {
        mEditTermPresenter.goLocationActivity();
    }

    /**
     * Returns the label's current text, which onResume and setCityName keep up to date.
     */
    @Override
    public String getCityName() {
        return mCityName.getText().toString();
    }

    @Override
    public void setCityName(String cityName) {
        mCityName.setText(cityName);
    }

    /**
     * Every mode takes termType from the bean. The property cast must match the mode: a
     * ValueProperty for 0 and an EnumProperty for 1 to 5, or a ClassCastException is thrown. Any
     * other code leaves termType and dataList as they were.
     */
    public void getData(){
        switch (reqCode) {
            case 0:
                termType = conditionListBean.getType();
                ValueProperty valueProperty = (ValueProperty) conditionListBean.getProperty();
                mTempUnit.setText(valueProperty.getUnit());
                break;
            case 1:
                termType = conditionListBean.getType();
                mTitle.setText(conditionListBean.getEntityName());
                dataList.clear();
                EnumProperty enum1Property = (EnumProperty) conditionListBean.getProperty();
                dataList.add(enum1Property.getEnums().get("comfort"));
                dataList.add(enum1Property.getEnums().get("dry"));
                dataList.add(enum1Property.getEnums().get("wet"));
                break;
            case 2:
                termType = conditionListBean.getType();
                mTitle.setText(conditionListBean.getEntityName());
                dataList.clear();
                EnumProperty enumProperty = (EnumProperty) conditionListBean.getProperty();
                dataList.add(enumProperty.getEnums().get("cloudy"));
                dataList.add(enumProperty.getEnums().get("polluted"));
                dataList.add(enumProperty.getEnums().get("rainy"));
                dataList.add(enumProperty.getEnums().get("snowy"));
                dataList.add(enumProperty.getEnums().get("sunny"));
                break;
            // Modes 3 and 4 list the same three enum keys.
            case 3:
            case 4:
                termType = conditionListBean.getType();
                mTitle.setText(conditionListBean.getEntityName());
                dataList.clear();
                EnumProperty enum3Property = (EnumProperty) conditionListBean.getProperty();
                dataList.add(enum3Property.getEnums().get("fine"));
                dataList.add(enum3Property.getEnums().get("good"));
                dataList.add(enum3Property.getEnums().get("polluted"));
                break;
            case 5:
                termType = conditionListBean.getType();
                mTitle.setText(conditionListBean.getEntityName());
                dataList.clear();
                EnumProperty enum5Property = (EnumProperty) conditionListBean.getProperty();
                dataList.add(enum5Property.getEnums().get("sunrise"));
                dataList.add(enum5Property.getEnums().get("sunset"));
                break;
            default:
                break;
        }
    }

    public void showWVView(){
        wvHour.setOffset(1);
        wvminute.setOffset(1);
        wvHour.setItems(getName());
        // Index 1 of getName is R.string.dengyu, and index 40 of getNum(40) is "0". The two fields
        // below are seeded with those same items so that goNext has values even if the user never
        // moves a wheel.
        wvHour.setSeletion(1);
        wvminute.setItems(getNum(40));
        wvminute.setSeletion(40);

        selectedHour = getName().get(1);
        L.d("selectedHour", getName().get(1));
        selectedMinute = getNum(40).get(40);
        L.d("selectedMinute", getNum(40).get(40));

        wvHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedHour = item;
            }
        });

        wvminute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedMinute = item;
            }
        });
    }

    /**
     * Builds 2*num+1 strings in ascending order, from "-num" to "num". For num 40 that is 81
     * items: "-40" at index 0, "0" at index 40 and "40" at index 80.
     */
    public List<String> getNum(int num) {
        List<String> numList = new ArrayList<>();
        for (int i = num; i > 0; i--) {
            numList.add("-" + String.valueOf(i));
        }
        for (int i = 0; i <= num; i++) {
            numList.add(String.valueOf(i));
        }
        return numList;
    }

    /**
     * Returns R.string.xiaoyu, R.string.dengyu and R.string.dayu in that order. showWVView depends
     * on this order for its default index 1.
     */
    public List<String> getName() {
        List<String> nameList = new ArrayList<>();
        nameList.add(getString(R.string.xiaoyu));
        nameList.add(getString(R.string.dengyu));
        nameList.add(getString(R.string.dayu));
        return nameList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with non-null data is handled. A missing coordinate extra becomes
        // 0.0 before the values reach the presenter.
        if (requestCode == 4 && data != null) {
            double longitude = data.getDoubleExtra("Longitude", 0.0);
            double latitude = data.getDoubleExtra("Latitude", 0.0);
            mEditTermPresenter.getPlaceFacadeBeanByLonLat(longitude, latitude);
        }
    }
}
