/*
 * Builds sample content for previewing OnBoarding. It creates an Education record with a header
 * image URL, a two-line title and three image-and-text paragraphs. It then passes that record to
 * OnBoarding together with composables for its image and icon slots.
 */
package app.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds
import app.resources6.StringIds
import taxi.tap30.passenger.datastore.Education
import taxi.tap30.passenger.datastore.Paragraph

object OnBoardingPreviews {
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.ic_back_primary),
            contentDescription = stringResource(StringIds.navigate_back_content_description),
            tint = MaterialTheme.colors.primary
        )
    }
    /**
     * The string argument is dropped, so every call draws the same warning drawable at a fixed 300
     * dp width, whatever URL OnBoarding hands it.
     */
    internal val warningImagePlaceholder: @Composable (String) -> Unit = { _: String -> Image(
        painterResource(DrawableIds.ic_warn),
        null,
        modifier = Modifier
            .width(300.dp)
    ) }
    /**
     * Draws nothing, so the icon slot stays empty in this preview.
     */
    internal val noOpIconLoader: @Composable (String, String) -> Unit = { _: String, _: String -> }
	/**
	 * The "\n" in the title splits it over two lines. The two labels, the true flag and the two
	 * empty lambdas are passed by position, so their meaning depends on OnBoarding's parameter
	 * order. Swapping two same-typed parameters there would still compile but would change this
	 * preview.
	 */
	internal val onBoardingPreview: @Composable ColumnScope.() -> Unit = {
        val details = Education(
            imageUrl = "https://picsum.photos/200/300/?blur=2",
            title = "پرداخت اعتباری نمونه \nامروز سفر برو، آخر ماه پرداخت کن!",
            paragraphs = listOf(
                Paragraph(
                    imageUrl = "https://picsum.photos/200/300/?blur=2",
                    text = "به محض فعال‌سازی، ۴۰۰٬۰۰۰ تومان اعتبار بگیرید"
                ),
                Paragraph(
                    imageUrl = "https://picsum.photos/200/300/?blur=2",
                    text = "هزینه‌ی سفرها را در پایان هر ماه تسویه کنید"
                ),
                Paragraph(
                    imageUrl = "https://picsum.photos/200/300/?blur=2",
                    text = "با خوش‌حسابی اعتبار شما در ماه‌های بعدی افزایش خواهد یافت"
                )
            )
        )
        OnBoarding(
            Modifier,
            details,
            "بعدا پرداخت کن",
            "بعدا فعال میکنم",
            true,
            {},
            {},
            imagePlaceHolder = warningImagePlaceholder,
            iconLoader = noOpIconLoader
        )
	}
}
