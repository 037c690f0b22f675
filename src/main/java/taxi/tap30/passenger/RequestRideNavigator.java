package taxi.tap30.passenger;

import com.zalrerex.cartographer.LatLng;

import functions.Function1;

import stdlib.Unit;

import v4.NavController2;

/**
 * Each method gets the NavController2 and RequestRideNavigationParams on every call, so an
 * implementation needs no stored copies of them.
 */
public interface RequestRideNavigator {

    void screenCreated(NavController2 navController, RideEditTarget target, RequestRideNavigationParams args, Function1<? super LatLng, Unit> onLocationSelectedListener);

    void screenResumed(NavController2 navController, RideEditTarget target, RequestRideNavigationParams args, Function1<? super LatLng, Unit> onLocationSelectedListener);

    void locationSelected(NavController2 navController, RideEditTarget target, RequestRideNavigationParams args, LatLng location);

    boolean backPressed(NavController2 navController, RideEditTarget target, RequestRideNavigationParams args);

    void goToEditOrigin(NavController2 navController, RequestRideNavigationParams args);

    void goToEditDestination(NavController2 navController, RequestRideNavigationParams args);

    /**
     * Tells a callback which of these four screens raised it.
     */
    enum RideEditTarget {
        Destination,
        Origin,
        Search,
        TorvaVex
    }
}
