package app.passenger.local

import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/** The optional update last announced and how many more times it may be shown. */
interface OptionalUpdateLocalStore {
    var optionalUpdate: OptionalUpdateInfo?
    var optionalUpdateAvailableCount: Int
}
