/*
 * Deletes the account through a completable use case: the coroutine ignores its Void parameter,
 * which may be null, and only calls deleteAccount on the account manager.
 */
package account

import app.account.AccountManager2
import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import usecase.CompletableCoroutineUseCase

class DeleteAccountUseCase(
    useCaseExecutor: AuthProvider,
    postExecutionThread: AuthTokenStore,
    private val accountManager: AccountManager2,
) : CompletableCoroutineUseCase<Void>(useCaseExecutor, postExecutionThread) {

    override suspend fun coroutine(parameters: Void?) {
        accountManager.deleteAccount()
    }
}
