package com.obmemex.android.notification.usersetting;

/**
 * The push mechanism sent to the user-setting server: the device, its push token and the gateway
 * the token belongs to ("2" for GCM).
 */
public class UpdatePushTokenGCM {
    private String deviceID;
    private String pushToken;
    private String targetGateway;

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setTargetGateway(String targetGateway) {
        this.targetGateway = targetGateway;
    }
}
