/*
 * Navigation contract for a ride-request screen: its creation, resumption, chosen location and
 * back press each reach the implementation along with the field being edited, and two extra
 * methods move to editing the origin or destination.
 */
package taxi.tap30.passenger;

import com.zalrerex.cartographer.LatLng;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.navigation.NavController;

/**
 * Each method gets the NavController and RequestRideNavigationParams on every call, so an
 * implementation needs no stored copies of them.
 */
public interface RequestRideNavigator {

    /**
     * The callback takes a LatLng, so an implementation can report a chosen location back to the
     * screen through it.
     */
    void screenCreated(NavController navController, RideEditTarget target, RequestRideNavigationParams args, Function1<? super LatLng, Unit> onLocationSelectedListener);

    void screenResumed(NavController navController, RideEditTarget target, RequestRideNavigationParams args, Function1<? super LatLng, Unit> onLocationSelectedListener);

    void locationSelected(NavController navController, RideEditTarget target, RequestRideNavigationParams args, LatLng location);

    boolean backPressed(NavController navController, RideEditTarget target, RequestRideNavigationParams args);

    void goToEditOrigin(NavController navController, RequestRideNavigationParams args);

    void goToEditDestination(NavController navController, RequestRideNavigationParams args);

    /**
     * The field the screen is editing; the lifecycle, selection and back methods receive it, but
     * the two goTo methods do not.
     */
    enum RideEditTarget {
        Destination,
        Origin,
        Search,
        TorvaVex
    }
}
