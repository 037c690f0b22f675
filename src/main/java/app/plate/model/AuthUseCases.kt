package app.plate.model

/** Sends the user's first and last name to the server and answers the updated user. */
interface AuthUseCases {
    suspend operator fun invoke(name: String, family: String): User2
}
