/*
 * Renders an onboarding screen for a promo item as one vertically scrolling column. The column
 * holds a fixed top bar with a back action and no title, a header image, the title, and one row
 * per paragraph. Images come from two swappable loader lambdas, and each is called with a URL and
 * a second string. The header loader gets the title, and the icon loader gets the paragraph text.
 * GalrotixParagraphItem lays out each paragraph row.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.galrotix.GalrotixTopAppBar
import app.galrotix.TitleArea
import app.galrotix.TopAppBarMode
import app.profile.PromoItem
import app.theme.AppTheme
import app.theme.getContentPrimary
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview
import taxi.tap30.passenger.datastore.Paragraph

/**
 * Both image loaders can be replaced by callers; by default they come from RemoteImageLambdas.
 */
@Composable
fun GalrotixOnBoarding(
        onBoarding: PromoItem,
        modifier: Modifier = Modifier,
        galrotixOnBoardingImagePlaceholder: @Composable (String, String?) -> Unit =
                RemoteImageLambdas.`lambda-1`,
        galrotixOnBoardingParagraphIcon: @Composable (String, String?) -> Unit =
                RemoteImageLambdas.`lambda-2`,
        onBackPressed: () -> Unit,
) {
    // verticalScroll comes after fillMaxSize, so the content is measured with unbounded height and
    // scrolls when the paragraphs overflow the screen.
    Column(
            modifier.fillMaxSize().touchable {}.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        GalrotixTopAppBar(
                mode = TopAppBarMode.Fixed,
                titleArea = TitleArea.NoTitle,
                onBackPressed = onBackPressed
        )

        // The loader also receives the title.
        galrotixOnBoardingImagePlaceholder.invoke(onBoarding.imageUrl, onBoarding.title)

        Space(16.dp)

        // The title is inset 20dp. The paragraph text starts further in, at 16dp row padding plus
        // the 8dp spacer plus the icon.
        Text(
                onBoarding.title,
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                style = AppTheme.typography.headline.medium.getContentPrimary(),
        )

        Space(8.dp)

        // spacedBy puts 22dp only between rows, not before the first or after the last. An empty
        // paragraph list leaves this column with no content.
        Column(
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalAlignment = Alignment.Start,
        ) {
            // A null imageUrl becomes an empty string, so the icon loader is still invoked for
            // every paragraph and must cope with an empty URL.
            onBoarding.paragraphs.forEach { paragraph: Paragraph ->
                GalrotixParagraphItem(
                        iconUrl = paragraph.imageUrl.orEmpty(),
                        iconLoader = galrotixOnBoardingParagraphIcon,
                        text = paragraph.text,
                )
            }
        }
    }
}

@Composable
fun GalrotixParagraphItem(
        modifier: Modifier = Modifier,
        iconUrl: String,
        iconLoader: @Composable (String, String?) -> Unit,
        text: String,
) {
    // Padding is applied before background, so the 16dp side margins are left without the
    // background colour.
    Row(
            modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Space(8.dp)
        iconLoader(iconUrl, text)
        Space(8.dp)
        // fillMaxWidth in a Row without weight takes only the width left after the spacers and
        // icon are measured.
        Text(
                text = text,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.body.small.getContentPrimary(),
        )
    }
}

@Preview
@Composable
fun GalrotixOnBoardingPreview() {
    PassengerTestThemePreview {}
}
