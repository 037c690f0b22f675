package passenger.api;

import am.Continuation;
import taxi.tap30.passenger.domain.entity.AppConfig;
import taxi.tap30.passenger.domain.entity.AppVersionInfo;
import taxi.tap30.passenger.domain.entity.DownloaderStatus;
import taxi.tap30.passenger.domain.entity.GmsVersionInfo;
import taxi.tap30.passenger.domain.entity.MapConfig;
import taxi.tap30.passenger.domain.entity.MapStyle;

import vi.Completable;
import vi.Single;

import xm.r0_2;

public interface AppConfigApi {
    r0_2<AppConfig> appConfigData();

    Object fetchAppConfig(Continuation<? super AppConfig> continuation);

    Single<AppVersionInfo> getAppVersionInfo();

    /**
     * Synchronous read of the cached config, unlike fetchAppConfig, which completes through the
     * continuation.
     */
    AppConfig getCachedAppConfig();

    Single<DownloaderStatus> getDownloaderStatus();

    Single<GmsVersionInfo> getGmsVersionInfo();

    int getGooglePlayServiceState();

    r0_2<MapConfig> getMapConfigFlow();

    MapStyle getMapStyle();

    Completable setDownloaderStatus(DownloaderStatus downloaderStatus);

    void setMapStyleMocking(MapStyle mapStyle);

    /**
     * The time difference is passed as a long; this interface does not fix its unit.
     */
    void setServerTimeDiff_LqOKlZI(long timeDiff);

    void updateMapConfig(MapConfig mapConfig);
}
