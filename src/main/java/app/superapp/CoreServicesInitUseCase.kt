package app.superapp

/** Fetches the start-up data of the core services (ride state, rating, tip, …) in the background. */
interface CoreServicesInitUseCase {
    fun execute()
}
