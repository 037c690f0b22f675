package app.plate

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows each plate source type at both Medium and Large size classes, so they can be compared side
 * by side.
 */
@Preview
@Composable
private fun LicencePlatePreviews() {
    GalrotixPreviewTheme {
        LazyColumn {
            item {
                LicencePlate(
                    licencePlateSource = LicencePlateSource.StandardPlate(
                        part1 = "12",
                        part2 = "365",
                        part3 = "40",
                        pelak_harfe = "هـ"
                    ),
                    sizeClass = SizeClass.Medium,
                )
            }
            item {
                LicencePlate(
                    licencePlateSource = LicencePlateSource.StandardPlate(
                        part1 = "12",
                        part2 = "365",
                        part3 = "40",
                        pelak_harfe = "هـ"
                    ),
                    sizeClass = SizeClass.Large,
                )
            }
            // MotorcyclePlate takes only two parts and no pelak_harfe.
            item {
                LicencePlate(
                    licencePlateSource = LicencePlateSource.MotorcyclePlate(
                        part1 = "123",
                        part2 = "56789"
                    ),
                    sizeClass = SizeClass.Medium,
                )
            }
            item {
                LicencePlate(
                    licencePlateSource = LicencePlateSource.MotorcyclePlate(
                        part1 = "123",
                        part2 = "56789"
                    ),
                    sizeClass = SizeClass.Large,
                )
            }
            // DisabledPlate takes the same three parts as StandardPlate but no pelak_harfe.
            item {
                LicencePlate(
                    licencePlateSource = LicencePlateSource.DisabledPlate(
                        part1 = "12",
                        part2 = "365",
                        part3 = "40"
                    ),
                    sizeClass = SizeClass.Medium,
                )
            }
            item {
                LicencePlate(
                    licencePlateSource = LicencePlateSource.DisabledPlate(
                        part1 = "12",
                        part2 = "365",
                        part3 = "40"
                    ),
                    sizeClass = SizeClass.Large,
                )
            }
            // OldPlate takes the whole plate as one string, unlike the other sources, which take
            // separate parts.
            item {
                LicencePlate(
                    licencePlateSource = LicencePlateSource.OldPlate(
                        plateStr = "40 | 365 هـ 12"
                    ),
                    sizeClass = SizeClass.Medium,
                )
            }
            // The source is passed positionally here, while the other items name
            // licencePlateSource.
            item {
                LicencePlate(
                    LicencePlateSource.OldPlate(
                        plateStr = "40 | 365 هـ 12"
                    ),
                    sizeClass = SizeClass.Large,
                )
            }
        }
    }
}
