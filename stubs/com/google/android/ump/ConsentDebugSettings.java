// Stand-in for the User Messaging Platform's ConsentDebugSettings: debug settings of a consent
// request (the test device ids).
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {

    /**
     * These ids are kept but change nothing here, unlike the real debug settings.
     */
    private final List<String> testDeviceIds;

    private ConsentDebugSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {

        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String deviceId) {
            testDeviceIds.add(deviceId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(new ArrayList<>(testDeviceIds));
        }
    }
}
