/*
 * Subscribes with an optional onNext and reports any error to LogHub under the given tags.
 */
package reactive2

import app.store2.LogHub

internal fun <T> Observable<T>.justDo(vararg errorLogTags: String, onNext: ((T) -> Unit)? = null) {
    subscribe(onNext = onNext ?: {}, onError = { ex ->
        LogHub.error.addTags(*errorLogTags).setThrowable(ex)
            .submit()
    })
}
