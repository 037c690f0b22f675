package app.result

/** An in-app alert: a message shown to the passenger after an action went through. */
sealed class Result {
    data class Success(val message: String) : Result()
}
