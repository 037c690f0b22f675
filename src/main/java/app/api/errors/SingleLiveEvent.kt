/*
 * Delivers each set value to observers at most once: setValue raises a pending flag, and each
 * wrapped observer clears it atomically. Only the first observer to run sees the value, and a
 * later re-delivery of the same value is dropped.
 */
package app.api.errors

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)

    private fun notifyIfPending(observer: Observer<in T?>, value: T?) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }

    fun call() {
        setValue(null)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        super.observe(owner, Observer<T?> { notifyIfPending(observer, it) })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
