/*
 * Keeps a location source privately and offers nothing over it.
 */
package navigation

import app.location4.LocationSource

class LocationStore(private val currentLocationStore: LocationSource)
