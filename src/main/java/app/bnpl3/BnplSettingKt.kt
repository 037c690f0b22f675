/*
 * Builds the credit-payment settings screen in Compose: a header with a dismiss icon and a
 * centered title, a separator, and a stack of rows. Each row goes through the local SettingItem
 * overload, which turns drawable and string resource ids into a painter and text before handing
 * off to settings.SettingItem. No navigation happens here: the dismiss icon calls
 * onDismissPressed, and each row passes its BNPLSettingItem value up through onItemClicked. A
 * preview wraps the screen in PassengerPreview with empty callbacks.
 */
package app.bnpl3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.DrawableRes as drawable
import app.di.StringResources
import taxi.tapsi.passengers.R
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getButtonBorder
import app.ui.theme.getInputError
import app.ui.theme.getJumboTitle
import app.ui.theme.getSeparator
import settings.SettingItem
import settings.SettingSpacer
import setting.BNPLSettingItem

/**
 * Header row, a 1dp separator, then four rows. Each row hands its BNPLSettingItem to onItemClicked, so
 * the caller decides where each one leads.
 */
@Composable
fun BNPLSetting(
    modifier: Modifier = Modifier,
    onDismissPressed: () -> Unit,
    onItemClicked: (BNPLSettingItem) -> Unit
) {
    // The caller's modifier is applied first and fillMaxWidth is chained after it, so the column
    // always takes the full width it is given.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inside the Box, the icon and the title overlap. The icon is aligned to CenterStart and
        // the title to Center, so the title is centered across the full padded width rather than
        // in the space beside the icon.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The cross is sized to 24dp before clickable is applied, so the tap target is the
            // 24dp icon and not the whole header.
            Image(
                painter = painterResource(id = drawable.ic_cross_new),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable {
                        onDismissPressed()
                    }
            )
            // The title uses the jumbo title style, recolored with the theme's button-border color
            // read from the current MaterialTheme colors.
            Text(
                text = stringResource(id = StringResources.credit_payment),
                modifier = Modifier.align(Alignment.Center),
                style = getJumboTitle(MaterialTheme.typography)
                    .copy(
                        color = getButtonBorder(
                            MaterialTheme.colors
                        )
                    ),
                textAlign = TextAlign.Center
            )
        }
        // The Spacer has no content, so the separator color drawn by background over the 1dp
        // height is the only thing that appears.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(getSeparator(MaterialTheme.colors))
        )

        Space(8.dp)

        // Rows appear in this order on screen. Icon ids come from both R and the app.di drawable
        // alias, and both are plain Int resource ids.
        SettingItem(
            icon = R.drawable.ic_history_new,
            title = R.string.transactions_history,
            trailingIcon = drawable.ic_arrow_orange,
            color = null,
            onItemClicked = onItemClicked,
            item = BNPLSettingItem.TransactionHistory
        )
        SettingSpacer()

        SettingItem(
            icon = R.drawable.ic_faq,
            title = R.string.faqs,
            trailingIcon = drawable.ic_arrow_orange,
            color = null,
            onItemClicked = onItemClicked,
            item = BNPLSettingItem.Faq
        )
        SettingSpacer()

        SettingItem(
            icon = drawable.ic_terms_conditions,
            title = StringResources.terms_and_conditions,
            trailingIcon = drawable.ic_arrow_orange,

            color = null,
            onItemClicked = onItemClicked,
            item = BNPLSettingItem.TermsAndCondition
        )

        SettingSpacer()

        // The cancellation row gets no trailing arrow and is tinted with the input-error color,
        // which sets it apart from the three rows above it.
        SettingItem(
            icon = drawable.ic_deactivate,
            title = R.string.cancellation_of_bnpl,
            trailingIcon = null,
            color = getInputError(MaterialTheme.colors),
            onItemClicked = onItemClicked,
            item = BNPLSettingItem.BNPLCancellation
        )

        Space(16.dp)

    }
}

/**
 * Empty callbacks mean taps in the preview do nothing.
 */
@Composable
fun BNPLSettingPreview() {
    PassengerPreview {
        BNPLSetting(
            onDismissPressed = {},
            onItemClicked = {}
        )
    }
}

/**
 * This overload is not recursive. The inner call uses the parameter names of settings.SettingItem,
 * so it resolves to that function. Resources are resolved during composition, so this must run
 * inside a composable.
 */
@Composable
fun SettingItem(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @DrawableRes trailingIcon: Int?,
    color: Color?,
    onItemClicked: (BNPLSettingItem) -> Unit,
    item: BNPLSettingItem
) {
    SettingItem(
        startIconPainter = painterResource(id = icon),
        title = stringResource(id = title),
        endIconPainter = trailingIcon?.let {
            // painterResource runs only when trailingIcon is non-null. A null id becomes a null
            // endIconPainter.
            painterResource(id = it)
        },
        iconTint = color,
        onItemClicked = onItemClicked,
        value = item
    )
}
