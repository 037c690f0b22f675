package app.ride.request

/**
 * A failure of type F or a value of type S, as [AggregatedEvvoMexUseCase] returns it.
 */
sealed class Resource<out F, out S> {
    data class Failure<out F>(val failure: F) : Resource<F, Nothing>()

    data class Success<out S>(val value: S) : Resource<Nothing, S>()

    inline fun <R> fold(onFailure: (F) -> R, onSuccess: (S) -> R): R = when (this) {
        is Failure -> onFailure(failure)
        is Success -> onSuccess(value)
    }
}
