/*
 * Bundles the callbacks a Subscriber invokes; only onSubscribe is optional.
 */
package reactive2

data class Executor<T>(
    val onSubscribe: (() -> Unit)? = null,
    val onNext: (T) -> Unit,
    val onError: (Throwable) -> Unit
)
