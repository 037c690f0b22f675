/*
 * Builds the general menu screen with Jetpack Compose: a back bar, a profile header and a
 * scrolling list of menu entries, stacked top to bottom in a single column. GeneralMenu only lays
 * out the three sections and passes its callbacks down; it holds no state of its own.
 * MenuItemsSection picks a badge for each entry by checking its MenuItem subtype. ProfileSection
 * draws a placeholder row while the profile is null, then the real row once it arrives.
 * ProfileAvatar is shared by both rows so the avatar keeps the same size in each.
 */
package app.menu2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.UrlImage
import app.menu.general.MenuItem
import app.menu.general.R
import app.ui.space.Space
import app.ui.theme.alertBackground
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonTextPrimary
import app.ui.theme.colorTertiaryContent
import app.ui.theme.colorTertiaryLight
import app.ui.theme.contentButton
import app.ui.theme.grayArrow
import app.ui.theme.h1Bold
import app.ui.theme.lightGray
import app.ui.theme.primaryTextButton
import app.ui.theme.smallButton
import app.ui.theme.subTitle
import app.ui.theme.tapsiShapes
import app.ui.theme.title2
import app.ui.toPx
import app.util2.toLocaleDigits
import app.util2.toPersianDigits
import app.di4.MenuViewModel
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import navigation.MenuDestination
import unnamed.Shimmer
import taxi.tap30.passenger.datastore.Profile

@Composable
fun GeneralMenu(
    menuState: MenuViewModel.State,
    profile: Profile?,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onMenuItemClick: (MenuDestination) -> Unit,
    onUrlItemClick: (url: String) -> Unit,
    onProfilePressed: () -> Unit,
) {
    // The column background is set before the inset padding, so the area behind the status bar is
    // painted too; only the content moves down.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            // keeps the content below the status bar
            .composed {
                // composed is needed because rememberInsetsPaddingValues is a composable call and
                // LocalWindowInsets.current must be read during composition. With applyTop set,
                // the column is pushed down by the status-bar height.
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.statusBars,
                        applyTop = true
                    )
                )
            }
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The order of these three calls is the on-screen order, from top to bottom.
        TabView(onBackPressed)
        ProfileSection(profile = profile, onProfilePressed)
        MenuItemsSection(menuState, onMenuItemClick, onUrlItemClick)
    }

}

/**
 * Shows menuState.aggregatedMenuItems in a LazyColumn. Taps go to onItemClick with the item's
 * MenuDestination, except Url entries, which pass their raw url to onUrlItemClick instead.
 */
