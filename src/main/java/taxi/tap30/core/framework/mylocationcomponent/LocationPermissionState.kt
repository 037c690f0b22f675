package taxi.tap30.core.framework.mylocationcomponent

/** Whether the location permission still has to be asked for or has been given. */
enum class LocationPermissionState {
    REQUIRED,
    GRANTED,
}
