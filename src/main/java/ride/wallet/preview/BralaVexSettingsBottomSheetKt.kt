/*
 * Builds the wallet settings sheet: a header with a close icon and a centred title, a thin
 * separator, then a terms row and a deactivation row. Each row reports its WalletSettingsItem
 * through onItemClicked. The sheet keeps no state, so the caller handles both closing and row
 * clicks. The private SettingItem overload at the bottom turns resource ids into a painter and a
 * string. It then hands the row to the imported settings.SettingItem.
 */
package ride.wallet.preview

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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import app.di.StringResources
import app.bralavex.viewmodel.WalletSettingsItem
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.inputError
import app.ui.theme.separator
import app.ui.theme.title
import app.ui.theme.title2
import settings.SettingItem
import settings.SettingSpacer

/**
 * Both callbacks go straight to the caller, so what a click does is decided outside this function.
 */
@Composable
fun BralaVexSettingsBottomSheet(
    onDismissPressed: () -> Unit,
    onItemClicked: (WalletSettingsItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon sits at CenterStart and the title at Center of the same full-width Box, so
            // the title stays centred on the sheet whatever the icon's width.
            Icon(
                painter = painterResource(DrawableRes.ic_cross_new),
                contentDescription = stringResource(StringResources.close),
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable { onDismissPressed() },
                tint = MaterialTheme.colors.title
            )

            Text(
                text = stringResource(StringResources.settings),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.title2,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // A 1dp tall Spacer with a background colour draws the separator line under the header.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )

        Space(8.dp)

        // This call passes resource ids, so it resolves to the private overload below; a click
        // reports WalletSettingsItem.TermsAndConditions.
        SettingItem(
            iconRes = DrawableRes.ic_terms_conditions,
            titleRes = StringResources.terms_and_conditions,
            trailingIconRes = DrawableRes.ic_arrow_orange,
            onItemClicked = onItemClicked,
            item = WalletSettingsItem.TermsAndConditions
        )


        // Puts space between the two rows.
        SettingSpacer()

        // Only this row passes a tint. It gets inputError, which sets it apart in the error
        // colour, and a click reports WalletSettingsItem.Deactivate.
        SettingItem(
            iconRes = DrawableRes.ic_deactivate,
            titleRes = StringResources.deactivate_tara,
            trailingIconRes = DrawableRes.ic_arrow_orange,
            tint = MaterialTheme.colors.inputError,
            onItemClicked = onItemClicked,
            item = WalletSettingsItem.Deactivate
        )

        // Adds 16dp of space at the bottom of the sheet.
        Space(16.dp)
    }
}

/**
 * Preview on a white background, wrapped in the PassengerPreview theme.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun BralaVexSettingsBottomSheetPreview() {
    PassengerPreview {
    }
}

/**
 * This turns the resource ids into a painter and a string before delegating. A null
 * trailingIconRes gives a null end icon.
 */
@Composable private fun SettingItem(
    iconRes: Int,
    titleRes: Int,
    trailingIconRes: Int?,
    tint: Color? = null,
    onItemClicked: (WalletSettingsItem) -> Unit,
    item: WalletSettingsItem
){
    // The named arguments here match the imported settings.SettingItem, not this overload, so the
    // call hands off to that function instead of calling itself.
    SettingItem(
        startIconPainter = painterResource(id = iconRes),
        title = stringResource(id = titleRes),
        endIconPainter = trailingIconRes?.let { painterResource(id = it) },
        iconTint = tint,
        onItemClicked = onItemClicked,
        value = item
    )
}
