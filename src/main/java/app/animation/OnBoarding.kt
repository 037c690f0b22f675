/*
 * Builds a full-screen promo onboarding screen with a back button, a scrolling column holding the
 * promo image, title and icon-text paragraphs, and a column of action buttons anchored to the
 * bottom. Image and icon loading go through the caller's composable lambdas, and button presses
 * are reported back through the supplied callbacks. The content and buttons appear only when the
 * promo has a paragraph list.
 */
package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.profile.PromoItem
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonBorder
import app.ui.theme.h1Bold
import app.ui.theme.inverse
import app.ui.theme.jumboTitle

@Composable
fun OnBoarding(
    modifier: Modifier = Modifier,
    promo: PromoItem?,
    primaryButtonText: String?,
    outlineButtonText: String?,
    showOutlinedButton: Boolean = false,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onOutlinedClick: () -> Unit = {},
    imagePlaceHolder: @Composable (url: String) -> Unit,
    iconLoader: @Composable (url: String, addTint: String) -> Unit,
) {
    // Remembered across recompositions so the scroll position of the promo content survives state
    // changes.
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .touchable(onClick = {})
    ) {
        IconButton(onClick = onBackPressed, modifier = Modifier) {
            AppIcon()
        }

        // A null promo, or one without paragraphs, leaves only the back button; this check also
        // smart-casts promo to non-null for the code below.
        if (promo?.paragraphs != null) {

            // The 48dp top padding keeps the content below the back button, and this column
            // scrolls on its own beneath the button column drawn later in the Box.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 48.dp, bottom = 84.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                imagePlaceHolder(promo.imageUrl)
                Space(32.dp)

                Text(
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .fillMaxWidth(),
                    text = promo.title,
                    style = MaterialTheme.typography.jumboTitle
                        .copy(MaterialTheme.colors.buttonBorder)
                )

                Space(32.dp)


                // Each paragraph becomes an icon row followed by 22dp of spacing; a missing icon
                // URL reaches the caller's loader as an empty string.
                for (paragraph in promo.paragraphs) {

                    HintParagraphItem(
                        iconUrl = paragraph.imageUrl.orEmpty(),
                        iconLoader = iconLoader,
                        text = paragraph.text,
                    )
                    Space(22.dp)

                }
                // These 150dp, together with the 84dp bottom padding, let the last paragraph
                // scroll clear of the buttons laid over the bottom edge.
                Space(150.dp)

            }


            // Declared after the scroll column, so it is drawn on top of it, anchored to the
            // bottom edge.
            Column(

                modifier = Modifier
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The optional outlined button sits above the primary one and is filled with the
                // screen background colour in the medium shape.
                if (showOutlinedButton) {
                    OutlinedPrimaryButton(
                        Modifier
                            .padding(horizontal = 16.dp)
                            .background(
                                color = MaterialTheme.colors.background,
                                shape = MaterialTheme.shapes.medium
                            ),
                        onClick = onOutlinedClick,
                    ) {
                        // A null label is shown as an empty string instead of the button being
                        // skipped.
                        Text(
                            text = outlineButtonText.orEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.h1Bold
                                .copy(MaterialTheme.colors.primary),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Shown whenever the content is shown, and calls onActivatePressed when tapped.
                PrimaryButton(
                    Modifier
                        .padding(16.dp),
                    onClick = onActivatePressed,
                ) {
                    Text(
                        text = primaryButtonText.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.h1Bold
                            .copy(MaterialTheme.colors.inverse),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }


}


/**
 * The preview wraps nothing in PassengerPreview, so OnBoarding itself is not rendered here.
 */
@Preview
@Composable
fun OnBoardingPreview() {
    PassengerPreview {

    }
}
