/*
 * Holds composable lambdas for the credit registration screen. LABEL_1 through LABEL_4 are small
 * self-contained pieces: a back icon, a title, and the national-ID field label and placeholder.
 * LABEL_5 renders the full BNPLRegistration composable with fixed literal arguments, IdleState and
 * no-op callbacks. None of these lambdas keep state of their own, so they can be called in any
 * order.
 */
package bnpl3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.bnpl.BnplDrawables
import app.bnpl.BnplStrings
import app.state.IdleState
import app.ui.theme.h1Bold
import app.ui.theme.onButton
import app.ui.theme.subtitleLarge

internal object BnplRegistrationComposables {

	/**
	 * Back-arrow icon tinted with the theme's primary colour. Passing contentDescription = null
	 * hides it from accessibility services.
	 */
	val LABEL_1: @Composable () -> Unit = {
		Icon(
			painter = painterResource(BnplDrawables.ic_back_primary),
			contentDescription = null,
			tint = MaterialTheme.colors.primary
		)
	}

	/**
	 * Title spanning the full width, centred, in the h1Bold style and the theme's onButton colour.
	 */
	val LABEL_2: @Composable () -> Unit = {
		Text(
			text = stringResource(BnplStrings.activation_of_credit_payment),
			modifier = Modifier.fillMaxWidth(),
			color = MaterialTheme.colors.onButton,
			textAlign = TextAlign.Center,
			style = MaterialTheme.typography.h1Bold
		)
	}

	val LABEL_3 = @Composable {
		Text(
			text = stringResource(BnplStrings.bnpl_registration_ssn),
			style = MaterialTheme.typography.subtitleLarge
		)
	}

	/**
	 * Uses the same subtitleLarge style as LABEL_3, so the placeholder matches the field label.
	 */
	val LABEL_4 = @Composable {
		Text(
			text = stringResource(BnplStrings.bnpl_registration_ssn_placeholder),
			style = MaterialTheme.typography.subtitleLarge
		)
	}

	/**
	 * Like the activation version, this needs a RowScope receiver. All five callback arguments are
	 * empty lambdas, so interacting with the rendered form triggers nothing.
	 */
	val LABEL_5: @Composable RowScope.() -> Unit = {
		BNPLRegistration(
			"67890098",
			false,
			IdleState,
			Modifier,
			{},
			{},
			{},
			{},
			"01234566546"
		)
	}
}
