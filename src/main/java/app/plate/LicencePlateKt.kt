/*
 * Draws a licence plate as a bordered row whose contents depend on the plate variant and a
 * two-value size setting. LicencePlate forces a right-to-left layout, then hands its row to one of
 * four builders. letterPlate and provincePlate both wrap FourPartLicencePlate and fill its middle
 * slot with a letter or an icon, twoPartText stacks two strings, and fullPlateText shows one. The
 * size helpers at the end pick the text style, icon size and border colour, so every variant
 * scales the same way.
 */
package app.plate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme

@Composable
fun LicencePlate(licencePlateType: LicencePlate, size: SizeClass, modifier: Modifier = Modifier) {
    // The plate parts are laid out right to left
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Inside the RTL provider the Row's first child lands at the right edge and start paddings
        // resolve to the right side. No bottom padding is set, and the padding sits inside the
        // border because it comes after border in the chain.
        Row(
            modifier = modifier
                .background(Color.Transparent)
                .border(1.dp, borderColor(size), AppTheme.shapes.round4)
                .padding(
                    start = AppTheme.paddings.padding6,
                    top = AppTheme.paddings.padding2,
                    end = AppTheme.paddings.padding6
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The builders are RowScope extensions, so they emit straight into this Row.
            when (licencePlateType) {
                is LicencePlate.StandardPlate -> this.letterPlate(licencePlateType, size)
                is LicencePlate.DisabledPlate -> this.provincePlate(licencePlateType, size)
                is LicencePlate.MotorcyclePlate -> this.twoPartText(licencePlateType, size)
                is LicencePlate.OldPlate -> this.fullPlateText(licencePlateType, size)
            }
        }
    }
}

/**
 * Puts the letter in the middle slot with the same style and start gap as the number parts. With
 * the preview values the plate reads, left to right: 12, the letter, 053, a divider, then 27.
 */
@Composable
fun RowScope.letterPlate(
    licencePlate: LicencePlate.StandardPlate,
    size: SizeClass
) {
    this.FourPartLicencePlate(
        provinceCode = licencePlate.provinceCode,
        secondPart = licencePlate.secondPart,
        firstPart = licencePlate.firstPart,
        size = size
    ) {
        Text(
            modifier = Modifier.padding(start = AppTheme.paddings.padding4),
            text = licencePlate.letter.localized(),
            color = AppTheme.colors.content.primary,
            style = labelTextStyle(size)
        )
    }
}

/**
 * Same layout as letterPlate, but the middle slot is the tinted disabled icon, sized 18dp at
 * Medium and 20dp at Large via borderWidth. The null content description keeps the icon out of
 * accessibility announcements.
 */
@Composable
fun RowScope.provincePlate(
    licencePlate: LicencePlate.DisabledPlate,
    size: SizeClass
) {
    this.FourPartLicencePlate(
        provinceCode = licencePlate.provinceCode,
        secondPart = licencePlate.secondPart,
        firstPart = licencePlate.firstPart,
        size = size
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = AppTheme.paddings.padding4)
                .size(borderWidth(size)),
            painter = rememberVectorPainter(image = AppTheme.icons.filled.disabled),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = AppTheme.colors.content.primary)
        )
    }
}

/**
 * Emits the province code, a divider, the second part, the caller's content and then the first
 * part. Under the RTL direction set by LicencePlate that order runs right to left, so the province
 * code sits at the right edge. Called without that provider, the visual order would flip.
 */
@Composable
fun RowScope.FourPartLicencePlate(
    provinceCode: String,
    secondPart: String,
    firstPart: String,
    size: SizeClass,
    content: @Composable RowScope.() -> Unit,
) {
    // The divider is 16dp tall for Large and 12dp for any other size.
    val height = if (size == SizeClass.Large) 16.dp else 12.dp
    Text(
        text = provinceCode.localized(),
        color = AppTheme.colors.content.primary,
        style = labelTextStyle(size)
    )
    // Padding comes before size, so the gap lies outside the 1dp line and separates it from the
    // province code.
    Spacer(
        modifier = Modifier
            .padding(start = AppTheme.paddings.padding4)
            .size(width = 1.dp, height = height)
            .background(
                color = AppTheme.colors.border.primary,
                shape = AppTheme.shapes.pill
            )
    )
    // In RTL a start padding is the right side, which gives each later part its gap from the part
    // before it.
    Text(
        modifier = Modifier.padding(start = AppTheme.paddings.padding4),
        text = secondPart.localized(),
        color = AppTheme.colors.content.primary,
        style = labelTextStyle(size)
    )
    // The slot receives this RowScope, so it can use align, as provincePlate does.
    this.content()
    Text(
        modifier = Modifier.padding(start = AppTheme.paddings.padding4),
        text = firstPart.localized(),
        color = AppTheme.colors.content.primary,
        style = labelTextStyle(size)
    )
}

