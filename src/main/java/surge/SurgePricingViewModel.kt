package surge

import app.fenbenix.InitialStateViewModel
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import surge2.SurgeInfoRepository

/**
 * The surge notice of the selected service in the ride preview, as the preview's view model stores it.
 */
class SurgePricingViewModel(
    private val surgeInfoRepository: SurgeInfoRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<SurgePricingViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(val surgePricingInfo: SurgePricingInfo? = null)

    override fun onCreate() {
        super.onCreate()
        launch {
            surgeInfoRepository.surgeInfoStream().collect { info -> applyState { copy(surgePricingInfo = info) } }
        }
    }
}
