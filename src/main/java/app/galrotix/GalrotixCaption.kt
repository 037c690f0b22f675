/*
 * Renders a caption of body-medium text in the tertiary content color, padded inside a full-width
 * column. Its horizontal alignment comes from a CaptionPosition mapped by toTextAlign. The preview
 * stacks the same sentence start-aligned and center-aligned, 30 dp apart.
 */
package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppTheme
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview
import androidx.compose.ui.unit.dp

@Composable
fun GalrotixCaption(
    text: String,
    captionPosition: CaptionPosition,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth().padding(
                horizontal = AppTheme.paddings.padding20,
                vertical = AppTheme.paddings.padding8,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.content.tertiary,
            textAlign = captionPosition.toTextAlign(),
            style = AppTheme.typography.body.medium
        )
    }

}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "GalrotixCaption",
)
@Composable
fun GalrotixCaptionPreview() {
    PassengerTestThemePreview {
        GalrotixCaption(
            text = "مبلغی که شما جهت قدردانی به سفیر می پردازید، بدون کسر کارمزد برای سفیر واریز می شود.",
            captionPosition = CaptionPosition.Start
        )
        Space(
            space = 30.dp
        )
        GalrotixCaption(
            text = "مبلغی که شما جهت قدردانی به سفیر می پردازید، بدون کسر کارمزد برای سفیر واریز می شود.",
            captionPosition = CaptionPosition.Center
        )
    }
}

/**
 * The when has no else branch, so it must cover every CaptionPosition; a new position will not
 * compile until it is mapped here.
 */
fun CaptionPosition.toTextAlign() =
    when (this) {
        CaptionPosition.Start -> TextAlign.Start
        CaptionPosition.Center -> TextAlign.Center
    }