/**
 * Shows the plate as one string with no divider or gaps, so any separators must already be in the
 * text, as in the preview's hyphenated value.
 */
@Composable
fun RowScope.fullPlateText(
    licencePlate: LicencePlate.OldPlate,
    size: SizeClass
) {
    Text(
        text = licencePlate.fullLicencePlate.localized(),
        color = AppTheme.colors.content.primary,
        style = labelTextStyle(size)
    )
}

/**
 * Stacks the two parts in a Box, both centred horizontally and anchored to the top.
 */
@Composable
fun RowScope.twoPartText(
    licencePlate: LicencePlate.MotorcyclePlate,
    size: SizeClass
) {
    // The second part is pushed down by 24dp at Large and 17dp otherwise. It clears the first line
    // only while that line is shorter than the offset, so a taller labelTextStyle would make them
    // overlap.
    val tokenTopPadding = if (size == SizeClass.Large) 24.dp else 17.dp
    Box(contentAlignment = Alignment.TopCenter) {
        Text(
            text = licencePlate.firstPart.localized(),
            color = AppTheme.colors.content.primary,
            style = labelTextStyle(size)
        )
        Text(
            modifier = Modifier.padding(top = tokenTopPadding),
            text = licencePlate.secondPart.localized(),
            color = AppTheme.colors.content.primary,
            style = labelTextStyle(size)
        )
    }
}

/**
 * Gives the icon size used by provincePlate. Because this is a when expression, it must cover
 * every SizeClass value, so a new size needs a branch here and in the two helpers below.
 */
fun borderWidth(size: SizeClass): Dp {
    return when (size) {
        SizeClass.Medium -> 18.dp
        SizeClass.Large -> 20.dp
    }
}

/**
 * Every plate text, in every variant, takes its style from here: body medium for Medium plates and
 * label large for Large plates.
 */
@Composable
fun labelTextStyle(size: SizeClass): TextStyle {
    return when (size) {
        SizeClass.Medium -> AppTheme.typography.body.medium
        SizeClass.Large -> AppTheme.typography.label.large
    }
}

/**
 * Large plates use the inverse primary border colour and Medium plates the primary one.
 */
@Composable
fun borderColor(size: SizeClass): Color {
    return when (size) {
        SizeClass.Medium -> AppTheme.colors.border.primary
        SizeClass.Large -> AppTheme.colors.border.inversePrimary
    }
}

/**
 * Shows each variant under a heading, at Medium and then at Large, with the same sample values so
 * the two sizes can be compared.
 */
@Preview(showBackground = true)
@Composable
fun LicencePlatePreview() {
    GalrotixPreviewTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Text(
                text = "Motorcycle",
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.label.medium
            )
            LicencePlate(
                licencePlateType = LicencePlate.MotorcyclePlate(
                    firstPart = "54",
                    secondPart = "03439",
                ),
                size = SizeClass.Medium
            )
            LicencePlate(
                licencePlateType = LicencePlate.MotorcyclePlate(
                    firstPart = "54",
                    secondPart = "03439",
                ),
                size = SizeClass.Large
            )
            Text(
                text = "Standard",
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.label.medium
            )
            LicencePlate(
                licencePlateType = LicencePlate.StandardPlate(
                    firstPart = "12",
                    secondPart = "053",
                    letter = "Ain",
                    provinceCode = "27"
                ),
                size = SizeClass.Medium
            )
            LicencePlate(
                licencePlateType = LicencePlate.StandardPlate(
                    firstPart = "12",
                    secondPart = "053",
                    letter = "Ain",
                    provinceCode = "27"
                ),
                size = SizeClass.Large
            )
            Text(
                text = "Old",
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.label.medium
            )
            LicencePlate(
                licencePlateType = LicencePlate.OldPlate(fullLicencePlate = "12-053-ع-27"),
                size = SizeClass.Medium
            )
            LicencePlate(
                licencePlateType = LicencePlate.OldPlate(fullLicencePlate = "12-053-ع-27"),
                size = SizeClass.Large
            )
            Text(
                text = "Disabled",
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.label.medium
            )
            LicencePlate(
                licencePlateType = LicencePlate.DisabledPlate(
                    firstPart = "12",
                    secondPart = "053",
                    provinceCode = "27"
                ),
                size = SizeClass.Medium
            )
            LicencePlate(
                licencePlateType = LicencePlate.DisabledPlate(
                    firstPart = "12",
                    secondPart = "053",
                    provinceCode = "27"
                ),
                size = SizeClass.Large
            )
        }
    }
}
