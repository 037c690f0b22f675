package app.state

import app.update.Stabler

/**
 * Wraps [value] in a [Stabler], so Compose can skip recomposing when the same wrapper is passed
 * again.
 */
fun <T> stable(value: T): Stabler<T> = Stabler(value)

@JvmName("stableOf")
fun <T> T.stable(): Stabler<T> = Stabler(this)
