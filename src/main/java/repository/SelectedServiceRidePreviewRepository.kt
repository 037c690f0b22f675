package repository

import garnorel.SelectedServiceTorvaVex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The preview and the service the passenger picked in it, kept for the screens after the preview. */
class SelectedServiceRidePreviewRepository {
    private val selected = MutableStateFlow(SelectedServiceTorvaVex(null, null))

    fun getSelectedServiceTorvaVex(): StateFlow<SelectedServiceTorvaVex> = selected

    fun setSelectedServiceTorvaVex(selectedServiceTorvaVex: SelectedServiceTorvaVex) {
        selected.value = selectedServiceTorvaVex
    }
}
