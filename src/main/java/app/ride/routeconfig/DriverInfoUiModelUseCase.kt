/*
 * Turns the current ride stream into a stream of driver card UI models. Null rides are dropped.
 * DriverInfoFlow builds each model from the driver's name, picture and plate plus the ride status,
 * and yields null when the ride has no driver; those nulls are then dropped and consecutive equal
 * models are suppressed. The private extensions do the field mapping: getCard picks a card and
 * plate shape from the plate kind, and getDriverStatus turns the ride status into a card status.
 */
package app.ride.routeconfig

import app.gallery.DriverCard
import app.gallery.DriverCardStatus
import app.plate.LicencePlate
import ridestate.GetRideUseCase
import driver.ui.DriverInfoUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class DriverInfoUiModelUseCase(
    private val getRideUseCase: GetRideUseCase
) {
    /**
     * The second filterNotNull discards the nulls emitted for driverless rides and must stay
     * before distinctUntilChanged: with the order swapped, model A, null, A would come out as A, A
     * instead of a single A.
     */
    fun execute(): Flow<DriverInfoUiModel> {
        return getRideUseCase
            .ride
            .filterNotNull()
            .let { flow ->
                DriverInfoFlow(flow)
            }
            .filterNotNull()
            .distinctUntilChanged()
    }

    // Maps each ride to its driver's info, or to null while no driver is assigned.
    private inner class DriverInfoFlow(
        private val flow: Flow<Ride>
    ) : Flow<DriverInfoUiModel?> {
        /**
         * The class is inner so it can call the outer class's member extensions. It emits one
         * value per upstream ride, in order, and each collection starts a fresh collection of the
         * ride flow.
         */
        override suspend fun collect(collector: FlowCollector<DriverInfoUiModel?>) {
            flow.collect { ride ->
                collector.emit(
                    ride.driver?.let { driver ->
                        DriverInfoUiModel(
                            driverName = driver.name(),
                            driverPictureUrl = driver.profile.pictureUrl,
                            type = driver.getCard(),
                            status = ride.getDriverStatus()
                        )
                    })
            }
        }
    }

    /**
     * Any status other than the three driver phases falls back to the Assigned card status instead
     * of failing.
     */
    private fun Ride.getDriverStatus(): DriverCardStatus {
        return when (status) {
            RideStatus.DRIVER_ASSIGNED -> DriverCardStatus.Assigned
            RideStatus.DRIVER_ARRIVED -> DriverCardStatus.Arrived
            RideStatus.ON_BOARD -> DriverCardStatus.Onboard
            else -> DriverCardStatus.Assigned
        }
    }

    /**
     * Plate kinds map to four card shapes. Taxi, normal, public transport and three-part plates
     * become standard plates. Other and free-zone plates keep their full text as an old plate.
     * Disabled plates drop the letter. Motorcycles get a motor card with only two plate parts and
     * no car model.
     */
    private fun Driver.getCard(): DriverCard {

        // A null model or letter becomes an empty string, so the cab card built here receives no
        // null text.
        fun createPlate(
            model: String?,
            firstPart: String,
            secondPart: String,
            provinceCode: String,
            letter: String?
        ): DriverCard.CabVariant {
            return DriverCard.CabVariant(
                carInfo = model.orEmpty(),
                licencePlateType = LicencePlate.StandardPlate(
                    firstPart = firstPart,
                    secondPart = secondPart,
                    provinceCode = provinceCode,
                    letter = letter.orEmpty()
                )
            )
        }
        return when (val plate = vehicle.plateNumber) {
            is DriverPlateNumber.Taxi -> createPlate(
                vehicle.model, plate.firstPart,
                plate.secondPart,
                plate.provinceCode,
                plate.letter
            )
            is DriverPlateNumber.Normal -> createPlate(
                vehicle.model, plate.firstPart,
                plate.secondPart,
                plate.provinceCode,
                plate.letter
            )
            is DriverPlateNumber.Other -> DriverCard.CabVariant(
                carInfo = vehicle.model.orEmpty(),
                licencePlateType = LicencePlate.OldPlate(
                    fullLicencePlate = plate.plateNumber.orEmpty()
                )
            )
            is DriverPlateNumber.FreeZone -> DriverCard.CabVariant(
                carInfo = vehicle.model.orEmpty(),
                licencePlateType = LicencePlate.OldPlate(
                    fullLicencePlate = plate.plateNumber
                )
            )
            is DriverPlateNumber.MotorCycle -> DriverCard.MotorVariant(
                motorLicencePlate = LicencePlate.MotorcyclePlate(
                    firstPart = plate.firstPart,
                    secondPart = plate.secondPart
                )
            )
            is DriverPlateNumber.Disabled -> DriverCard.CabVariant(
                carInfo = vehicle.model.orEmpty(),
                licencePlateType = LicencePlate.DisabledPlate(
                    firstPart = plate.firstPart,
                    secondPart = plate.secondPart,
                    provinceCode = plate.provinceCode
                )
            )
            is DriverPlateNumber.PublicTransport -> createPlate(
                vehicle.model, plate.firstPart,
                plate.secondPart,
                plate.provinceCode,
                plate.letter
            )
            is DriverPlateNumber.ThreePartPlateNumber -> createPlate(
                vehicle.model, plate.firstPart,
                plate.secondPart,
                plate.provinceCode,
                plate.letter
            )
        }
    }

    /**
     * Joins the first and last name with one space, so an empty last name leaves a trailing space.
     */
    private fun Driver.name() = "${profile.firstName} ${profile.lastName}"
}
