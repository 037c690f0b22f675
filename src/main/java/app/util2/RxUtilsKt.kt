/*
 * Provides subscribe helpers for RxJava Maybe and Single that always pass an error callback, a
 * use-case shortcut built on them, and a merge of a list of maps. Both private error handlers have
 * empty bodies, so failures are dropped after being caught.
 */
package app.util2

import android.annotation.SuppressLint
import usecase.SingleUseCase
import io.reactivex.Single
import io.reactivex.Maybe

/**
 * Passing an error handler keeps failures from being thrown as unhandled; here they go to
 * logError, while the Single variant uses ignoreError.
 */
@SuppressLint("RxLeakedSubscription")
fun <T> Maybe<T>.subscribeOrLog(onSuccess: (value: T) -> Unit) =
    subscribe({
        onSuccess(
            it
        )
    }, {
        logError(
            it
        )
    })

@SuppressLint("RxLeakedSubscription")
fun <T> Single<T>.subscribeOrLog(onSuccess: (value: T) -> Unit) =
    subscribe({
        onSuccess(
            it
        )
    }, {
        ignoreError(
            it
        )
    })

private fun ignoreError(it: Throwable) {}

private fun logError(it: Throwable) {}

/**
 * Uses the runtime class, so a subclass reports its own simple name.
 */
val Any.typeName get() = this::class.java.simpleName

/**
 * Runs the use case with a null parameter and subscribes to the result with subscribeOrLog.
 */
fun <T, Q> SingleUseCase<T, Q>.nullExec(onSuccess: (value: T) -> Unit) =
    execute(null)
        .subscribeOrLog(onSuccess)

/**
 * Merges maps key by key in list order, so [{a=1}, {a=2, b=3}] gives {a=[1, 2], b=[3]}; repeated
 * values are kept.
 */
inline fun <K, V> List<Map<K, V>>.toMapOfList(): Map<K, List<V>> {
    val map = mutableMapOf<K, MutableList<V>>()

    forEach { item ->
        item.forEach { (property, definition) ->
            when (val list = map[property]) {
                null -> {
                    map[property] = mutableListOf(definition)
                }
                else -> {
                    list += definition
                }
            }
        }
    }

    // Copies the map and each list into read-only collections.
    return map.toMap().mapValues { (_, value) -> value.toList() }
}
