/*
 * Pair of instants whose span is measured from `from` to `to`.
 */
package app.api.errors

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class DateBetween(val from: TimeEpoch, val to: TimeEpoch)
