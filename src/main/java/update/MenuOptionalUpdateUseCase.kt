package update

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import passenger.api.OptionalUpdateStore

/** Whether the menu shows that an optional update is available. */
class MenuOptionalUpdateUseCase(private val optionalUpdateStore: OptionalUpdateStore) {
    fun execute(): Flow<Boolean> = optionalUpdateStore.optionalUpdate().map { it != null }
}
