/*
 * Declares the map-facing contract: LiveData streams of taps, touches and camera events,
 * conversions between screen points and coordinates, and attach and detach against a MapFragment
 * and LifecycleOwner. The conversion methods take a Kotlin Continuation and return Object, which
 * is how Kotlin suspend functions appear to Java. Kotlin callers call them as suspend functions.
 */
package map;

import kotlin.coroutines.Continuation;

import android.graphics.Point;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.zalrerex.cartographer.CameraPosition;
import com.zalrerex.cartographer.LatLng;
import com.zalrerex.cartographer.MapFragment;
import com.zalrerex.cartographer.CameraMoveReason;

import app.map.api.BaseMap;

import app.map.overlay.DelegatingOverlay;

import kotlin.jvm.functions.Function1;

import taxi.tap30.passenger.domain.entity.Coordinates;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface MapController {

    LiveData<LatLng> getMapTappedEvents();

    LiveData<Boolean> getMapTouchEvents();

    LiveData<CameraPosition> getCameraIdled();

    LiveData<CameraMoveReason> getMapMoveStarted();

    LiveData<CameraMoveReason> getMapMoveCancelled();

    LiveData<CameraMoveReason> getMapIdled();

    LiveData<CameraMoveReason> getOnMapMoved();

    LiveData<DelegatingOverlay<?>> getOnAttachmentClicked();

    LiveData<Boolean> getScreenMapTouchVisibility();

    /**
     * Returns Object because a suspend function may return the coroutine-suspended marker instead
     * of a Coordinates; in that case the result arrives through the continuation.
     */
    Object screenLocationToCoordinates(View view, Continuation<? super Coordinates> continuation);

    Object screenLocationToCoordinates(Point point, Continuation<? super Coordinates> continuation);

    Object coordinatesToScreen(LatLng latLng, Continuation<? super Point> continuation);

    boolean isMapFixed();

    void mapTouchChanged(boolean isTouching);

    CameraPosition currentPosition();

    LatLng currentLocation();

    void onCameraIdled(CameraPosition mapPosition);

    void onCameraMoved(CameraPosition mapPosition);

    LiveData<CameraPosition> mapMovementsLiveData();

    Flow<Boolean> debouncedVisibilityFlow(long initialDelay, long debounceDelay);

    void attachTo(MapFragment mapFragment, LifecycleOwner lifecycleOwner);

    void detach();

    void applyOnMap(Function1<? super BaseMap, Unit> action);
}
