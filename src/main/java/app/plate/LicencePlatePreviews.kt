/*
 * Previews the standard, motorcycle, disabled and old plate types, each once at Medium and once at
 * Large, stacked in a lazy column under the preview theme. The function is private and nothing in
 * the file calls it; the Preview annotation lets tooling render it.
 */
package app.plate

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.theme.GalrotixPreviewTheme

@Preview
@Composable
private fun LicencePlatePreviews() {
    // Wrapping the list applies the preview theme to every plate below.
    GalrotixPreviewTheme {
        // A lazy column composes items as they scroll into view, so the eight plates need not fit
        // the preview at once.
        LazyColumn {
            item {
                LicencePlate(
                    licencePlateType = LicencePlate.StandardPlate(
                        firstPart = "12",
                        secondPart = "365",
                        provinceCode = "40",
                        letter = "هـ"
                    ),
                    size = SizeClass.Medium,
                )
            }
            // Repeats the plate above at Large, so each size is shown for identical content.
            item {
                LicencePlate(
                    licencePlateType = LicencePlate.StandardPlate(
                        firstPart = "12",
                        secondPart = "365",
                        provinceCode = "40",
                        letter = "هـ"
                    ),
                    size = SizeClass.Large,
                )
            }
            // MotorcyclePlate takes only two parts and no letter.
            item {
                // Its parts are three and five characters long, against the standard plate's two
                // and three.
                LicencePlate(
                    licencePlateType = LicencePlate.MotorcyclePlate(
                        firstPart = "123",
                        secondPart = "56789"
                    ),
                    size = SizeClass.Medium,
                )
            }
            item {
                LicencePlate(
                    licencePlateType = LicencePlate.MotorcyclePlate(
                        firstPart = "123",
                        secondPart = "56789"
                    ),
                    size = SizeClass.Large,
                )
            }
            // DisabledPlate takes the same three parts as StandardPlate but no letter.
            item {
                // Standard and disabled items share the same part values, so the two types can be
                // compared with only the plate type and the letter differing.
                LicencePlate(
                    licencePlateType = LicencePlate.DisabledPlate(
                        firstPart = "12",
                        secondPart = "365",
                        provinceCode = "40"
                    ),
                    size = SizeClass.Medium,
                )
            }
            item {
                LicencePlate(
                    licencePlateType = LicencePlate.DisabledPlate(
                        firstPart = "12",
                        secondPart = "365",
                        provinceCode = "40"
                    ),
                    size = SizeClass.Large,
                )
            }
            // OldPlate takes the whole plate as one preformatted string rather than separate
            // parts; the text holds the same numbers as the standard plate, with a bar between
            // them.
            item {
                LicencePlate(
                    licencePlateType = LicencePlate.OldPlate(
                        fullLicencePlate = "40 | 365 هـ 12"
                    ),
                    size = SizeClass.Medium,
                )
            }
            // The source is passed positionally here, while the other items name
            // licencePlateType.
            item {
                LicencePlate(
                    LicencePlate.OldPlate(
                        fullLicencePlate = "40 | 365 هـ 12"
                    ),
                    size = SizeClass.Large,
                )
            }
        }
    }
}