@Composable
fun MenuItemsSection(
    menuState: MenuViewModel.State,
    onItemClick: (MenuDestination) -> Unit,
    onUrlItemClick: (url: String) -> Unit,
) {
    LazyColumn {
        itemsIndexed(menuState.aggregatedMenuItems) { index, item ->

            val hasDivider = menuState.aggregatedMenuItems.lastIndex != index
            // Each branch chooses the badge for one subtype. Any subtype not listed falls to else
            // and produces an empty list slot.
            when (item) {
                is MenuItem.Simple -> {

                    // Simple entries get an empty badge lambda, so they show only the icon, the
                    // title and the divider.
                    MenuSingleItem(
                        icon = item.icon,
                        textRes = item.titleResource,
                        showDivider = hasDivider,
                        onclick = { onItemClick(item.menuDestination) },
                        badgeContent = {}
                    )
                }

                is MenuItem.Loyalty -> {
                    // The Loyalty badge is a rounded 24 dp pill. item.data is shown in localized
                    // digits, followed by a 24 dp loyalty icon.
                    MenuSingleItem(
                        icon = item.icon,
                        textRes = item.titleResource,
                        showDivider = hasDivider,
                        onclick = { onItemClick(item.menuDestination) },
                        badgeContent = {
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier
                                    .background(
                                        color = MaterialTheme.colors.backgroundSecondary,
                                        shape = tapsiShapes.medium
                                    )
                                    .height(24.dp),
                            )
                            {

                                // The start padding is applied only on the text side. The icon is
                                // the last child in the Row, so it sits at the pill's end.
                                Text(
                                    modifier = Modifier
                                        .padding(start = 6.dp)
                                        .fillMaxHeight(),
                                    text = item.data.toLocaleDigits(),
                                    color = MaterialTheme.colors.subTitle,
                                    style = MaterialTheme.typography.h3,
                                    textAlign = TextAlign.Center
                                )

                                Icon(
                                    painter = painterResource(R.drawable.ic_menu_loyalty_border),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(24.dp)
                                )
                            }
                        })
                }

                is MenuItem.Settlement -> {
                    // The Settlement badge box is always composed with the alert background at 24
                    // dp height. Its label is added only inside the condition below.
                    MenuSingleItem(
                        icon = item.icon,
                        textRes = item.titleResource,
                        showDivider = hasDivider,
                        onclick = { onItemClick(item.menuDestination) },
                        badgeContent = {
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier
                                    .background(
                                        color = MaterialTheme.colors.alertBackground,
                                        shape = tapsiShapes.medium
                                    )
                                    .height(24.dp)

                            ) {
                                // The comparison with true shows the label only when
                                // shouldBeSettled is exactly true; false shows no label.
                                if (item.shouldBeSettled == true) {
                                    Text(
                                        modifier = Modifier
                                            .padding(horizontal = 8.dp)
                                            .align(Alignment.Center)
                                            .fillMaxHeight(),
                                        text = stringResource(R.string.settlement),
                                        style = MaterialTheme.typography.h3,
                                        color = MaterialTheme.colors.error,
                                        textAlign = TextAlign.Center
                                    )
                                }

                            }
                        })
                }

                is MenuItem.Url -> {
                    // Url entries use the imageUrl/text form of MenuSingleItem instead of
                    // icon/textRes, because their icon and title are given as values here and not
                    // as resources.
                    MenuSingleItem(
                        imageUrl = item.icon,
                        text = item.title,
                        showDivider = hasDivider,
                        onclick = { onUrlItemClick(item.url) },
                        badgeContent = {
                            Text(text = item.badge?.toLocaleDigits() ?: "")
                        },
                    )
                }

                is MenuItem.Balance -> {
                    // The Balance badge shows the amount and the currency string from
                    // R.string.toman_only. A null balance leaves an empty string before the space,
                    // so only the space and the unit label are shown.
                    MenuSingleItem(
                        icon = item.icon,
                        textRes = item.titleResource,
                        showDivider = hasDivider,
                        onclick = { onItemClick(item.menuDestination) },
                        badgeContent = {
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier
                                    .background(
                                        color = MaterialTheme.colors.colorTertiaryLight,
                                        shape = tapsiShapes.medium
                                    )
                                    .height(24.dp)

                            ) {
                                Text(
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp)
                                        .align(Alignment.Center)
                                        .fillMaxHeight(),
                                    text = "${item.balance?.toLocaleDigits() ?: ""} ${stringResource(R.string.toman_only)}",
                                    color = MaterialTheme.colors.colorTertiaryContent,
                                    style = MaterialTheme.typography.h3,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    )
                }

                is MenuItem.Count -> {
                    // The Count badge is composed only when count is above zero. A count of 0 or a
                    // negative count leaves the badge area empty.
                    MenuSingleItem(
                        icon = item.icon,
                        textRes = item.titleResource,
                        showDivider = hasDivider,
                        onclick = { onItemClick(item.menuDestination) },
                        badgeContent = {
                            if (item.count > 0) {
                                // defaultMinSize keeps the pill at least 24 dp wide, so a
                                // one-digit count still shows as a pill and not a narrow sliver.
                                // Longer numbers let it grow wider.
                                Box(
                                    contentAlignment = Alignment.TopStart,
                                    modifier = Modifier
                                        .background(
                                            color = MaterialTheme.colors.contentButton,
                                            shape = tapsiShapes.smallButton
                                        )
                                        .height(16.dp)
                                        .defaultMinSize(minWidth = 24.dp),
                                ) {
                                    Text(
                                        modifier = Modifier
                                            .align(Alignment.Center),
                                        text = item.count.toLocaleDigits(),
                                        color = MaterialTheme.colors.buttonTextPrimary,
                                        style = MaterialTheme.typography.primaryTextButton,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Shows the user's avatar, name and phone number as one clickable row. When profile is null it
 * returns early with the placeholder row.
 */
@Composable
fun ProfileSection(
    profile: Profile?,
    onProfilePressed: () -> Unit
) {
    // The early return hands the whole section to ProfileSectionShimmer, so the code below can
    // treat profile as non-null.
    profile ?: return ProfileSectionShimmer()

    // The first 8 dp padding is the outer margin. clip and clickable come next, so the ripple
    // takes the medium shape. The second 8 dp padding insets the content inside the tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onProfilePressed() }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // ProfileAvatar sits in the same slot as in the placeholder row, so the layout does not
        // shift when the profile loads.
        ProfileAvatar(profile)
        Space(8.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // orEmpty turns missing name parts into empty strings. If both are null the text is a
            // single space, not the word "null".
            Text(
                text = profile.firstName.orEmpty() + " " + profile.lastName.orEmpty(),
                style = MaterialTheme.typography.h1Bold,
                color = MaterialTheme.colors.title2
            )
            // Forcing left-to-right direction here keeps the phone number's characters in their
            // written order inside a right-to-left layout.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The phone number uses toPersianDigits, while the list badges use toLocaleDigits.
                // A null number shows an empty line.
                Text(
                    text = profile.phoneNumber?.toPersianDigits() ?: "",
                    style = MaterialTheme.typography.h2,
                    color = MaterialTheme.colors.title2,
                    textAlign = TextAlign.Start,
                )
            }
        }
        // The weighted Spacer takes all remaining width and pushes the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_gray),
            tint = MaterialTheme.colors.grayArrow,
            contentDescription = null
        )
    }
}

/**
 * Placeholder for ProfileSection. It repeats the same paddings, clip, 8 dp gap, weighted Spacer
 * and arrow, but has no click handler, so the loading state cannot be tapped.
 */
@Composable
fun ProfileSectionShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(MaterialTheme.shapes.medium)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Passing null makes ProfileAvatar draw the default avatar drawable.
        ProfileAvatar(profile = null)
        Space(8.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first Shimmer fills the name line: 120 by 18 dp, with 120 dp converted to pixels
            // as its third argument. It uses the background and lightGray colours.
            Shimmer(
                120.dp,
                18.dp,
                120.dp.toPx(),
                tapsiShapes.small,
                MaterialTheme.colors.background,
                MaterialTheme.colors.lightGray,
            )
            // The 8 dp gap separates the two placeholder lines, where the real row stacks the two
            // texts directly.
            Space(8.dp)
            // The second Shimmer fills the phone line at 80 by 18 dp, with the pixel value again
            // taken from its own width.
            Shimmer(
                80.dp,
                18.dp,
                80.dp.toPx(),
                tapsiShapes.small,
                MaterialTheme.colors.background,
                MaterialTheme.colors.lightGray
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_gray),
            tint = MaterialTheme.colors.grayArrow,
            contentDescription = null
        )
    }
}

/**
 * Draws a 56 dp avatar. A picture URL goes to UrlImage, which uses ic_avatar as its error image.
 * With no URL, or no profile at all, the local ic_avatar image is drawn.
 */
@Composable
private fun RowScope.ProfileAvatar(profile: Profile?) {
    // let returns the result of UrlImage and not null, so the elvis branch below runs only when
    // profile or profilePictureUrl is null.
    profile?.profilePictureUrl?.let {
        UrlImage(
            modifier = Modifier.size(56.dp),
            url = it,
            isCircular = true,
            errorDrawableResId = R.drawable.ic_avatar
        )
    } ?: Image(
        modifier = Modifier.size(56.dp),
        painter = painterResource(R.drawable.ic_avatar),
        contentDescription = profile?.firstName,
    )
}

/**
 * Top bar holding a single back button that forwards taps straight to onBackPressed.
 */
@Composable
fun TabView(onBackPressed: () -> Unit) {
    // The 4 dp padding is applied before fillMaxWidth, so the row fills the width left after the
    // padding.
    Row(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // IconButton gives the arrow its standard touch target and ripple.
        IconButton(
            onClick = onBackPressed
        ) {
            // The arrow has a null contentDescription, so it gets no spoken label.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}
