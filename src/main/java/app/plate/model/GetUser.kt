package app.plate.model

/** The signed-in pack user as last stored; null when none is stored. */
interface GetUser {
    operator fun invoke(): User2?
}
