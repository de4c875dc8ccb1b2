/*
 * Shows one infrared device: a title, a list of remotes and an offline banner. onCreate sets the
 * layout, creates InfraredDevicePresenter with this activity as both arguments, then writes the
 * title. After that the presenter drives the screen through the IInfraredDeviceView callbacks, and
 * the back and more clicks go out through goBack and goMore.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.bean.RemotesBean;
import com.minetra.smarthome.android.infrared.presenter.InfraredDevicePresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDeviceView;

import java.util.List;

public class InfraredDeviceActivity extends DarkBaseActivity implements IInfraredDeviceView {

    @BindView(R.id.tv_title)
    public TextView mTitle;

    @BindView(R.id.rv_infraed_list)
    public RecyclerView mInfraedList;

    @BindView(R.id.v_off_line)
    public FrameLayout mOffLine;
    @BindView(R.id.network_tip)
    public TextView mNetworkTip;

    /**
     * Created in onCreate, and every callback and click handler below uses it, so none of them may
     * run before onCreate.
     */
    public InfraredDevicePresenter mInfraredDevicePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_device);
        mInfraredDevicePresenter = new InfraredDevicePresenter(this, this);
        // This must come after the layout and the presenter are set, since it reads mTitle and
        // asks the presenter for the text.
        setTitle();
    }

    /**
     * Reads the title from the presenter each time, so devInfoUpdateView refreshes the header just
     * by calling this again.
     */
    private void setTitle() {
        mTitle.setText(mInfraredDevicePresenter.getTitle());
    }

    @Override
    public void devInfoUpdateView() {
        setTitle();
    }

    @Override
    public void showInfraedData(List<RemotesBean> list) {
        // The presenter, not the activity, builds and attaches the adapter for the list.
        mInfraredDevicePresenter.setAdapter(mInfraedList, list);
    }

    @Override
    public void showOffLine(boolean isOffLine, String msg) {
        if (isOffLine) {
            // Text is written only when the banner goes from hidden to visible. A second offline
            // call while it already shows keeps the earlier message.
            if (mOffLine.getVisibility() != View.VISIBLE) {
                mOffLine.setVisibility(View.VISIBLE);
                mNetworkTip.setText(msg);
            }
        } else {
            mOffLine.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore() {
        mInfraredDevicePresenter.goDeviceInfoActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown is passed to the presenter after the base class has finished its own.
        mInfraredDevicePresenter.onDestroy();
    }
}
