// Stands in for the Tuya SDK activator service (TuyaHomeSdk.getActivatorInstance()): pairing tokens and the pairing
// objects (EZ/AP Wi-Fi, camera QR code) that bind the next waiting simulated device to the token's home.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;

public class TuyaActivator {

    TuyaActivator() {
    }

    /** A pairing token for a home of the signed-in user (owner or admin); valid 10 minutes. */
    public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
        TuyaCloud.call(c -> c.issueToken(homeId), callback::onSuccess, callback::onFailure);
    }

    /** An EZ or AP Wi-Fi pairing. */
    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        return new TuyaWifiActivator(builder);
    }

    /** A camera pairing: createQRCode() gives the code to show the camera, start() lets it look. */
    public ITuyaCameraDevActivator newCameraDevActivator(TuyaCameraActivatorBuilder builder) {
        return new TuyaCameraActivator(builder);
    }
}
