/*
 * Returns an origin suggestion for a location only when the current app service type is Cab; for
 * any other type it returns null without querying the suggestion service.
 */
package peyk.sender

import app.executor.AppServiceTypeProvider
import com.zalrerex.cartographer.LatLng
import suggestion.SuggestionService
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.passenger.domain.entity.AppServiceType
import kotlinx.coroutines.CoroutineScope

class GetOriginSuggestions(
    private val smartLocationRepository: SuggestionService,
    private val getApplicationServiceTypeUseCase: AppServiceTypeProvider
) {
    suspend fun execute(coroutineScope: CoroutineScope, location: LatLng): OldOriginSuggestion? {
        val supportedAppServiceTypes = listOf(AppServiceType.Cab)

        // The provider's value is read once per call, so a later change of service type affects
        // only later calls.
        val currentAppServiceType = getApplicationServiceTypeUseCase.execute(coroutineScope).value
        if (currentAppServiceType !in supportedAppServiceTypes) return null

        return smartLocationRepository.getOldOriginSuggestion(location.latitude, location.longitude)
    }
}
