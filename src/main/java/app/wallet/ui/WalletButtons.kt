package app.wallet.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.galrotix.IconContent
import app.icons2.Plus
import app.resources4.StringResources
import app.theme.IconsOutlinedSet
import app.ui.theme.PassengerTestThemePreview

/**
 * Declared on RowScope, like the withdraw button it sits beside, so it can only be called inside a
 * Row. It draws a medium primary pill with the deposit title and a leading plus icon.
 */
@Composable
fun RowScope.CreditDepositButton(modifier: Modifier = Modifier, onDepositClicked: () -> Unit) = GalrotixButton(
	style = ButtonStyle.Primary,
	size = ButtonSize.Medium,
	shape = ChipShape.PillChip(
		title = stringResource(StringResources.credit_wallet_deposit_title),
		iconContent = IconContent.LeadingIcon(
			iconPainter = rememberVectorPainter(IconsOutlinedSet.INSTANCE.Plus)
		),
	),
	modifier = modifier,
	onClick = onDepositClicked,
	loadableState = null,
)

@Composable
fun CreditDepositButtonPreview(modifier: Modifier = Modifier) {
	PassengerTestThemePreview {
		// The Row is needed because CreditDepositButton is a RowScope extension.
		Row {
			CreditDepositButton(onDepositClicked = {})
		}
	}
}
