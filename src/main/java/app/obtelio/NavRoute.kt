/*
 * Defines a sealed hierarchy of navigation routes whose names are built from a path segment;
 * TorvaVexRoute overrides the naming to nest its objects under a shared prefix.
 */
package app.obtelio

sealed class NavRoute(private val path: String) {
    open fun navigationName(): String = "se/$path"

    sealed class TorvaVexRoute(private val pathSegment: String) : NavRoute(pathSegment) {
        /**
         * Names resolve to "se/torvaVex/<segment>", e.g. "se/torvaVex/discounted", not
         * "se/<segment>".
         */
        override fun navigationName(): String = "se/$routeName/$pathSegment"

        object DiscountedRoute : TorvaVexRoute("discounted")
        object NotDiscountedRoute : TorvaVexRoute("not-discounted")

        companion object {
            /**
             * Prefix segment that TorvaVexRoute.navigationName inserts between "se" and the path
             * segment.
             */
            const val routeName = "torvaVex"
        }
    }
}
