/*
 * Builds one composable lambda that stacks snack bars in a top-aligned, start-aligned column,
 * using the Success, Error, Info and Inverse values of ChatStore with the same message. It keeps
 * no state, and every call gets fixed arguments.
 */
package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object SnackbarPreviewSingletons {
    // Each snack bar type, first without and then with an action.
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            GalrotixSnackBar(ChatStore.Success, "پرداخت با موفقیت انجام شد");
            // This call differs from the one above only by its trailing empty lambda.
            GalrotixSnackBar(ChatStore.Success, "پرداخت با موفقیت انجام شد") {};
            GalrotixSnackBar(ChatStore.Error, "پرداخت با موفقیت انجام شد");
            GalrotixSnackBar(ChatStore.Error, "پرداخت با موفقیت انجام شد") {};
            GalrotixSnackBar(ChatStore.Info, "پرداخت با موفقیت انجام شد");
            GalrotixSnackBar(ChatStore.Info, "پرداخت با موفقیت انجام شد") {};
            GalrotixSnackBar(ChatStore.Inverse, "پرداخت با موفقیت انجام شد");
            GalrotixSnackBar(ChatStore.Inverse, "پرداخت با موفقیت انجام شد") {};
            // The message is repeated three times, so this Inverse pair gets much longer text than
            // the earlier calls.
            GalrotixSnackBar(ChatStore.Inverse, "پرداخت با موفقیت انجام شد پرداخت با موفقیت انجام شد پرداخت با موفقیت انجام شد");
            GalrotixSnackBar(ChatStore.Inverse, "پرداخت با موفقیت انجام شد پرداخت با موفقیت انجام شد پرداخت با موفقیت انجام شد") {};
        }
    }
}
