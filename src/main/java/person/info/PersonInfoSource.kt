/*
 * Tells where a person's details came from: either a cached contact record or a saved smart
 * location.
 */
package person.info

import taxi.tap30.PeykSmartLocation

sealed class PersonInfoSource {
    data class Contact(val cachedPersonInfo: CachedPersonInfo) : PersonInfoSource()
    data class Favorite(val smartLocation: PeykSmartLocation) :
        PersonInfoSource()
}
