package app.plate.model

/** True while the pack account exists and a user is stored for it. */
interface LogoutUseCase {
    operator fun invoke(): Boolean
}
