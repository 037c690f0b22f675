package usecase

/** Loads the super-app start data (services, active ride, config) the splash screen waits for. */
interface SuperAppInitUseCase {
    suspend fun execute()
}
