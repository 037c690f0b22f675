package taxi.tap30.passenger.feature.home.newridepreview.navigator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation

/**
 * A handler for taking action on Ride Preview Screens button click events.
 *
 * @param torvaVexNavigation a navigation component of ride preview module to be
 * inspected for clicking a button.
 * @param lifecycleOwner a lifecycle owner that we are dependent to;
 * listening to click events should only be performed when lifecycle is started.
 */
class TorvaVexButtonHandler(
    private val torvaVexNavigation: TorvaVexNavigation,
    private val lifecycleOwner: LifecycleOwner,
) {

    /**
     * Holding a click listener and
     * calling it when [torvaVexNavigation] has submitted a button clicked event.
     *
     * The returned boolean indicates whether the click event has been consumed or not.
     */
    private var onClickListener: ((RideScreenState?) -> Boolean)? = null

    /**
     * Registered once at construction, so the observer below is attached on every ON_START of the
     * owner.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            private val submitObserver = Observer<Any?> { submitButtonClicked ->
                        lifecycleOwner.lifecycleScope.launchWhenStarted {
                            // Null emissions carry no click and are ignored.
                            submitButtonClicked?.let {
                                // invoke the button click listener
                                val wasConsumed =
                                    onClickListener?.invoke(torvaVexNavigation.currentStep())
                                // wasConsumed is null when no listener is set. Only an explicit
                                // true acknowledges the click; false or no listener leaves it
                                // unhandled.
                                if (wasConsumed == true)
                                    torvaVexNavigation.clickHandled()
                            }
                        }
                    }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // The events' SingleLiveEvent wraps every observe call anew, so the observer of the last start is removed first.
                torvaVexNavigation.submitButtonClickedEvents().removeObserver(submitObserver)
                torvaVexNavigation.submitButtonClickedEvents().observe(
                    lifecycleOwner,
                    submitObserver,
                )
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Drops the listener with the owner so this handler stops holding whatever the
                // lambda captured.
                onClickListener = null
            }
        })
    }

    /**
     * Sets a click listener.
     *
     * Note that this click listener receives the current step of Ride Preview.
     * If the listener returns true, the click is marked as handled.
     *
     * @param clickListener to listen to click events.
     */
    fun setOnClickListener(clickListener: (RideScreenState?) -> Boolean) {
        // Replaces any earlier listener; only one is active at a time.
        this.onClickListener = clickListener
    }
}
