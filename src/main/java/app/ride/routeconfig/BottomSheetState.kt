package app.ride.routeconfig

/**
 * The ride phases that have a bottom sheet layout of their own.
 */
enum class BottomSheetState {
    Assigned,
    Arrived,
    OnBoard,
}
