/*
 * Holds callbacks until a value arrives, then runs them in registration order; later callbacks run
 * at once while the value is still reachable.
 */
package app.promise

import java.lang.ref.WeakReference

/**
 * This Class helps to delay call order for callbacks.
 */

class Promise<T>
{
    var resolved = false
    var rejected = false

    fun isRejected() = rejected

    /**
     * The value is held weakly, so once it is collected this turns false and new callbacks are
     * queued again.
     */
    fun isResolved() = resolved && result?.get() != null

    /**
     * Rejection only sets the flag; queued callbacks stay unrun.
     */
    fun reject(){
        if (resolved)
            throw IllegalStateException("Promise already resolved")
        else
            rejected = true
    }

    fun reset() {
        callbacks.clear()

        resolved = false
        rejected = false
        result = null
    }

    infix fun resolve(o:T){
        if (rejected)
            throw IllegalStateException("Promise already rejected")
        else
        {
            result = WeakReference<T>(o)
            resolved = true

            for (i in callbacks)
                i.invoke(o)

            callbacks.clear()
        }
    }

    var result:WeakReference<T>? = null

    var callbacks: MutableList<(T)->Unit> = ArrayList()

    infix fun then(callback: (T)->Unit)
    {
        if (isResolved())
            callback(result?.get()!!)
        else
            callbacks.add(callback)
    }
}
