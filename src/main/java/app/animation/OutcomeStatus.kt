package app.animation

/** How an operation the result screen reports on ended. */
enum class OutcomeStatus {
    Successful,
    Failed,
}
