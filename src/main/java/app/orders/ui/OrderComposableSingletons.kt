/*
 * Holds reusable composable lambdas, kept as shared instances on one object, for order screens:
 * profile-picture slots, loading placeholders for lazy lists, image-state fallbacks, a centred
 * "new order" label and a skeleton order card. Each lambda only lays out content and keeps no
 * state of its own. The fields are internal vars, so any code in the module can read them or swap
 * one out.
 */
package app.orders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.commonres.CommonDrawableRes
import app.ui.space.Space
import com.skydoves.landscapist.glide.GlideImageState
import app.order.address.Shimmer
import app.pack.backgroundSecondary
import app.resources3.DrawableRes
import app.resources3.StringResources

internal object OrderComposableSingletons {


    /**
     * Forwards the caller's modifier unchanged to LoadProfilePicture; lambda_2 has the same body.
     */
    internal var lambda_1: @Composable (Modifier) -> Unit = { modifier ->
        LoadProfilePicture(modifier)
    }

    internal var lambda_2: @Composable (Modifier) -> Unit = { modifier ->
        LoadProfilePicture(modifier)
    }

    /**
     * The Int passed for each lazy-list item is ignored, so every item draws the same
     * OrderShimmer.
     */
    internal var lambda_3: @Composable LazyItemScope.(Int) -> Unit = {
        OrderShimmer()
    }

    /**
     * Has no index parameter and always passes 72.dp to Space.
     */
    internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
        Space(72.dp)
    }

    /**
     * Ignores the GlideImageState it receives and draws the profile placeholder drawable with no
     * content description; lambda_6 draws the same drawable.
     */
    internal var lambda_5: @Composable BoxScope.(GlideImageState.Success) -> Unit = {
        Image(painterResource(DrawableRes.ic_profile_place_holder), contentDescription = null)
    }

    internal var lambda_6: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
        Image(painterResource(DrawableRes.ic_profile_place_holder), contentDescription = null)
    }


    /**
     * The inner Row fills the space it is given and centres its children both ways, so the icon
     * and label stay in the middle of the enclosing RowScope.
     */
    internal var lambda_7: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and the text below both take the theme's background colour, so they share
            // one tint.
            Icon(
                painter = painterResource(DrawableRes.ic_plus_pack),
                contentDescription = null,
                tint = MaterialTheme.colors.background
            )

            Text(
                stringResource(StringResources.new_order),
                color = MaterialTheme.colors.background,
                style = MaterialTheme.typography.h2
            )
        }
    }

    /**
     * Lays out a grey skeleton of an order card inside 16.dp padding, in three tiers separated by
     * 24.dp spaces.
     */
    internal var lambda_8: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Shimmer(
                    64.dp, 16.dp, 42.dp, shape = MaterialTheme.shapes.small,
                    MaterialTheme.colors.backgroundSecondary, MaterialTheme.colors.surface
                )

                // weight(1f) is available here because this is RowScope; it takes all leftover
                // width and pushes the next row to the right edge.
                Spacer(Modifier.weight(1f))

                // Background, clip and padding are applied in that order, so the 8.dp rounded clip
                // covers the padding area too. The background is transparent, so only the clip
                // shape and the padding affect what is drawn.
                Row(
                    modifier = Modifier
                        .background(
                            Color.Transparent,
                            RoundedCornerShape(8.dp)
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Shimmer(
                        32.dp, 16.dp, 42.dp, shape = MaterialTheme.shapes.small,
                        MaterialTheme.colors.backgroundSecondary, MaterialTheme.colors.surface
                    )
                    Icon(
                        painter = painterResource(CommonDrawableRes.ic_arrow_blue),
                        contentDescription = null,
                        tint = MaterialTheme.colors.surface
                    )
                }
            }
            Space(24.dp)
            // A plain Modifier lets this row wrap its single Shimmer instead of filling the width.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Shimmer(
                    228.dp, 32.dp, 42.dp, shape = MaterialTheme.shapes.small,
                    MaterialTheme.colors.backgroundSecondary, MaterialTheme.colors.surface
                )
            }
            Space(24.dp)
            Shimmer(
                72.dp, 24.dp, 42.dp, shape = MaterialTheme.shapes.small,
                MaterialTheme.colors.backgroundSecondary, MaterialTheme.colors.surface
            )
        }
    }

}
