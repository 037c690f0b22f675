/*
 * Sets a navigation argument's type to integer, so it can serve as a navArgument builder block.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntNavArgumentConfigurer : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(
        navArgument: NavArgumentBuilder
    ) {
        navArgument.type = NavType.IntType
    }
}
