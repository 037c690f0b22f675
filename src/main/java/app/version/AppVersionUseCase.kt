package app.version

import app.api.errors.PostExecutionThread
import app.api.errors.UseCase
import app.api.errors.UseCaseExecutor
import app.data.AppConfigRepository
import taxi.tap30.passenger.domain.entity.AppVersionInfo
import io.reactivex.Single

class AppVersionUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    val appRepository: AppConfigRepository
) : UseCase<AppVersionInfo, Void>(
    useCaseExecutor, postExecutionThread
) {
    /**
     * Params are unused, so callers may pass null; the repository result is returned without any
     * mapping.
     */
    override fun interact(params: Void?): Single<AppVersionInfo> {
        return appRepository.getAppVersionInfo()
    }
}
