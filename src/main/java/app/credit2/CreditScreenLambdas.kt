/*
 * Keeps composable lambdas in object-level vals, so each is one shared instance: a profile picture
 * loader, a top bar showing credit as loading, and a shimmer placeholder for list items.
 */
package app.credit2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.credit.ui.OrderListTopBar
import app.orders.ui.LoadProfilePicture
import app.orders.ui.OrderShimmer
import app.plate.model.CreditLoadState
import app.update.Stabler

object CreditScreenLambdas {
    internal val profilePicture: @Composable (Modifier) -> Unit =  {
        LoadProfilePicture(modifier = it)
    }

    /**
     * Click handlers do nothing while credit is loading.
     */
    internal val loadingTopBar: @Composable () -> Unit = {
        OrderListTopBar(
            credit = Stabler(CreditLoadState.Loading),
            profilePicture = profilePicture,
            onIncreaseCreditClicked = {  },
            onProfilePictureClicked = {  }
        )
    }

    /**
     * The item index is ignored; every placeholder looks the same.
     */
    internal val shimmerItem: @Composable LazyItemScope.(Int) -> Unit = {
        OrderShimmer()
    }
}
