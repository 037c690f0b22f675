/*
 * Exposes the app configuration both as an observable StateFlow and as a cached snapshot, with a
 * suspending fetch for fresh values. Alongside it sit RxJava queries for app, downloader and Play
 * services version data, map configuration and style, and a server clock offset.
 */
package passenger.api;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.AppConfig;
import taxi.tap30.passenger.domain.entity.AppVersionInfo;
import taxi.tap30.passenger.domain.entity.DownloaderStatus;
import taxi.tap30.passenger.domain.entity.GmsVersionInfo;
import taxi.tap30.passenger.domain.entity.MapConfig;
import taxi.tap30.passenger.domain.entity.MapStyle;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlinx.coroutines.flow.StateFlow;

public interface AppConfigApi {
    StateFlow<AppConfig> appConfigData();

    /**
     * Suspending: the fetched AppConfig arrives through the continuation rather than through the
     * Object return.
     */
    Object fetchAppConfig(Continuation<? super AppConfig> continuation);

    Single<AppVersionInfo> getAppVersionInfo();

    AppConfig getCachedAppConfig();

    Single<DownloaderStatus> getDownloaderStatus();

    Single<GmsVersionInfo> getGmsVersionInfo();

    int getGooglePlayServiceState();

    StateFlow<MapConfig> getMapConfigFlow();

    MapStyle getMapStyle();

    Completable setDownloaderStatus(DownloaderStatus downloaderStatus);

    void setMapStyleMocking(MapStyle mapStyle);

    /**
     * Takes the server's current time in milliseconds; the difference to the device clock is kept.
     */
    void setServerTimeDiff(long serverTime);

    void updateMapConfig(MapConfig mapConfig);
}
