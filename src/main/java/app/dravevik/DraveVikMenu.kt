/*
 * Builds the contents of a side drawer: a profile row with name and phone, a credit row that shows
 * the balance or a placeholder, and a support entry pinned to the bottom. OrderListDrawerMenu
 * stacks these pieces from top to bottom. The credit state is passed down through UserCredit into
 * ShowMenuCredit, which chooses what to draw from the current CreditLoadState. Every click is
 * handed back to the caller as a callback, and none of these functions keeps state of its own.
 */
package app.dravevik

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DrawerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.digits.toPersianDigits
import app.order.address.Shimmer
import app.pack.backgroundSecondary
import app.pack.black200
import app.ui.theme.inputBody
import app.pack.primaryLite
import app.pack.roundedButtonShape
import app.pack.separator
import app.pack.subTitle
import app.plate.model.CreditLoadState
import app.resources3.DrawableRes
import app.resources3.StringResources
import app.ui.space.Space
import app.update.Stabler

/**
 * Placeholder drawn inside the credit pill while the balance is not available; the three sizes,
 * the theme's small shape and the two theme colours are passed by position, and their roles are
 * defined by Shimmer.
 */
@Composable
fun CreditShimmerMenu(
    modifier: Modifier = Modifier,
) {
    Shimmer(
        64.dp,
        16.dp,
        42.dp,
        MaterialTheme.shapes.small,
        MaterialTheme.colors.backgroundSecondary,
        MaterialTheme.colors.primaryVariant,
    )
}

/**
 * The caller owns drawerState and does the actual closing; this function only reads whether the
 * drawer is open and asks to close it through shouldCloseDrawer.
 */
@Composable
fun OrderListDrawerMenu(
    showProfile: @Composable (Modifier) -> Unit,
    name: String,
    phone: String,
    credit: Stabler<CreditLoadState>,
    onOpenCreditPageClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    shouldCloseDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState,
) {
    // The handler is enabled only while the drawer is open, so a back press with the drawer closed
    // falls through to the next enabled handler instead of being swallowed here.
    BackHandler(drawerState.isOpen) { shouldCloseDrawer() }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Space(24.dp)

        // The name is shown as the title and the phone as the value, so the phone's digit
        // conversion and forced left-to-right direction happen inside MenuItemRow.
        MenuItemRow(name, phone, showProfile, onProfileClicked, Modifier)

        UserCredit(credit, onOpenCreditPageClicked, Modifier)

        // This weighted spacer takes all leftover height in the full-size column, which pushes the
        // separator and the support option to the bottom edge of the drawer.
        Spacer(modifier = Modifier.weight(1f))

        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.separator)
        )

        SupportMenuOption(onSupportClicked, Modifier)
    }
}

/**
 * Rounded pill tinted with primaryLite that holds either the balance with its currency label or
 * the shimmer placeholder, depending on the current credit state.
 */
@Composable
fun ShowMenuCredit(
    credit: Stabler<CreditLoadState>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(
                color = MaterialTheme.colors.primaryLite,
                shape = MaterialTheme.shapes.medium,
            )
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Loaded state shows the balance text followed by the currency label; Loading and Failed
        // both show the same shimmer; any other state draws nothing, leaving only the empty tinted
        // pill with its padding.
        when (val state = credit.value) {
            is CreditLoadState.LoadedCreditAndCurrency -> {
                Row(
                    modifier = modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = state.credit.balance,
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.h1
                    )

                    Space(4.dp)

                    Text(
                        text = stringResource(StringResources.toman_pack),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }

            CreditLoadState.Loading -> {
                CreditShimmerMenu(
                    modifier = modifier,
                )
            }

            CreditLoadState.Failed -> {
                CreditShimmerMenu(
                    modifier = modifier,
                )
            }

            else -> Unit
        }


    }
}

/**
 * The whole full-width row is clickable, so a tap on the icon box, the labels or the padding calls
 * onSupportClicked.
 */
@Composable
fun SupportMenuOption(
    onSupportClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onSupportClicked() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 52 dp box is clipped and bordered with the same rounded shape, so the border follows
        // the rounded outline and the icon sits in its centre.
        Row(
            modifier = Modifier
                .size(52.dp)
                .clip(MaterialTheme.shapes.roundedButtonShape)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.separator,
                    shape = MaterialTheme.shapes.roundedButtonShape
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(DrawableRes.ic_support),
                contentDescription = stringResource(StringResources.support)
            )
        }

        Space(8.dp)

        // Weight 1 lets the two labels take all width left after the icon box and the 8 dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringResources.call_support),
                style = MaterialTheme.typography.inputBody
            )

            Text(
                text = stringResource(StringResources.guidance_and_faq),
                style = MaterialTheme.typography.subtitle2
            )
        }

    }
}

/**
 * Row that opens the credit page from a tap anywhere on it; the weighted spacer pushes the credit
 * pill to the end edge, which is the right side in left-to-right layouts and the left side in
 * right-to-left layouts.
 */
@Composable
fun UserCredit(
    credit: Stabler<CreditLoadState>,
    onOpenCreditPageClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clickable { onOpenCreditPageClicked() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(DrawableRes.ic_menu_credit),
            contentDescription = stringResource(StringResources.tapsi_credit),
            modifier = Modifier.size(24.dp)
        )

        Space(8.dp)

        Text(
            text = stringResource(StringResources.tapsi_credit),
            color = MaterialTheme.colors.subTitle,
            style = MaterialTheme.typography.h3
        )

        Spacer(modifier = Modifier.weight(1f))

        ShowMenuCredit(credit)
    }
}

/**
 * Generic row with an icon slot, a title and a value below it; the icon composable receives a
 * modifier already sized to 56 dp.
 */
@Composable
fun MenuItemRow(
    title: String,
    value: String,
    icon: @Composable (Modifier) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // clickable comes before padding, so the touch area includes the padding; height(56.dp) comes
    // after padding, so the content is 56 dp tall inside 16 dp of vertical padding, 88 dp in all.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 12.dp)
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        icon(Modifier.size(56.dp))
        Space(8.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.black200,
                style = MaterialTheme.typography.inputBody
            )

            Space(4.dp)

            // The value is forced left-to-right so that a phone number keeps its character order
            // inside a right-to-left layout, after its digits are passed through toPersianDigits.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = value.toPersianDigits(),
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }

        IconButton(
            onClick = {},
            content = {}
        )
    }
}
