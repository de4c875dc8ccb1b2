/*
 * Keeps track of the selected home for the whole process as a lazily created singleton, and wraps
 * two home-manager calls of the Tuya home SDK. The selected home lives in memory in
 * currentHomeBean and is written to FamilySpHelper on each non-null set. Reads fall back to that
 * helper when memory is empty. Fetching the home list makes the first returned home current when
 * none is known yet, then passes the list on to the caller.
 */
package com.minetra.smarthome.android.family;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.minetra.smarthome.android.base.utils.CollectionUtils;

import java.util.List;

public class FamilyManager {
    public static final String TAG = FamilyManager.class.getSimpleName();
    private FamilySpHelper mFamilySpHelper;
    private HomeBean currentHomeBean;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile FamilyManager instance;

    private FamilyManager() {
        mFamilySpHelper = new FamilySpHelper();
    }

    public static FamilyManager getInstance() {
        if (instance == null) {
            synchronized (FamilyManager.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each creating an instance.
                if (instance == null) {
                    instance = new FamilyManager();
                }
            }
        }
        return instance;
    }

    public void setCurrentHome(HomeBean homeBean) {
        // A null argument is ignored, so this never clears the current home in memory or in
        // storage.
        if (homeBean == null) {
            return;
        }

        currentHomeBean = homeBean;
        mFamilySpHelper.putCurrentHome(currentHomeBean);
    }

    public HomeBean getCurrentHome() {
        if (currentHomeBean == null) {
            // Lazily restores from storage. If storage also yields null, the set is ignored and
            // this returns null, and the restore is retried on the next call.
            setCurrentHome(mFamilySpHelper.getCurrentHome());
        }
        return currentHomeBean;
    }


    public long getCurrentHomeId() {
        HomeBean homeBean = getCurrentHome();
        if (homeBean == null) {
            // -1 signals that no home is selected in memory or in storage.
            return -1;
        }
        return homeBean.getHomeId();
    }

    public void getHomeList(ITuyaGetHomeListCallback callback) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // Only fills a gap and never replaces an existing choice. For example, list [A, B]
                // with no current home makes A current before the caller's onSuccess runs.
                if (!CollectionUtils.isEmpty(homeBeans) && getCurrentHome() == null) {
                    setCurrentHome(homeBeans.get(0));
                }
                callback.onSuccess(homeBeans);
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, final ITuyaHomeResultCallback callback) {
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, lon, lat, geoName, rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                // The created home is handed straight through and does not become the current
                // home.
                callback.onSuccess(homeBean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
}
