/*
 * Checks once, at construction, whether the provider returns a current core service; if it returns
 * null, a dismiss event is posted to navigateProvider for whoever observes it. A non-null service
 * causes no event.
 */
package ride.safety

import coreservice.CurrentCoreServiceProvider
import kotlinx.coroutines.launch
import app.api.errors.SingleLiveEvent
import app.resources7.SheetEvent
import app.fenbenix.DefaultStateViewModel

class InRideDestinationViewModel(
    private val getCurrentCoreService: CurrentCoreServiceProvider
) : DefaultStateViewModel() {

    val navigateProvider = SingleLiveEvent<SheetEvent>()

    init {
        observeOnCoreServices()
    }

    fun observeOnCoreServices() {
        launch {
            // Without an initialized core service the sheet is dismissed
            getCurrentCoreService()
                ?: navigateProvider.setValue(SheetEvent.Dismiss)
        }
    }
}
