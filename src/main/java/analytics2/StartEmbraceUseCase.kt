/*
 * Starts Embrace analytics through AppBootstrap.onCreate once an app config enables it and an
 * active user status is available. initialize checks the current config first, then watches the
 * config flow for the first enabling value. startEmbrace waits for an active user, passes its
 * userId, and uses a flag so that later calls skip a second bootstrap.
 */
package analytics2

import android.app.Application
import app.api.errors.AppBootstrap
import app.config.AppConfigRepository
import auth.user.UserStatusStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.AppConfig

class StartEmbraceUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val userDataStore: UserStatusStore2,
) {

    /**
     * Set only in startEmbrace, right before bootstrapping, and checked both before and after the
     * wait for a user.
     */
    private var embraceStarted = false

    // Waits for the first app config that enables Embrace and starts it from there.
    suspend fun execute(application: Application) {
        // Errors from the flow or from starting are printed instead of being thrown into the
        // launching coroutine.
        runCatching {
            appConfigDataStore.appConfigFlow()
                .filter {
                    it.analytics.embrace?.enable == true
                }
                .firstOrNull()
                ?.let {
                    println("Starting Embrace from app config")
                    updateWithConfig(it, application = application)
                }
        }.onFailure(Throwable::printStackTrace)
    }

    suspend fun startEmbrace(application: Application) {
        if (embraceStarted) return
        // Suspends until an ActiveStatus is emitted. If the stream ends first, Embrace stays
        // unstarted and a later call can retry.
        userDataStore.userAuthStatusStream
            .filterIsInstance<UserStatus.ActiveStatus>().firstOrNull()?.let { user ->
                // Another caller may have started Embrace while this one was suspended.
                if (embraceStarted) {
                    return
                }
                embraceStarted = true
                AppBootstrap.onCreate(
                    application = application,
                    userId = user.userId.toString()
                )
            }
    }

    suspend fun updateWithConfig(config: AppConfig, application: Application) {
        if (config.analytics.embrace?.enable == true) {
            startEmbrace(application)
        }
    }

    fun initialize(coroutineScope: CoroutineScope, application: Application) {
        coroutineScope.launch {
            // If the cached config already enables Embrace, it starts here. When execute later
            // finds the same enabling config, startEmbrace returns on the flag.
            if (appConfigDataStore.getCurrentAppConfig()?.analytics?.embrace?.enable == true) {
                startEmbrace(application = application)
            }
            execute(application)
        }
    }
}
