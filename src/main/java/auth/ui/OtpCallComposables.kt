/*
 * Holds file-private composable lambdas for the call-OTP flow: two button labels and an
 * OTPCallBottomSheet whose receive and cancel callbacks do nothing.
 */
package auth.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import taxi.tap30.passenger.feature.auth.R

private object OtpCallComposables {

    val makePhoneCallText = @Composable {
        Text(stringResource(R.string.make_phone_call))
    }

    val cancelTxt = @Composable {
        Text(stringResource(R.string.dialog_cancel))
    }

    /**
     * The ColumnScope receiver lets the sheet be placed as content inside a Column.
     */
    val codePageText: @Composable ColumnScope.() -> Unit = {
        OTPCallBottomSheet(
            onReceiveClicked = {},
            onCancelClicked = {

            }
        )
    }
}
