package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.isHome
import taxi.tap30.passenger.domain.entity.isWork

internal class FavoriteComparator : Comparator<Favorite> {
    /**
     * Home ranks 0, work 1, the rest 2. Equal ranks compare as 0, so a stable sort keeps their
     * order.
     */
    override fun compare(a: Favorite, b: Favorite): Int {
        val aType = when {
            a.isHome() -> 0
            a.isWork() -> 1
            else -> 2
        }

        val bType = when {
            b.isHome() -> 0
            b.isWork() -> 1
            else -> 2
        }

        return compareValues(aType, bType)
    }
}
