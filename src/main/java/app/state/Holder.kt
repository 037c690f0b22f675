package app.state

import app.update.Stabler

/**
 * A wrapped value (an array, say) that a composable can take and skip recomposition while the
 * same wrapper is passed; the same thing as [Stabler].
 */
typealias Holder<T> = Stabler<T>
