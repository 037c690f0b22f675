/*
 * Holds the composable that draws each snackbar shown by snackbarScreen: a rounded card in the
 * theme's success color holding the message text, inset 16 dp from the sides.
 */
package home.alert

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.buttonTextPrimary
import app.ui.theme.mediumTitle
import app.ui.theme.successAlert

/**
 * A single stored instance is passed to SnackbarHost on every composition.
 */
object InAppAlertLambdas {
    /**
     * Only the message of data is drawn; the card fills the host's width less the side padding and
     * grows with the text height.
     */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        val successAlert = MaterialTheme.colors.successAlert
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = successAlert,
            elevation = 4.dp,
            content = {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 13.dp, bottom = 13.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Text is inset 16 dp from the card's start and 13 dp from top and bottom,
                    // aligned to the top start.
                    Text(
                        text = data.message,
                        color = MaterialTheme.colors.buttonTextPrimary,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.mediumTitle
                    )
                }
            })
    }
}
