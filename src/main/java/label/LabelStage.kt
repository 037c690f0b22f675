package label

/** The part of the ride a timed map label belongs to. */
enum class LabelStage {
    DriverWaiting,
    Pickup,
    Onboard,
}
