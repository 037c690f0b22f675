/*
 * Tracks a load as loading, empty, failed or loaded. Only Loaded carries data: a Resource of any
 * element type.
 */
package app.galrotix

import app.state.Resource

sealed class LoadableState {
    object Loading : LoadableState()
    object Empty : LoadableState()
    object Failed : LoadableState()
    data class Loaded(val loadableData: Resource<*>) : LoadableState() {
        override fun toString(): String {
            return "LoadableState(loadableData=$loadableData)"
        }
    }
}
