/*
 * Extension helpers that map domain and transfer objects to other domain values, falling back to
 * defaults on null or unrecognized input.
 */
@file:JvmName("ModelsKt")

package taxi.tap30.passenger.domain.entity

import app.feature.FeatureFlags
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon

/**
 * A null config or a missing redesign section uses the default enable value.
 */
internal fun AppConfig?.isRideRequestRedesignOn() = this?.rideRequestRedesign?.enable
    ?: RideRequestRedesignConfig.default.enable

internal fun VelbeTixConfigDto?.toConfig(): VelbeTixConfig = if (this != null) VelbeTixConfig(enabled, chatRoomId) else VelbeTixConfig(false, null)

internal fun List<Place>.toListOfLocation(): List<Coordinates> = map { it.location }

internal val Driver.Profile.fullName: String
    get() = "$firstName $lastName"

internal val Driver.Vehicle.fullCarInfo: String?
    get() = if (model == null && color == null) null else "${model.orEmpty()} ${color.orEmpty()}"

/**
 * A null string, or any name that valueOf rejects, yields NOT_CHECKED.
 */
internal fun String?.getSsnVerificationStatusFromString(): SsnVerificationStatus = try {
    this?.let { SsnVerificationStatus.valueOf(it) } ?: SsnVerificationStatus.NOT_CHECKED
} catch (throwable: Throwable) {
    SsnVerificationStatus.NOT_CHECKED
}

internal val Favorite.isHome: Boolean
    get() = iconId == SmartLocationIcon.HOME.id

internal val Favorite.isWork: Boolean
    get() = iconId == SmartLocationIcon.WORK.id

internal val UserReward.isActive: Boolean
    get() = status == UserReward.Status.Active

fun Adventure.getActiveReward(): UserReward? {
    // Sequential adventures use quest rewards: the last quest once expired, otherwise the last
    // DONE quest, or null.
    return if (isSequential) {
        if (status == AdventureStatus.EXPIRED) {
            quests.last().reward
        } else {
            quests.findLast { quest ->
                quest.status == QuestStatus.DONE
            }?.reward
        }
    } else {
        reward
    }
}

/**
 * Example: a share of 5000 with credit 3000 needs 2000; credit 6000 gives 0.
 */
fun Ride.additionalRequiredCredit(credit: Long): Long = (passengerShare - credit).coerceAtLeast(0L)

fun AppServiceType?.mapToGateway(): Gateway = when (this) {
    AppServiceType.Delivery -> Gateway.DELIVERY
    // InterCity maps to INTER_CITY only while the feature flag is on; otherwise it, null and other
    // types use CAB.
    AppServiceType.InterCity -> when {
        FeatureFlags.interCity.enabled -> Gateway.INTER_CITY
        else -> Gateway.CAB
    }
    else -> Gateway.CAB
}

fun PaymentMethod.mapToPaymentType(): PaymentType = when (this) {
    PaymentMethod.Cash -> PaymentType.CASH
    PaymentMethod.Credit -> PaymentType.CREDIT
}

fun CarLocationDto.toCoordinates(): Coordinates = Coordinates(latitude, longitude)
