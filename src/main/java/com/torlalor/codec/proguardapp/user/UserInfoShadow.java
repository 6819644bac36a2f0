package com.torlalor.codec.proguardapp.user;

import com.torlalor.codec.identity.DeviceIdStore;

public class UserInfoShadow {
    /**
     * Returns the first element of the device-id pair, cast to String.
     */
    public static final String getUserId() {
        return (String) DeviceIdStore.getInstance().getDeviceId().first;
    }
    /**
     * The access and refresh tokens map to DeviceIdStore's userId and userToken. The setters below
     * use the same pairing.
     */
    public static String getAccessToken() {
        return DeviceIdStore.getInstance().getUserId();
    }

    public static String getRefreshToken() {
        return DeviceIdStore.getInstance().getUserToken();
    }

    public static void setAccessToken(String token) {
        DeviceIdStore.getInstance().setUserId(token);
    }

    public static void setRefreshToken(String token) {
        DeviceIdStore.getInstance().setUserToken(token);
    }

}
