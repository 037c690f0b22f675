/*
 * Emits the origin-message title and description from the menu lormeTro notification while the app
 * service type is Cab. It does this by combining the service-type flow with the menu notification
 * flow.
 */
package lormetro

import app.executor.AppServiceTypeProvider
import app.menu.NotificationDataStore
import app.resources7.OriginLormeTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.AppServiceType

class GetOriginLormeTroUseCase(
    private val moduleNotificationDataStore: NotificationDataStore,
    private val getApplicationServiceTypeUseCase: AppServiceTypeProvider,
) {

    /**
     * The scope is used only to obtain the service-type flow. Combine waits until both sources
     * have emitted once, then recomputes whenever either emits.
     */
    suspend fun execute(scope: CoroutineScope): Flow<OriginLormeTro> =
        getApplicationServiceTypeUseCase.execute(scope).let { appServiceTypeFlow ->

            appServiceTypeFlow.combine(moduleNotificationDataStore.menuNotifications()) { appServiceType, menuNotifications ->
                if (appServiceType.isCabServiceType() && menuNotifications.lormeTro != null) {
                    OriginLormeTro(
                        menuNotifications.lormeTro!!.originMessage.title,
                        menuNotifications.lormeTro!!.originMessage.description
                    )
                } else {
                    null
                }
            }.filterNotNull()
        }


    private fun AppServiceType.isCabServiceType() = this == AppServiceType.Cab
}
