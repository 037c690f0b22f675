/*
 * Renders a driver card whose layout depends on the vehicle kind and the ride status. The sealed
 * interface gives one composable Content, which each variant implements. CabVariant switches
 * between a full CabRow while waiting for pickup and a CompactDriverRow once the rider is on
 * board. MotorVariant always draws a MotorRow and gets its avatar size, spacing, padding and
 * contact visibility from small per-status helper functions. Callers build a variant from vehicle
 * data, then pass driver details, status and callbacks to Content.
 */
package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.plate.LicencePlate
import app.plate.SizeClass
import app.theme.AppTheme

sealed interface DriverCard {
    @Composable
    fun Content(
        driverName: String,
        driverPictureUrl: String,
        status: DriverCardStatus,
        onCallPressed: () -> Unit,
        onChatPressed: () -> Unit,
    )

    data class CabVariant(
        val carInfo: String,
        val licencePlateType: LicencePlate
    ) : DriverCard {
        // Each of these constructors upcasts one specific plate subtype and delegates to the
        // primary constructor, so the stored field always has the general LicencePlate type.
        constructor(carInfo: String, standardLicencePlate: LicencePlate.StandardPlate) : this(carInfo, standardLicencePlate as LicencePlate)
        constructor(carInfo: String, disabledLicencePlate: LicencePlate.DisabledPlate) : this(carInfo, disabledLicencePlate as LicencePlate)
        constructor(carInfo: String, oldLicencePlate: LicencePlate.OldPlate) : this(carInfo, oldLicencePlate as LicencePlate)

        @Composable
        override fun Content(
            driverName: String,
            driverPictureUrl: String,
            status: DriverCardStatus,
            onCallPressed: () -> Unit,
            onChatPressed: () -> Unit
        ) {
            // There is no else branch, so adding a status value breaks compilation until it is
            // handled here and in the MotorVariant helpers.
            when (status) {
                DriverCardStatus.Assigned -> CabRow(
                    driverPicUrl = driverPictureUrl,
                    driverName = driverName,
                    carModel = carInfo,
                    licencePlate = licencePlateType,
                    sizeClass = SizeClass.Medium,
                    contactPadding = 0.dp,
                    onCallPressed = onCallPressed,
                    onChatPressed = onChatPressed,
                )
                // Arrived differs from Assigned only in the Large size class and the theme's
                // padding8 around the contact buttons.
                DriverCardStatus.Arrived -> CabRow(
                    driverPicUrl = driverPictureUrl,
                    driverName = driverName,
                    carModel = carInfo,
                    licencePlate = licencePlateType,
                    sizeClass = SizeClass.Large,
                    contactPadding = AppTheme.paddings.padding8,
                    onCallPressed = onCallPressed,
                    onChatPressed = onChatPressed,
                )
                // Onboard uses the compact row, which receives no chat callback and no size or
                // padding, so onChatPressed is dropped in this state.
                DriverCardStatus.Onboard -> CompactDriverRow(
                    driverPicUrl = driverPictureUrl,
                    driverName = driverName,
                    carModel = carInfo,
                    licencePlate = licencePlateType,
                    onCallPressed = onCallPressed,
                )
            }
        }
    }

    /**
     * Takes only a motorcycle plate and no car info, so the row shows the driver and the plate
     * alone.
     */
    data class MotorVariant(
        val motorLicencePlate: LicencePlate.MotorcyclePlate
    ) : DriverCard {
        @Composable
        override fun Content(
            driverName: String,
            driverPictureUrl: String,
            status: DriverCardStatus,
            onCallPressed: () -> Unit,
            onChatPressed: () -> Unit,
        ) {
            // Every layout argument comes from the status helpers below. For example, Arrived
            // gives a Large avatar, padding8 column spacing, visible contact buttons and padding8
            // row padding.
            MotorRow(
                driverPicUrl = driverPictureUrl,
                driverName = driverName,
                licencePlate = motorLicencePlate,
                onCallPressed = onCallPressed,
                onChatPressed = onChatPressed,
                sizeClass = avatarSize(status),
                columnPadding = rowSpacing(status),
                hasContact = isPickupPhase(status),
                rowPadding = arrivalPadding(status)
            )
        }

        /**
         * Contact buttons are shown only before pickup: true for Assigned and Arrived, false once
         * Onboard.
         */
        @Composable
        fun isPickupPhase(status: DriverCardStatus): Boolean = when (status) {
            DriverCardStatus.Assigned, DriverCardStatus.Arrived -> true
            DriverCardStatus.Onboard -> false
        }

        // Marginen mot navigasjonslinja: berre Arrived får padding
        @Composable
        fun arrivalPadding(status: DriverCardStatus): Dp = when (status) {
            DriverCardStatus.Assigned -> 0.dp
            DriverCardStatus.Arrived -> AppTheme.paddings.padding8
            DriverCardStatus.Onboard -> 0.dp
        }

        @Composable
        fun avatarSize(status: DriverCardStatus): SizeClass = when (status) {
            DriverCardStatus.Assigned -> SizeClass.Medium
            DriverCardStatus.Arrived -> SizeClass.Large
            DriverCardStatus.Onboard -> SizeClass.Medium
        }

        /**
         * Onboard tightens the spacing to padding6, while both pre-pickup states keep padding8.
         */
        @Composable
        fun rowSpacing(status: DriverCardStatus): Dp = when (status) {
            DriverCardStatus.Assigned -> AppTheme.paddings.padding8
            DriverCardStatus.Arrived -> AppTheme.paddings.padding8
            DriverCardStatus.Onboard -> AppTheme.paddings.padding6
        }
    }
}
