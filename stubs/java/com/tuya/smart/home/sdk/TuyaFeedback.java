// Stands in for the Tuya SDK feedback entry (TuyaHomeSdk.getTuyaFeekback()); its manager does the work.
package com.tuya.smart.home.sdk;

public class TuyaFeedback {
    private final TuyaFeedbackManager manager = new TuyaFeedbackManager();

    TuyaFeedback() {
    }

    public TuyaFeedbackManager getFeedbackManager() {
        return manager;
    }
}
