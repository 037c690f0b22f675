/*
 * Turns a suspend lambda, with or without a receiver, into a Continuation<Unit> that runs the
 * lambda only when it is resumed. A lambda that is a CoroutineCreator builds its own continuation.
 * Any other lambda is wrapped in a small state machine that calls it once and then passes its
 * result on to the completion. intercepted asks a ContinuationImpl for its intercepted form and
 * returns any other continuation unchanged.
 */
package intrinsics

import continuations.CompletionLambda
import continuations.ContinuationImpl
import continuations.CoroutineCreator
import continuations.probeCoroutineCreated
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

fun <T> (suspend () -> T).createCoroutineUnintercepted(completion: Continuation<T>): Continuation<Unit> {
    // Every branch wraps the probe's result rather than the caller's completion, so the final
    // value reaches the completion through it.
    val probeCompletion = probeCoroutineCreated(completion)
    // The star projection hides T, so the cast is needed before the creator builds the
    // continuation itself.
    return if (this is CoroutineCreator<*>)
        (this as CoroutineCreator<T>).create(probeCompletion)
    else {
        val context = probeCompletion.context
        // With EmptyCoroutineContext the CompletionLambda base is used and is given no context;
        // any other context is passed on to ContinuationImpl.
        val wrappedCompletion =
            if (context === EmptyCoroutineContext)
                object : CompletionLambda<T>(probeCompletion) {
                    // 0: block not started yet, 1: block suspended and is resumed with its result
                    private var label = 0

                    @Suppress("UNCHECKED_CAST")
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            // The label moves to 1 before the block is called, so the block's
                            // later resume of this continuation lands in state 1. The block is
                            // called as a plain one-argument function taking this continuation,
                            // and whatever it returns, a value or a suspension marker, is passed
                            // up unchanged.
                            0 -> {
                                label = 1
                                // A failed start result is rethrown here, before the block runs.
                                result.getOrThrow()
                                (this@createCoroutineUnintercepted as Function1<Continuation<T>, Any?>)(
                                    this
                                )
                            }
                            // Example: resume(Unit) sees label 0, sets it to 1, calls the block
                            // and returns its suspension marker; the block later resumes this with
                            // 42, the label becomes 2 and 42 is returned; a third resume reaches
                            // else and throws.
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("This coroutine had already completed")
                        }
                }
            else
                object : ContinuationImpl(probeCompletion, context) {
                    // 0: block not started yet, 1: block suspended and is resumed with its result
                    private var label = 0

                    @Suppress("UNCHECKED_CAST")
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                (this@createCoroutineUnintercepted as Function1<Continuation<T>, Any?>)(
                                    this
                                )
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("This coroutine had already completed")
                        }
                }
        // The wrapper is typed for T but is started with Unit; label 0 checks that value only for
        // failure and otherwise ignores it, which is what lets the cast work.
        wrappedCompletion as Continuation<Unit>
    }
}

/**
 * A null from intercepted(), or any continuation that is not a ContinuationImpl, gives back this.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this

/**
 * Works like the form without a receiver, except that the receiver is captured and passed to the
 * block as its first argument.
 */
fun <R, T> (suspend (R) -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // Here create also takes the receiver, so a continuation built by the creator has the receiver
    // bound before it starts.
    return if (this is CoroutineCreator<*>) (this as CoroutineCreator<T>).create(receiver, probeCompletion) else {
        val context = probeCompletion.context
        val wrappedCompletion =
            if (context === EmptyCoroutineContext)
                object : CompletionLambda<T>(probeCompletion) {
                    // 0: block not started yet, 1: block suspended and is resumed with its result
                    private var label = 0

                    @Suppress("UNCHECKED_CAST")
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            // The block is called as a two-argument function: first the receiver,
                            // then this continuation.
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                (this@createCoroutineUnintercepted as Function2<Any?, Continuation<T>, Any?>)(
                                    receiver,
                                    this
                                )
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("This coroutine had already completed")
                        }
                }
            else
                object : ContinuationImpl(probeCompletion, context) {
                    // 0: block not started yet, 1: block suspended and is resumed with its result
                    private var label = 0

                    @Suppress("UNCHECKED_CAST")
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                (this@createCoroutineUnintercepted as Function2<Any?, Continuation<T>, Any?>)(
                                    receiver,
                                    this
                                )
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("This coroutine had already completed")
                        }
                }
        wrappedCompletion as Continuation<Unit>
    }
}
