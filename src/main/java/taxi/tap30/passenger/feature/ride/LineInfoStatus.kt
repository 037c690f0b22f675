package taxi.tap30.passenger.feature.ride

enum class LineInfoStatus {
    TODO,
    IN_PROGRESS,
    DONE
}
