package app.plate.model

import kotlinx.coroutines.flow.StateFlow

/** The stored pack user, as it changes. */
interface SessionCacheUseCase {
    val userFlow: StateFlow<User2?>
}
