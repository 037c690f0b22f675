/*
 * Builds a lazy-list item for GalrotixDriverInfoRow with Assigned status and a CabVariant card,
 * which pairs a fixed vehicle text with a four-part StandardPlate.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.plate.LicencePlate

/**
 * Only driverName varies; both callback lambdas are no-ops.
 */
fun driverInfoAssignedRow(
    driverName: String,
): @Composable LazyItemScope.() -> Unit = {
    val card: DriverCard = DriverCard.CabVariant(
        "پراید سفید",
        LicencePlate.StandardPlate(
            "12",
            "365",
            "40",
            "هـ",
        ),
    )
    GalrotixDriverInfoRow(
        "آرمان نیکو",
        driverName,
        card,
        DriverCardStatus.Assigned,
        {
        },
        {
        },
    )
}
