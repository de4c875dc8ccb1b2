/*
 * Adds a home by passing the name, coordinates, place name and room names unchanged to the shared
 * FamilyManager instance, which reports the new home through the given callback.
 */
package com.minetra.smarthome.android.family.model;

import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.minetra.smarthome.android.family.FamilyManager;

import java.util.List;

public class FamilyAddModel implements IFamilyAddModel {

    public static final String TAG = FamilyAddModel.class.getSimpleName();

    @Override
    public void createHome(String name, double longitude, double latitude,
                           String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
        FamilyManager.getInstance().createHome(name,longitude,latitude,geoName,rooms,callback);
    }
}
