/*
 * Holds device details, both freshly read and saved copies, plus the cloud messaging token,
 * advertising ID and a flag marking the token for update.
 */
package passenger.api;

import taxi.tap30.passenger.domain.entity.DeviceInfo;

public interface DeviceInfoStore {
    String getCloudMessagingToken();

    DeviceInfo getDeviceInfo();

    String getGoogleAdId();

    DeviceInfo getSavedDeviceInfo();

    boolean isUpdateFCMTokenNeeded();

    void setCloudMessagingToken(String token);

    void setFCMUpdateNeeded(boolean needed);

    void setSavedDeviceInfo(DeviceInfo deviceInfo);
}
