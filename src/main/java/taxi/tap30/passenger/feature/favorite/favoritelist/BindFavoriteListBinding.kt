/*
 * Wraps FragmentFavoriteListBinding.bind as a function object that maps an inflated root view to
 * its binding.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import android.view.View
import favorite2.FragmentFavoriteListBinding

object BindFavoriteListBinding : Function1<View, FragmentFavoriteListBinding> {
    override fun invoke(view: View): FragmentFavoriteListBinding =
        FragmentFavoriteListBinding.bind(view)
}
