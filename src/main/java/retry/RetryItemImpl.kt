/*
 * Implements RetryItem, keeping the given RideRequestApi in a private property.
 */
package retry

import riderequest.RideRequestApi

class RetryItemImpl(private val rideRequestApi: RideRequestApi) : RetryItem
