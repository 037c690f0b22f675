/*
 * Base service that collects Rx subscriptions in one CompositeDisposable and disposes them all in
 * onDestroy; onBind returns null, so the service cannot be bound.
 */
package taxi.tap30.passenger.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseRxService : Service() {
    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    fun addSubscription(subscription: Disposable) {
        this.disposables.add(subscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * CompositeDisposable.remove also disposes the subscription, not just forgets it.
     */
    fun removeSubscription(subscription: Disposable) {
        this.disposables.remove(subscription)
    }
}
