/*
 * Stores a composable, built as a ColumnScope extension, that renders GalrotixOnBoarding with a
 * fixed Education value so the screen can be drawn without loaded data. It can only be invoked
 * inside a Column, and it passes an empty trailing block, so that slot of the onboarding screen
 * adds nothing.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import taxi.tap30.passenger.datastore.Education
import taxi.tap30.passenger.datastore.Paragraph

/**
 * Fixed preview of GalrotixOnBoarding built from hard-coded Education sample data, with three
 * paragraphs sharing one placeholder image.
 */
object OnBoardingPreviewLambdas {
    @Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit =
        @Composable {
            // fillMaxSize makes the onboarding screen take all the space the enclosing Column
            // offers, and the empty trailing lambda leaves its content slot blank.
            GalrotixOnBoarding(
                onBoarding =
                Education(
                    imageUrl = "https://picsum.photos/200/300/?blur=2",
                    title = "پرداخت اعتباری رهپو \nامروز سفر برو، آخر ماه پرداخت کن!",
                    paragraphs =
                    listOf(
                        Paragraph(
                            text = "به محض فعال\u200cسازی، ۴۰۰٬۰۰۰ تومان اعتبار بگیرید",
                            imageUrl = "https://picsum.photos/200/300/?blur=2"
                        ),
                        Paragraph(
                            text = "هزینه\u200cی سفرها را در پایان هر ماه تسویه کنید",
                            imageUrl = "https://picsum.photos/200/300/?blur=2"
                        ),
                        Paragraph(
                            text = "با خوش\u200cحسابی اعتبار شما در ماه\u200cهای بعدی افزایش خواهد یافت",
                            imageUrl = "https://picsum.photos/200/300/?blur=2"
                        )
                    )
                ),
                modifier = Modifier.fillMaxSize(),
            ) {}
        }
}
