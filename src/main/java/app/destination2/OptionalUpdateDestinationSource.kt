/*
 * Yields an OptionalUpdate destination built from the held update info; getDestination throws
 * unless the info is present, which canHaveDestination reports.
 */
package app.destination2

import app.startup2.StartupDestination
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

class OptionalUpdateDestinationSource(
    private val dataChecker: DataHolder<OptionalUpdateInfo>
) : DestinationSource<StartupDestination>() {

    override fun canHaveDestination(): Boolean = dataChecker.canHandleDestination()

    override fun getDestination(): StartupDestination =
        StartupDestination.OptionalUpdate(dataChecker.data)
}
