package usecase

/**
 * One step of business logic run as a suspending call: [coroutine] takes the input and returns
 * the result.
 */
abstract class CoroutineUseCase<in INPUT, out OUTPUT> {
    abstract suspend fun coroutine(params: INPUT): OUTPUT
}
