/*
 * Builds a sample bottom-sheet body from TextFrame rows. Each row pairs a PreviewText variant with
 * a ListDensity. Together they cover title-only, description-only and title-plus-description text
 * at both Standard and Compact density.
 */
package app.ui.frame

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

internal object BottomSheetPreviews {
    /**
     * It is typed as a ColumnScope extension lambda so it fits a sheetContent slot of that type,
     * such as the one InRideBottomSheetScaffold takes.
     */
    internal val SheetContent1: @Composable ColumnScope.() -> Unit = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextFrame(PreviewText.TitleAndDescription(
                "عنوان را وارد کنید",
                "توضیحات لیست"
            ), density = ListDensity.Standard)
            TextFrame(PreviewText.JustTitle(
                "عنوان را وارد کنید"
            ), density = ListDensity.Standard)
            TextFrame(PreviewText.TitleAndDescription(
                title = "عنوان را وارد کنید",
                description = "توضیحات لیست"
            ), density = ListDensity.Compact)
            TextFrame(PreviewText.JustDescription(
                "عنوان را وارد کنید"
            ), density = ListDensity.Standard)
            TextFrame(PreviewText.JustDescription(
                "عنوان را وارد کنید"
            ), density = ListDensity.Compact)
            // This is the only row that sets an explicit color; the other rows leave color null.
            TextFrame(PreviewText.JustTitle(
                title = "عنوان را وارد کنید",
                color = Color.Red
            ), density = ListDensity.Compact)
        }
    }
}
