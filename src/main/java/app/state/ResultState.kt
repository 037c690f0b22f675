package app.state

/**
 * State of one action run on an [input]: running, done with a [ResultSuccess.result], or failed.
 */
sealed class ResultState<out I, out O> {
    abstract val input: I
}

data class LoadingState<out I>(override val input: I) : ResultState<I, Nothing>()

data class ResultSuccess<out I, out O>(override val input: I, val result: O) : ResultState<I, O>()

data class ErrorState<out I>(
    override val input: I,
    val throwable: Throwable,
    val title: String? = null
) : ResultState<I, Nothing>()
