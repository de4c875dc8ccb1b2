package com.minetra.smarthome.android.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.minetra.smarthome.android.R;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small helpers: groups as list rows, text helpers, the week mask, assets and the app version.
 */
public class CommonUtil {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * @return the group whose id, as a decimal string, is id; null if none
     */
    public static GroupBean getGroupBeanFromId(List<GroupBean> groupBeans, String id) {
        if (groupBeans == null || id == null) {
            return null;
        }
        for (GroupBean groupBean : groupBeans) {
            if (id.equals(String.valueOf(groupBean.getId()))) {
                return groupBean;
            }
        }
        return null;
    }

    /**
     * @return a new, mutable list of the groups' ids as decimal strings
     */
    public static List<String> getGroupIds(List<GroupBean> groupBeans) {
        List<String> ids = new ArrayList<>();
        if (groupBeans != null) {
            for (GroupBean groupBean : groupBeans) {
                ids.add(String.valueOf(groupBean.getId()));
            }
        }
        return ids;
    }

    /**
     * Turns groups into device-list rows: devId is the group id as a decimal string, with the
     * group's name and icon. The rows have no product (so no category) and count as online.
     */
    public static List<DeviceBean> groupBeanToDeviceBean(List<GroupBean> groupBeans) {
        List<DeviceBean> rows = new ArrayList<>();
        if (groupBeans == null) {
            return rows;
        }
        for (GroupBean groupBean : groupBeans) {
            DeviceBean row = new DeviceBean();
            row.setDevId(String.valueOf(groupBean.getId()));
            row.setName(groupBean.getName());
            row.setIconUrl(TextUtils.isEmpty(groupBean.getIconUrl()) ? null : groupBean.getIconUrl());
            row.setIsOnline(Boolean.TRUE);
            rows.add(row);
        }
        return rows;
    }

    /**
     * @return the ids of the group's member devices
     */
    public static List<String> getGroupDevIds(GroupBean groupBean) {
        List<String> ids = new ArrayList<>();
        if (groupBean != null && groupBean.getDeviceBeans() != null) {
            for (DeviceBean deviceBean : groupBean.getDeviceBeans()) {
                ids.add(deviceBean.getDevId());
            }
        }
        return ids;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * @param mobile an account's phone number, "86-13800000000" or "13800000000"
     * @return the number without the country code prefix
     */
    public static String getPhoneNumberFormMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        int dash = mobile.indexOf('-');
        return dash >= 0 ? mobile.substring(dash + 1) : mobile;
    }

    /**
     * @return every element followed by separator, e.g. [a, b] and "," give "a,b,"
     */
    public static String arrayListToString(List<String> list, String separator) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                builder.append(item).append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * @param loops seven '0'/'1' flags, Sunday first
     * @return the names (R.array.week) of the days flagged '1', joined by ","
     */
    public static String strIntTostrWeek(Context context, String loops) {
        String[] week = context.getResources().getStringArray(R.array.week);
        StringBuilder builder = new StringBuilder();
        if (loops != null) {
            for (int i = 0; i < loops.length() && i < week.length; i++) {
                if (loops.charAt(i) == '1') {
                    if (builder.length() > 0) {
                        builder.append(',');
                    }
                    builder.append(week[i]);
                }
            }
        }
        return builder.toString();
    }

    /**
     * @return the text of an asset file (UTF-8)
     */
    public static String AssetJSONFile(String filename, Context context) throws IOException {
        InputStream in = context.getAssets().open(filename);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * @return the app's version name, "" if unknown
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
