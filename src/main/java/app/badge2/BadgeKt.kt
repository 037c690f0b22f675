/*
 * Renders small status badges in Compose: Badge picks a drawing by the variant it is given, either
 * a solid dot, a text pill or a pill holding a count, and draws nothing for any other variant.
 * Both pill composables clip a Column to the theme's fab shape, paint it with the background
 * colour and place padded, centred text in the content colour. The count pill differs only in
 * passing its string through toLocaleDigits, using the h1 style and having no vertical padding. A
 * preview shows BadgePreviews inside the PassengerPreview wrapper.
 */
package app.badge2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.PassengerPreview
import app.ui.theme.fab
import app.util2.toLocaleDigits

@Composable
internal fun Badge(type: Badge) {
    when (type) {
        is Badge.Dot -> CircleBadge(tintColor = type.tintColor)
        is Badge.Pill -> TextBadge(
            text = type.text,
            backgroundColor = type.backgroundColor,
            contentColor = type.contentColor
        )

        is Badge.NPill -> NumberBadge(
            count = type.count,
            backgroundColor = type.backgroundColor,
            contentColor = type.contentColor
        )

        else -> {}
    }
}

/**
 * Circular badge
 * */

@Composable
fun CircleBadge(tintColor: Color) {
    // Clipping comes first so the background painted after it is cut to a circle; wrapContentSize
    // centres the fixed 6dp square inside whatever space the parent offers.
    Column(
        modifier = Modifier
            .clip(CircleShape)
            .wrapContentSize(Alignment.Center)
            .size(6.dp)
            .background(tintColor)

    ) {}
}

/**
 * Rounded badge which displays a number
 */
@Composable
fun NumberBadge(count: String, backgroundColor: Color, contentColor: Color) {
    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.fab)
            .background(backgroundColor)

    ) {
        // The count is already a String, so it is shown exactly as given once toLocaleDigits has
        // run on it; no number parsing or clamping happens here.
        Text(
            text = count.toLocaleDigits(),
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .padding(horizontal = 6.dp),
            style = MaterialTheme.typography.h1, color = contentColor
        )
    }
}

@Composable
fun TextBadge(text: String, backgroundColor: Color, contentColor: Color) {
    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.fab)
            .background(backgroundColor)

    ) {
        // The two padding calls stack, giving 8dp on the left and right and 3dp on the top and
        // bottom around the text.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .padding(horizontal = 8.dp)
                .padding(vertical = 3.dp),
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.Medium,
            color = contentColor
        )

    }
}


@Composable
@Preview
private fun PreviewBadge() {
    PassengerPreview { BadgePreviews.BadgePreview() }
}
