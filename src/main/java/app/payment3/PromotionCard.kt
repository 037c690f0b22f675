/*
 * Draws two promotion cards for the payment screen. Each card is a rounded Card holding a Row,
 * with a text column and a pill-shaped activate button at the start and a caller-supplied image
 * composable at the end. The background comes from an optional colour string passed to
 * Color.parse, with the surface colour used when the string is null. The image lambda runs in
 * RowScope, so it can use weight to share the row's width with the text column. A preview renders
 * the first card with a transparent placeholder in place of the image.
 */
package app.payment3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.compose.parse
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonTextPrimary
import app.ui.theme.mediumTitle
import app.ui.theme.tapsiShapes

@Composable
fun TaraIpgPromotion(
    title: String,
    backgroundColorString: String?,
    modifier: Modifier = Modifier,
    imageContent: @Composable RowScope.() -> Unit,
    onActivate: () -> Unit,
) {
    // wrapContentHeight sizes the card to its content, so the Row's fillMaxHeight below resolves
    // to the tallest child rather than to the parent's height.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = tapsiShapes.medium,
        // A promotion with no theme colour is drawn on the surface colour.
        backgroundColor = backgroundColorString?.let { Color.parse(it) } ?: MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onBackground
    ) {
        // The end padding is zero while the other sides get 16dp, so imageContent can run flush to
        // the card's end edge.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) the column takes the width left after unweighted children are
            // measured, and it shares that width in proportion with any weighted image. For
            // example, the preview's weight(1f) placeholder gets half the row and the column gets
            // the other half.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // copy keeps the mediumTitle style and replaces only its size.
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.mediumTitle.copy(fontSize = 15.sp)
                )
                // The button is filled with onBackground and draws its content in
                // buttonTextPrimary, the reverse of the card's own colours. The click calls
                // onActivate directly, with no state held here.
                OutlinedButton(
                    onClick = onActivate,
                    shape = CircleShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = MaterialTheme.colors.onBackground,
                        contentColor = MaterialTheme.colors.buttonTextPrimary
                    ),
                    content = {
                        Icon(
                            modifier = Modifier
                                .size(24.dp)
                                .padding(start = 8.dp, top = 2.dp, bottom = 2.dp, end = 0.dp),
                            painter = painterResource(R.drawable.ic_ipg_activate_promotion),
                            contentDescription = null
                        )
                        Text(
                            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                            color = MaterialTheme.colors.buttonTextPrimary,
                            text = stringResource(R.string.activate_now),
                            style = MaterialTheme.typography.mediumTitle.copy(fontSize = 13.sp),
                        )
                    }
                )
            }
            // The image is placed after the column, so it sits at the row's end, and the caller's
            // modifiers decide its width.
            imageContent()
        }

    }
}

/**
 * The pay-later and direct-debit promotion: title, text and an activate button beside the
 * caller's image; onClick runs on the button.
 */
@Composable
fun BNPLPromotion(
    title: String,
    text: String,
    theme: String?,
    modifier: Modifier = Modifier,
    imageContent: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = tapsiShapes.medium,
        backgroundColor = theme?.let { Color.parse(it) } ?: MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onBackground
    ) {
        // Only start padding is set here, and the column adds the vertical padding itself, so the
        // image can fill the card's end and its full height.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(0.6f) is relative to the image's weight. An image with weight(0.4f) gives a
            // 60/40 split, while an unweighted image is measured first and the column takes
            // whatever width is left.
            Column(modifier = Modifier.weight(0.6f).padding(vertical = 16.dp)) {
                Text(text = title, style = MaterialTheme.typography.mediumTitle.copy(fontSize = 15.sp))
                Text(text = text, modifier = Modifier.padding(top = 8.dp, bottom = 16.dp), style = MaterialTheme.typography.body2)
                OutlinedButton(
                    onClick = onClick,
                    shape = CircleShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = MaterialTheme.colors.onBackground,
                        contentColor = MaterialTheme.colors.buttonTextPrimary
                    ),
                ) {
                    // The text colour is set directly as well as through the button's
                    // contentColor.
                    Text(text = stringResource(R.string.activate), color = MaterialTheme.colors.buttonTextPrimary)
                }
            }
            imageContent()
        }
    }
}

@Preview
@Composable
fun PromotionPreview() {
    PassengerPreview {
        // The placeholder uses weight(1f) with a transparent background, so the title column and
        // the empty slot each take half the row.
        TaraIpgPromotion(
            title = "فقط با ثبت شماره کارت بانکی از ۱۵٪ تخفیف سفرها استفاده کنید!",
            backgroundColorString = "#FFFFEDC4",
            imageContent = {
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .weight(1f)
                    .background(Color.Transparent)
                )
            },
            onActivate = {}
        )
    }
}
