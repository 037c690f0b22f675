/*
 * Exposes the app version info as a single-value Rx stream by delegating to the config API. The
 * first two constructor arguments go straight to SingleUseCase.
 */
package app.version

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import passenger.api.AppConfigApi
import usecase.SingleUseCase
import taxi.tap30.passenger.domain.entity.AppVersionInfo
import io.reactivex.Single

class AppVersionUseCase(
    useCaseExecutor: AuthProvider,
    postExecutionThread: AuthTokenStore,
    val appRepository: AppConfigApi
) : SingleUseCase<AppVersionInfo, Void>(
    useCaseExecutor, postExecutionThread
) {
    /**
     * params is ignored, and a Void? can only hold null, so callers pass null.
     */
    override fun interact(params: Void?): Single<AppVersionInfo> {
        return appRepository.getAppVersionInfo()
    }
}
