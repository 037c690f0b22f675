/*
 * Sorts favorites by kind, giving each a rank and comparing the ranks.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlin.comparisons.compareValues
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.isHome
import taxi.tap30.passenger.domain.entity.isWork

// Orders home first, then work, then all other favorites
internal class FavoriteOrderComparator : Comparator<Favorite> {
    /**
     * A favorite that is both home and work ranks 0, because isHome is checked first. Two plain
     * favorites both rank 2 and compare as equal, so a stable sort keeps their existing order.
     */
    override fun compare(o1: Favorite, o2: Favorite): Int =
        compareValues(
            if (o1.isHome) 0 else if (o1.isWork) 1 else 2,
            if (o2.isHome) 0 else if (o2.isWork) 1 else 2
        )
}
