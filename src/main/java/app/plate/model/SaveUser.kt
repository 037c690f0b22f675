package app.plate.model

/** Stores the pack user and updates the sign-in status from it. */
interface SaveUser {
    operator fun invoke(user: User2)
}
