/*
 * Wraps every observer so that each setValue marks all wrappers pending, and a wrapper forwards
 * only the first delivery after that. Wrappers are grouped per lifecycle owner in a concurrent
 * map. observe adds the wrapper to that map before registering it with LiveData, and the removal
 * methods look it up there because LiveData only holds the wrapper, not the caller's observer.
 */
package sms

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Only calls observers that are currently observing, if multiple, will be called once
 * while still supporting null values
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * One concurrent set per owner, so wrappers can be marked by setValue while others are added.
     */
    private val observers: ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<in T>>> =
        ConcurrentHashMap()

    @MainThread
    fun call() {
        // A null-valued emission that still reaches each observer once.
        value = null
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        val wrapper = ObserverWrapper(observer)

        val set = observers[owner]
        set?.let {
            it.add(wrapper)
        } ?: run {
            // Wrappers compare by identity, so the same observer registered twice gets two
            // entries.
            val wrappers = Collections.newSetFromMap(ConcurrentHashMap<ObserverWrapper<in T>, Boolean>())
            wrappers.add(wrapper)
            observers[owner] = wrappers
        }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T?>) {
        var target: Observer<in T?> = observer
        observers.forEach {
            // Matches either the wrapper itself or the observer it wraps, so callers may pass
            // either.
            val wrapper = it.value.firstOrNull { w -> w === observer || w.observer === observer }
            if (wrapper != null && it.value.remove(wrapper)) {
                target = wrapper
                if (it.value.isEmpty()) {
                    observers.remove(it.key)
                }
                return@forEach
            }
        }
        // If no wrapper matched, the original observer is passed to LiveData unchanged.
        super.removeObserver(target)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.remove(owner)
        super.removeObservers(owner)
    }

    override fun setValue(value: T?) {
        // Marking happens before LiveData dispatches, so each observer is armed for exactly this
        // value; an inactive one receives it once on becoming active.
        observers.values.forEach {
            it.forEach { observer ->
                observer.newValue()
            }
        }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(val observer: Observer<in T?>) : Observer<T?> {

        /**
         * Starts true, so an observer added after a value was set still gets that value once.
         */
        private val pending = AtomicBoolean(true)

        fun newValue() {
            pending.set(true)
        }

        override fun onChanged(t: T?) {
            // Clears the flag, so a redelivery of the same value, such as when the owner restarts,
            // is ignored.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
