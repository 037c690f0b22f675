package account

import accounts.AccountManager
import executor.PostExecutionThread
import executor.UseCaseExecutor
import usecase.UseCase

class DeleteAccountUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val accountManager: AccountManager,
) : UseCase<Void>(useCaseExecutor, postExecutionThread) {

    /**
     * Parameters are ignored, so null is fine; exceptions from deleteAccount are not caught here.
     */
    override suspend fun coroutine(parameters: Void?) {
        accountManager.deleteAccount()
    }
}
