/*
 * Fetches init data from the API with the optional rateApp value and maps the response's data
 * payload to the domain Init.
 */
package app.passenger.local

import app.driver.toInit
import taxi.tap30.passenger.domain.entity.Init

class RemoteInitRepository(private val initApi: InitApi) : InitRepository {

    override suspend fun getInit(rateApp: String?): Init {
        val apiResponse = initApi.init(rateApp)
        return apiResponse.data.toInit()
    }
}
