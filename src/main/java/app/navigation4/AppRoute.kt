/*
 * Defines the app's navigation route strings as a sealed hierarchy, where each full route is the
 * fixed prefix "pack" joined by a slash to a relativePath. Grouping sealed classes may give a
 * default relativePath, and leaf routes override it, mostly through constructor parameters with
 * defaults and a few as singleton objects. Routes with arguments keep placeholder names in curly
 * braces inside the pattern. Their getDestination methods swap those placeholders for real values,
 * so each pattern and the constants naming its arguments must stay in step.
 */
package app.navigation4

sealed interface AppRoute {
    val relativePath: String
    /**
     * Computed on each read, so MainRoute() yields "pack/main", and a relativePath passed to a
     * constructor changes the full route too.
     */
    val route: String
        get() = "$generalRoute/$relativePath"

    companion object {
        const val generalRoute = "pack"
    }


    sealed class HomeRoute : AppRoute {
        /**
         * Only a default: every shown subclass overrides relativePath, so no leaf route ends in
         * "/home".
         */
        override val relativePath: String
            get() = "home"

        class MainRoute(
            override val relativePath: String = "main"
        ) : HomeRoute()

        class OrderDetailsRoute(
            override val relativePath: String = "home-orders-details/{orderID}"
        ) : HomeRoute() {
            /**
             * For example, "42" turns "pack/home-orders-details/{orderID}" into
             * "pack/home-orders-details/42". The value is inserted as given with no encoding, so a
             * slash in it adds a path segment.
             */
            fun getDestination(orderID: String): String {
                return route.replace("{${Companion.orderID}}", orderID)
            }

            companion object {
                /**
                 * Must match the name inside the braces exactly, case included; otherwise replace
                 * finds nothing and the placeholder stays in the result.
                 */
                const val orderID = "orderID"
            }
        }

        class DriverPositionRoute(
            override val relativePath: String = "home-orders-driver-position"
        ) : HomeRoute() {
            companion object {
                /**
                 * Not const and not part of this route's pattern, so no placeholder substitution
                 * involves these keys.
                 */
                val transceiverCoordinateKey = "TRANSCEIVER_COORDINATE_KEY"
                val driverCoordinateKey = "DRIVER_COORDINATE_KEY"
            }
        }

        class OrderCancellationRoute(
            override val relativePath: String = "home-orders-confirm-cancellation/{OrderId}"
        ) : HomeRoute() {
            fun getDestination(orderId: String): String {
                // The placeholder here is "{OrderId}" with this casing, unlike "orderID" in the
                // details route; a mismatch leaves the pattern unchanged.
                return route.replace("{${OrderId}}", orderId)
            }

            companion object {
                const val OrderId = "OrderId"
            }
        }

        class OrderPreviewRoute(
            override val relativePath: String = "home-orders-preview"
        ) : HomeRoute()

        class HomeOrdersListRoute(
            override val relativePath: String = "home-orders-list"
        ) : HomeRoute()

        sealed class ProfileRoute : HomeRoute() {
            object ProfileScreenRoute : ProfileRoute() {
                override val relativePath: String = "profile-screen"
            }

            object EditProfileRoute : ProfileRoute() {
                override val relativePath: String = "edit-profile-screen"
            }
        }
    }

    sealed class CreditRoute : AppRoute {
        /**
         * Abstract here, so unlike the other groups there is no default and each credit object
         * must supply its own path.
         */
        abstract override val relativePath: String


        object CreditHistoryRoute : CreditRoute() {
            override val relativePath: String
                get() = "credit-screen-history"
        }

        object CreditIncreaseRoute : CreditRoute() {
            override val relativePath: String
                get() = "credit-screen-increase"
        }


    }

    sealed class OrderSubmissionRoute : AppRoute {
        override val relativePath: String
            get() = "order-submission"

        class OrderSubmissionPreviewRoute(
            override val relativePath: String = "order-submission-preview"
        ) : OrderSubmissionRoute()

        class OrderSubmissionOriginRoute(
            override val relativePath: String = "order-submission-origin"
        ) : OrderSubmissionRoute()

        class OrderSubmissionOriginDetailsRoute(
            override val relativePath: String = "order-submission-origin-details/{ADDRESS}/{LAT}/{LONG}"
        ) : OrderSubmissionRoute() {
            /**
             * Replacements run in order, so an address that itself contains "{LAT}" or "{LONG}"
             * would also be substituted. Doubles come from toString, so 35.7 gives "35.7", while
             * very small values such as 0.00001 give exponent form "1.0E-5".
             */
            fun getDestination(address: String, lat: Double, lng: Double): String {
                return route
                    .replace("{${ADDRESS}}", address)
                    .replace("{${LAT}}", lat.toString())
                    .replace("{${LONG}}", lng.toString())
            }

            companion object {
                const val ADDRESS = "ADDRESS"
                const val LAT = "LAT"
                const val LONG = "LONG"
            }
        }

        class OrderSubmissionDestinationDetailsRoute(
            override val relativePath: String = "order-submission-destination-details/{ADDRESS}/{LAT}/{LONG}"
        ) : OrderSubmissionRoute() {
            /**
             * Same substitution as the origin details route but with its own copy of the
             * constants, so changing one pattern does not change the other.
             */
            fun getDestination(address: String, lat: Double, lng: Double): String {
                return route
                    .replace("{${ADDRESS}}", address)
                    .replace("{${LAT}}", lat.toString())
                    .replace("{${LONG}}", lng.toString())
            }

            companion object {
                const val ADDRESS = "ADDRESS"
                const val LAT = "LAT"
                const val LONG = "LONG"
            }
        }

        class OrderSubmissionDestinationRoute(
            override val relativePath: String = "order-submission-destination"
        ) : OrderSubmissionRoute()


        class OrderEditTimeslotRoute(
            override val relativePath: String = "order-edit-timeslot"
        ) : OrderSubmissionRoute()

        class OrderSubmissionDescriptionRoute(
            override val relativePath: String = "order-submission-description"
        ) : OrderSubmissionRoute()

        class OrderVoucherBottomSheetRoute(
            override val relativePath: String = "order-voucher-bottomSheet"
        ) : OrderSubmissionRoute()

        object OrderCancellationBottomSheetRoute : OrderSubmissionRoute() {
            /**
             * A single shared instance with a stored path, unlike the constructor-based routes
             * above.
             */
            override val relativePath: String = "order-cancellation-bottomSheet"

        }




    }
}
