/*
 * Submit button state is a title that is not loading and is enabled unless told otherwise.
 */
package app.passenger.ride

sealed class TorvaVexSubmitState {
    data class TorvaVexSubmitButtonData(
        val title: String,
        val isLoading: Boolean = false,
        val isEnabled: Boolean = true
    ) : TorvaVexSubmitState()
}
