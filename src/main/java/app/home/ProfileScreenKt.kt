/*
 * Builds a Jetpack Compose profile screen: a top bar with a back button and title, then a card
 * listing the user's first name, family name and phone number. `UserProfileScreen` gets a
 * `UserViewModel` through Koin, and each value row reads its field from `viewModel.state().value`.
 * Back and edit actions only call the callbacks the caller passes in, so the caller decides what
 * navigation or editing happens. Each value row sits between 1dp divider lines inside the card.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.digits.toPersianDigits
import app.pack.getBackgroundSecondary
import app.pack.getOnBackgroundLight
import app.ui.state
import org.koin.androidx.compose.getViewModel

/**
 * Passes empty lambdas, so tapping back or edit in the preview does nothing.
 */
@Preview
@Composable
fun ProfilePreview() {
    UserProfileScreen(onBackPressed = {}, onEditProfileRequested = {})
}

/**
 * A fixed 56dp-high bar with the back icon button followed by the title. The caller's `modifier`
 * is applied to the Row before the background and height, so the background and height always come
 * after the caller's modifiers.
 */
@Composable
fun ProfileTopBar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The wrapper lambda forwards each click to the caller's `onBackPressed`, and this
        // composable holds no navigation state of its own.
        IconButton(onClick = { onBackPressed() }) {
            // The content description is a literal string, while the title below comes from a
            // string resource.
            Icon(
                painter = painterResource(DrawableResources.ic_arrow),
                contentDescription = "کشو",
            )
        }

        // The title uses typography h1 and sits right after the icon, because the Row's
        // arrangement is Start.
        Text(
            text = stringResource(StringResourceIds.profile),
            style = MaterialTheme.typography.h1
        )

        // The weighted Spacer takes the width left after the icon and title, so both stay packed
        // at the start edge.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Puts the top bar and the info card in a Scaffold. `onBackPressed` goes to the top bar and
 * `onEditProfileRequested` goes to the card's edit button.
 */
@Composable
fun UserProfileScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onEditProfileRequested: () -> Unit,
) {
    // This one view model instance feeds the name, family name and phone rows below.
    val viewModel: UserViewModel = getViewModel()

    // The content lambda's `padding` is applied to the inner Column, which keeps the card from
    // sitting under the 56dp top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ProfileTopBar(onBackPressed = { onBackPressed() }) },
        backgroundColor = getBackgroundSecondary(MaterialTheme.colors),
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Space(8.dp)

            // The 16dp padding comes before `fillMaxWidth`, so the card is inset 16dp from each
            // screen edge and fills the width left over.
            Card(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                backgroundColor = MaterialTheme.colors.background,
            ) {

                Space(8.dp)
                // Children are centered horizontally. The rows fill the width and lay out their
                // own content, so this mostly affects the 1dp dividers.
                Column(
                    modifier = Modifier.background(MaterialTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The header row holds the section title on the start side and the edit button
                    // on the end side, with a weighted Spacer between them. It is 48dp high with
                    // 24dp horizontal padding, like the value rows.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = stringResource(StringResourceIds.personal_information),
                            style = MaterialTheme.typography.h3
                        )

                        // This Spacer takes all leftover width, which pushes the edit button to
                        // the far end of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        // `clip` comes before `clickable`, so the touch ripple is cut to the
                        // theme's small shape. If the two were swapped, the ripple would draw as
                        // an unclipped rectangle.
                        Row(
                            modifier = Modifier
                                .clip(shape = MaterialTheme.shapes.small)
                                .clickable(onClick = { onEditProfileRequested() }),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The icon and the label below both use the primary color, so together
                            // they read as one tappable control.
                            Icon(
                                painter = painterResource(DrawableResources.ic_edit_pen),
                                contentDescription = stringResource(StringResourceIds.edit_profile),
                                tint = MaterialTheme.colors.primary
                            )

                            Text(
                                text = stringResource(StringResourceIds.edit),
                                color = MaterialTheme.colors.primary,
                                style = MaterialTheme.typography.h3
                            )
                        }
                    }
                    // A divider made from a Spacer: padding is applied before background, so the
                    // 1dp line is inset 16dp on each side, less than the rows' 24dp text inset.
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(getOnBackgroundLight(MaterialTheme.colors))
                    )
                    // The first-name row has the label at the start, a weighted Spacer, and the
                    // value at the end. It is 48dp high.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(StringResourceIds.name),
                            style = MaterialTheme.typography.subtitle2
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // If user or profile is null, or firstName is null, the row shows an empty
                        // field.
                        Text(
                            text = viewModel.state().value.user?.profile?.firstName ?: "",
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    // Same 16dp-inset 1dp divider, this time between the first-name and
                    // family-name rows.
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(getOnBackgroundLight(MaterialTheme.colors))
                    )
                    // The family-name row uses the same layout as the first-name row, with a
                    // label, a weighted Spacer and the value pushed to the end.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(StringResourceIds.family_name),
                            style = MaterialTheme.typography.subtitle2
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // The null handling matches the first-name row: any null along user,
                        // profile or lastName is shown as an empty field.
                        Text(
                            text = viewModel.state().value.user?.profile?.lastName ?: "",
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    // Divider between the family-name row and the phone row.
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(getOnBackgroundLight(MaterialTheme.colors))
                    )
                    // The phone row uses the same 48dp layout. Only its value Text gets the
                    // left-to-right override below, and the label keeps the screen's direction.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label uses subtitle2, the same style as the value it sits beside.
                        Text(
                            text = stringResource(StringResourceIds.phone),
                            style = MaterialTheme.typography.subtitle2
                        )
                        // The weighted Spacer pushes the phone value to the end edge of the row,
                        // in the screen's direction.
                        Spacer(modifier = Modifier.weight(1f))

                        // The phone number is always laid out left to right
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Ltr
                        ) {
                            // toPersianDigits runs before layout, so only the glyphs change. The
                            // Ltr override covers just this Text, and the rest of the row keeps
                            // the screen's direction. If user, profile or phoneNumber is null, the
                            // safe call yields null and an empty field is shown.
                            Text(
                                text = viewModel.state().value.user?.profile?.phoneNumber?.toPersianDigits()
                                    ?: "",
                                style = MaterialTheme.typography.subtitle2
                            )
                        }
                    }

                }
            }
        }
    }

}
