package favorite4

/** Saves one favourite and returns it as stored. */
interface FavoriteUseCase<T> {
    suspend fun execute(favorite: T): T

    suspend operator fun invoke(favorite: T): T = execute(favorite)
}
