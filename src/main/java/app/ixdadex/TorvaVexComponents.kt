/*
 * Builds a bar of two equal-width tappable options, each an icon with a label, split by a short
 * vertical line and underlined by a full-width divider. TorvaVexSetting resolves the titles and
 * icons from resources and hands both options to TorvaVexOptions, which lays out one SettingItem
 * per option. One enabled flag is shared by both items: it turns clicks on or off and picks the
 * icon and label colour through selectButtonColor. Each item shows its small dot only when its own
 * show flag is true.
 */
package app.ixdadex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.space.Space
import app.ui.theme.getDisabledButton
import app.ui.theme.getInformation
import app.ui.theme.getSeparator
import app.ui.theme.getSmallButtonTextStyle
import app.ui.theme.getTitle2

/**
 * Lays out the two options side by side; the callers decide the content, this function only
 * arranges it.
 */
@Composable
fun TorvaVexOptions(
    enabled: Boolean,
    voucherOption: TorvaVexOption,
    showVoucherInformation: Boolean,
    settingOption: TorvaVexOption,
    showSettingInformation: Boolean
) {

    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = 8.dp, top = 6.dp, end = 8.dp, bottom = 6.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both items take weight 1f, so they split what the spacer leaves: a 360dp row minus
            // 16dp of row padding gives 344dp, minus the 17dp spacer gives 327dp, about 163.5dp
            // per item.
            SettingItem(
                torvaVexOption = voucherOption,
                enabled = enabled,
                showInformation = showVoucherInformation,
                modifier = Modifier.weight(1f)
            )

            // The background comes after the padding, so only the inner 1dp by 16dp strip is
            // drawn, centred in a 17dp by 48dp slot.
            Spacer(
                modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp).width(
                    1.dp
                ).height(16.dp).background(MaterialTheme.colors.getSeparator())
            )

            SettingItem(
                torvaVexOption = settingOption,
                enabled = enabled,
                showInformation = showSettingInformation,
                modifier = Modifier.weight(1f)
            )
        }

        // A 1dp line across the full width under the row.
        Spacer(
            modifier = Modifier.height(1.dp).fillMaxWidth().background(MaterialTheme.colors.getSeparator())
        )

    }
}


/**
 * Title and icon are resolved during composition, so they follow the current configuration; only
 * the actions and dot flags come from the caller.
 */
@Composable
fun TorvaVexSetting(
    enabled: Boolean,
    voucherAction: () -> Unit,
    showVoucherInformation: Boolean,
    settingAction: () -> Unit,
    showSettingInformation: Boolean
) = TorvaVexOptions(
    enabled = enabled,
    voucherOption = TorvaVexOption(
        title = stringResource(StringResources.setting_discount_code),
        icon = painterResource(DrawableResources.ic_ride_preview_voucher),
        action = voucherAction
    ),
    showVoucherInformation = showVoucherInformation,
    settingOption = TorvaVexOption(
        title = stringResource(StringResources.setting_option),
        icon = painterResource(DrawableResources.ic_ride_preview_setting),
        action = settingAction
    ),
    showSettingInformation = showSettingInformation,
)


@Composable
fun SettingItem(
    torvaVexOption: TorvaVexOption,
    enabled: Boolean,
    showInformation: Boolean,
    modifier: Modifier
) {
    // The order matters: clip comes before clickable, so the press ripple stays inside the small
    // shape. Padding comes after clickable, so the 9dp above and below is part of the touch area.
    // When enabled is false, taps are ignored.
    Row(
        modifier = modifier.background(MaterialTheme.colors.background).clip(MaterialTheme.shapes.small).clickable(
            enabled = enabled, onClick = torvaVexOption.action
        ).padding(horizontal = 0.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box stacks the dot over the icon's top-start corner instead of placing it beside the
        // icon.
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                painter = torvaVexOption.icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = enabled.selectButtonColor()
            )
            if (showInformation) {
                InformationCircle(Modifier.align(Alignment.TopStart))
            }
        }

        Space(4.dp)

        Text(
            text = torvaVexOption.title,
            style = MaterialTheme.typography.getSmallButtonTextStyle().copy(
                color = enabled.selectButtonColor(), fontWeight = FontWeight.Medium
            )
        )
    }
}


/**
 * Draws an empty 6dp circle filled with the information colour; its only use is as the dot in
 * SettingItem.
 */
@Composable
fun InformationCircle(modifier: Modifier) = Column(
    modifier = modifier.clip(CircleShape).wrapContentSize(Alignment.Center).size(6.dp)
        .background(MaterialTheme.colors.getInformation()),
    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    content = {}
)

/**
 * True gives the title colour and false gives the disabled colour; SettingItem uses it for both
 * the icon tint and the label, so the two always match.
 */
@Composable
fun Boolean.selectButtonColor() = if (this) MaterialTheme.colors.getTitle2() else MaterialTheme.colors.getDisabledButton()
