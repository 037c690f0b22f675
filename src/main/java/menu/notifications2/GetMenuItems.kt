/*
 * Turns the app config stream into a stream of configured menu items, skipping null config
 * emissions so each list comes from a loaded config.
 */
package menu.notifications2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import passenger.api.AppConfigApi
import taxi.tap30.passenger.domain.entity.MenuConfigDto

class GetMenuItems (private val appRepository: AppConfigApi){

    fun execute(): Flow<List<MenuConfigDto.Item>> {
        return appRepository.appConfigData()
            .filterNotNull()
            .map {
                it.menuConfig.items
            }
    }
}
