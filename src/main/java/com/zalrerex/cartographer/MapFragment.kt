/*
 * Hosts a map provider's fragment inside this fragment's own layout and hands the provider's map
 * object to callers. setup picks the provider and tries to attach it, and onViewCreated tries
 * again, so the attach happens on whichever of the two runs second, once both a view and a
 * provider exist. The provider's init and ready callbacks store the map object in handler and set
 * handlerReady. Queued callbacks run only when both that flag and mapAttached are true.
 * onDestroyView detaches and destroys the provider, so setup must be called again for a new view.
 */
package com.zalrerex.cartographer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.map.api.BaseMap
import app.map.api.MapProvider
import com.zalrerex.cartographer.standin.StandInMapProvider
import maps.R

class MapFragment : Fragment() {
    /**
     * Null until setup runs, and null again after onDestroyView; the public registration methods
     * do nothing while it is null.
     */
    private var container: MapProvider<*>? = null
    private lateinit var handler: BaseMap
    private var mapAttached = false
    private var handlerReady = false

    private lateinit var mapOverlay: CartographerOverlayView

    // Callback queue for onInitialized
    private val pendingInitializedCallbacks = mutableListOf<(BaseMap) -> Unit>()

    // Callback queue for onReady
    private val pendingReadyCallbacks = mutableListOf<(BaseMap) -> Unit>()

    fun setup(provider: MapProvider<*>) {
        val container = if (StandInMapProvider.enabled) StandInMapProvider() else provider
        this.container = container
        attachMap()
        container.onInitialized { handler ->
            this.handler = handler
            this.handlerReady = true
            // Posting defers the queue run to the view's message queue; if the view is null when
            // the callback fires, nothing is posted.
            view?.post {
                runPendingInitializedCallbacks()
            }
        }
        container.onReady { handler ->
            this.handler = handler
            this.handlerReady = true
            view?.post {
                runPendingReadyCallbacks()
            }
        }
    }

    /**
     * Forwards straight to the provider rather than to the local queues, so a block passed before
     * setup or after onDestroyView is dropped.
     */
    fun onInitialized(onInitialized: BaseMap.() -> Unit) {
        container?.onInitialized(onInitialized)
    }

    fun onReady(onReady: BaseMap.() -> Unit) {
        container?.onReady(onReady)
    }

    fun onBoundsReady(onCameraReady: BaseMap.() -> Unit) {
        container?.onBoundsReady(onCameraReady)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.core_map_layout, container, false)
        // attachMap reads this field, which is safe to do because it only proceeds when view is
        // non-null, that is, after this method has returned.
        mapOverlay = view.findViewById<CartographerOverlayView>(R.id.map_overlay)!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachMap()
    }

    private fun attachMap() {
        if (mapAttached) {
            // Map already attached: process queued callbacks now
            runPendingInitializedCallbacks()
            runPendingReadyCallbacks()
            return
        }

        val container = container
        if (view != null && container != null) {
            childFragmentManager.beginTransaction().apply {
                // Tag is built from the transaction itself
                val tag = "GoogleMap_$this"
                replace(R.id.map_container, container.getFragment(mapOverlay), tag)
                // Allows the commit even after state was saved; in that case the map fragment is
                // not restored from saved state.
                commitAllowingStateLoss()
            }
            mapAttached = true
            // Now, after attach, run queued callbacks if handler is ready
            runPendingInitializedCallbacks()
            runPendingReadyCallbacks()
        }
    }

    private fun runPendingInitializedCallbacks() {
        if (handlerReady && mapAttached) {
            // Run and clear queue
            val callbacks = pendingInitializedCallbacks.toList()
            pendingInitializedCallbacks.clear()
            for (cb in callbacks) cb.invoke(handler)
        }
    }

    private fun runPendingReadyCallbacks() {
        if (handlerReady && mapAttached) {
            // Run and clear queue
            val callbacks = pendingReadyCallbacks.toList()
            pendingReadyCallbacks.clear()
            for (cb in callbacks) cb.invoke(handler)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next view's onViewCreated attaches a fresh map fragment instead of
        // only draining the queues.
        mapAttached = false
        container?.onDestroy()
        container = null
        if (this::handler.isInitialized) handler.clearAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingReadyCallbacks.clear()
    }
}
