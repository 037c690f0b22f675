/*
 * with starts a Chain on one step, then appends handlers in call order, and getOrDefault asks only
 * the head, falling back when it returns null.
 */
package app.destination2

import app.startup2.StartupDestination

/**
 * Links destination handlers into a chain and resolves the destination from its head.
 */
class DestinationChain {
    interface DestinationStep : DestinationHandler<StartupDestination>

    class Chain(start: DestinationStep) {
        private var head: DestinationHandler<StartupDestination> = start
        private var tail: DestinationHandler<StartupDestination> = start

        /**
         * Linking to the old tail before moving tail keeps each new handler after the one added
         * before it.
         */
        fun then(next: DestinationHandler<StartupDestination>): Chain {
            tail.next(next)
            tail = next
            return this
        }

        fun getOrDefault(default: StartupDestination): StartupDestination =
            head.destination() ?: default
    }

    companion object {
        fun with(start: DestinationStep): Chain = Chain(start)
    }
}
