package app.update

import androidx.lifecycle.ViewModel
import passenger.api.OptionalUpdateStore
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/** The optional update screen's state: the update it offers. */
class UpdateViewModel(
    private val optionalUpdate: OptionalUpdateInfo,
    private val optionalUpdateStore: OptionalUpdateStore,
) : ViewModel() {
    /** The offer was shown: one fewer time it may be shown again. */
    fun seenOptionalUpdate() {
        optionalUpdateStore.shownOptionalUpdate(optionalUpdate)
    }
}
