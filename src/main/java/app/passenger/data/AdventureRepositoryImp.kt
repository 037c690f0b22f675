/*
 * Fetches pages of active or archived adventures from the remote API and converts each returned
 * item to the domain Adventure, keeping the server's order; page and pageSize are passed through
 * unchanged.
 */
package app.passenger.data

import app.driver.toAdventure
import passenger.api.AdventureRepository
import taxi.tap30.api.AdventureApi
import taxi.tap30.passenger.domain.entity.Adventure

class AdventureRepositoryImp(val api: AdventureApi) : AdventureRepository {
    override suspend fun getActiveAdventures(page: Int, pageSize: Int): List<Adventure> {
        return api.getActiveAdventures(page, pageSize).data.adventures.map { it.toAdventure() }
    }

    override suspend fun getArchivedAdventures(page: Int, pageSize: Int): List<Adventure> {
        return api.getArchivedAdventures(page, pageSize).data.adventures.map { it.toAdventure() }
    }
}
