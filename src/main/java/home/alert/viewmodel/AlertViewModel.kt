/*
 * Copies the in-app alert source into a state flow that the UI can read at any time.
 */
package home.alert.viewmodel

import alert.InAppAlertSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Holds the latest in-app alert taken from [alertFeatureSource]. */
class AlertViewModel(alertFeatureSource: InAppAlertSource) : ViewModel() {
    /**
     * Null until the source emits.
     */
    private val _alert = MutableStateFlow<Result?>(null)
    val alert: StateFlow<Result?> = _alert

    init {
        viewModelScope.launch {
            // The collection runs in viewModelScope, so it stops when the view model is cleared.
            alertFeatureSource.inAppAlert.collect { _alert.value = it }
        }
    }
}
