/*
 * Starts a background fetch of core-services init data on the app-wide scope, retrying failed
 * fetches and printing the last error instead of passing it to the caller. Each execute call
 * cancels any job left from the previous call before launching a new one, so the latest call
 * replaces the earlier one.
 */
package superapp

import app.fenbenix.CoroutineScopeProvider
import app.superapp.SuperAppInitRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.superapp.CoreServicesInitUseCase

class FetchCoreServicesInitUseCase(
    private val superAppInitRepository: SuperAppInitRepository,
    private val appScope: CoroutineScopeProvider
) : CoreServicesInitUseCase {
    var job: Job? = null

    override fun execute() {
        job?.cancel()
        job = appScope.launch {
            try {
                var exception: Exception? = null
                // Up to four attempts, one second apart.
                for (i in 0..3) {
                    try {
                        superAppInitRepository.fetchCoreServicesInit()
                        return@launch
                    } catch (e: Exception) {
                        exception = e
                        // There is no wait after the final attempt: the loop ends and the saved
                        // error is rethrown to the outer catch.
                        if (i < 3) {
                            delay(1000)
                        }
                    }
                }
                exception?.let { throw it }
            } catch (e: Throwable) {
                e.printStackTrace()
            }


        }
    }
}
