/*
 * Builds a lazy-list item that hands a fixed name, the caller's driverName, a motorcycle-plate
 * card and Arrived status to GalrotixDriverInfoRow.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.plate.LicencePlate

/**
 * Both trailing lambdas are empty, so its callbacks do nothing.
 */
fun driverInfoArrivedAltRow(
    driverName: String,
): @Composable LazyItemScope.() -> Unit = {
    val card: DriverCard = DriverCard.MotorVariant(
        LicencePlate.MotorcyclePlate(
            "123",
            "56789",
        ),
    )
    GalrotixDriverInfoRow(
        "آرمان نیکو",
        driverName,
        card,
        DriverCardStatus.Arrived,
        {
        },
        {
        },
    )
}
