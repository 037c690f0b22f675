package app.domain

import taxi.tap30.passenger.domain.entity.AppConfig

/** Fetches the app configuration and stores it. */
interface GetAppConfigUseCase {
    suspend fun execute(): AppConfig
}
