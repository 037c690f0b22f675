package app.map

import nearby.viewmodel.AbstractNearbyViewModel

/** Registered on a NearbyContainer: follows its screen's lifecycle and gets every nearby state it receives. */
abstract class NearbyListener {
    open fun onCreate() {}

    open fun onResume() {}

    open fun onDestroy() {}

    abstract fun nearbyReceived(nearbyData: AbstractNearbyViewModel.State)
}
