/*
 * Edits to the credit amount are parsed to a whole number, capped, and passed back as a string
 * through onAmountChanged. PersianDigitFilter changes only how those digits are drawn. The field
 * shows only the amount the caller passes in, so the caller must store the callback's value for
 * edits to appear.
 */
package directdebit.credit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.animation.OutlinedLabeledTextField
import app.resources4.R

@Composable
fun CreditAmountTextField(
    amount: String,
    onAmountChanged: (String) -> Unit,
) {
  val focusManager = LocalFocusManager.current
  // Any IME action, here Done, only clears focus; nothing is submitted from the keyboard.
  val keyboardActions =
      KeyboardActions(
          onAny = {
            focusManager.clearFocus()
          },
      )

  val keyboardOptions =
      KeyboardOptions(
          autoCorrectEnabled = false, keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)

  // Parsing also normalizes the text: "007" becomes "7", and an emptied field stays "".
  OutlinedLabeledTextField(
      text = amount,
      onValueChanges = {
        // Non-numeric input clears the field; larger values are capped at 999,999,999.
        onAmountChanged(
            it.toLongOrNull()?.coerceAtMost(999_999_999L)?.toString().orEmpty())
      },
      modifier = Modifier.fillMaxWidth(),
      trailingIcon = { Text(stringResource(R.string.direct_debit_limit_toman_label)) },
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      label = stringResource(R.string.credit_input_label),
      visualTransformation = PersianDigitFilter,
  )
}
