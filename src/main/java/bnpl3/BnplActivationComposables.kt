/*
 * Holds ready-made composable lambdas for the buy-now-pay-later activation success screen. LABEL_3
 * renders BNPLActivationSuccessful using fixed literal provider and credit data. It passes LABEL_2
 * in as one of its slots, so the two are used together.
 */
package bnpl3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bnpl.BnplDrawables
import app.bnpl.BnplStrings
import app.state.Success
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import wallet.RegistrationCreditInfo

internal object BnplActivationComposables {

	/**
	 * Bold, centred, 16sp text showing the understand string.
	 */
	val LABEL_1: @Composable () -> Unit = {
		Text(
			text = stringResource(BnplStrings.understand),
			fontSize = 16.sp,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center,
		)
	}

	/**
	 * Takes title and description parameters but draws only the tonal success icon. The icon is
	 * inset 32dp from the start edge.
	 */
	val LABEL_2: @Composable (String, String?) -> Unit = { title, description ->
		Icon(
			painter = painterResource(BnplDrawables.ic_successful_tonal),
			contentDescription = null,
			modifier = Modifier.padding(start = 32.dp)
		)
	}

	/**
	 * Declared with a RowScope receiver, so it can only be invoked inside a Row. The credit info
	 * is wrapped in a Success state and stamped with TimeEpoch.now() each time it composes. The
	 * callback arguments are no-op lambdas.
	 */
	val LABEL_3: @Composable RowScope.() -> Unit = {
		BNPLActivationSuccessful(
			Modifier,
			ProviderInfo("xyyyy", "yyyyyy", "yyyyyy", ""),
			Success(
				RegistrationCreditInfo(
					TimeEpoch.now(),
					6576798L
				)
			),
			{ },
			LABEL_2,
			{ }
		)
	}
}
