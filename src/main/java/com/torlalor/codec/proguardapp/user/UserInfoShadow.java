package com.torlalor.codec.proguardapp.user;

import com.torlalor.codec.identity.DeviceIdStore;

public class UserInfoShadow {
    /**
     * Returns the first element of the device-id pair.
     */
    public static final String getDeviceId() {
        return DeviceIdStore.getInstance().getDeviceId().first;
    }
    /**
     * The user id and token are DeviceIdStore's userId and userToken, read and written as they are.
     */
    public static String getUserId() {
        return DeviceIdStore.getInstance().getUserId();
    }

    public static String getUserToken() {
        return DeviceIdStore.getInstance().getUserToken();
    }

    public static void setUserId(String userId) {
        DeviceIdStore.getInstance().setUserId(userId);
    }

    public static void setUserToken(String token) {
        DeviceIdStore.getInstance().setUserToken(token);
    }

}
