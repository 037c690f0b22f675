/*
 * Renders a fixed-length numeric code entry: a BasicTextField whose decoration box draws one slot
 * per position instead of the raw text. Edits are filtered in onValueChange and only passed up
 * through the callback. The caller therefore owns the value and must pass it back as otpText
 * before the slots change. OtpCodeTextField forwards to PinView with the default length of 6.
 */
package app.otp

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pack.invalid
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle
import app.util2.toLocaleDigits

@Composable
fun OtpCodeTextField(
    otpValue: String,
    onOtpTextChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    PinView(otpValue,onOtpTextChange,modifier)
}

@Composable
fun PinView(otpText:String,onOtpTextChange: (String) -> Unit,modifier: Modifier=Modifier,length:Int=6){
    // Input longer than length, or containing a non-digit, is dropped without a callback, so the
    // shown value stays as it was. An empty string passes isDigitsOnly, so clearing the field
    // still reports "".
    BasicTextField(value = otpText, onValueChange = {
        if ((it.length<=length)&&TextUtils.isDigitsOnly(it))
        onOtpTextChange(it.toLocaleDigits())
    }, modifier = modifier, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = false, decorationBox = {
        // One slot per digit; slots without a digit show a dash
        Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            for (i in 0 until length) {
                // Slots read otpText as given, not the converted value passed to the callback;
                // characters past length are never drawn.
                val digit = otpText.getOrNull(i)
                if (digit == null) {
                    DigitText('—', MaterialTheme.colors.invalid)
                } else {
                    DigitText(digit, MaterialTheme.colors.subTitle)
                }
                // A spacer follows every slot, the last one included, so six slots take at least 6
                // × (12 + 8) = 120 dp of width.
                Spacer(Modifier.width(8.dp))
            }
        }
    })
}

@Preview
@Composable
fun PinViewPreview(){
    PinView("123456", onOtpTextChange = {}, modifier = Modifier)
}

@Preview
@Composable
fun EmptyPinViewPreview(){
    PinView("", onOtpTextChange = {}, modifier = Modifier)
}

@Composable
private fun DigitText(digit: Char, color: Color) {
    // The fixed 12 dp width gives every slot the same size whatever glyph it holds, the dash
    // included.
    Text(
        modifier = Modifier.width(12.dp),
        text = digit.toString(),
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.mediumTitle,
    )
}
