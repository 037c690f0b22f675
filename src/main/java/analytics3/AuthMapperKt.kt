/*
 * Converts between the login and registration domain entities and the API transfer objects in both
 * directions. Request builders compose the smaller mappers: the phone-confirmation request nests a
 * confirmation, a credential and a device-info DTO, and the complete-registration request nests a
 * profile and a referrer DTO. Response mappers go the other way, turning a user DTO into a User
 * with its nested Profile, and pairing it with optional terms info. Platform and device type come
 * out as Android whatever the input.
 */
package analytics3

import taxi.tap30.api.CompleteRegistrationRequestDto
import taxi.tap30.api.ConfirmationDto
import taxi.tap30.api.CredentialDto
import taxi.tap30.api.DeviceInfoDto
import taxi.tap30.api.DeviceTypeDto
import taxi.tap30.api.OTPOptionDto
import taxi.tap30.api.PlatformDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.api.ReferrerDto
import taxi.tap30.api.RegisterOrLoginRequestDto
import taxi.tap30.api.RegisterOrLoginResponseDto
import phone.PhoneNumber
import taxi.tap30.api.RoleDto
import taxi.tap30.api.UserDto
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse
import taxi.tap30.passenger.domain.entity.TacInfo
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserTacInfo
import taxi.tap30.passenger.domain.entity.getSsnVerificationStatusFromString

fun mapToCompleteRegistrationRequestDto(profile: Profile, referrer: Referrer): CompleteRegistrationRequestDto {
    return CompleteRegistrationRequestDto(mapToProfileDto(profile), mapToReferrerDto(referrer))
}

fun mapToConfirmationDto(entity: Confirmation): ConfirmationDto = ConfirmationDto(entity.code)

/**
 * Every credential built here carries the PASSENGER role; the caller cannot choose another one.
 */
fun mapToCredentialDto(entity: Credential): CredentialDto = CredentialDto(entity.phoneNumber, RoleDto.PASSENGER)

fun mapToDeviceInfoDto(deviceInfo: DeviceInfo): DeviceInfoDto {
    return DeviceInfoDto(
        platform = mapToPlatformDto(deviceInfo.platform),
        osVersion = deviceInfo.systemVersion,
        deviceVendor = deviceInfo.vendor,
        deviceModel = deviceInfo.model,
        operator = deviceInfo.telephonyServiceProvider,
        appVersion = deviceInfo.appBuildNumber,
        deviceToken = deviceInfo.cloudMessagingToken,
        deviceType = mapToDeviceTypeDto(deviceInfo.deviceType),
        deviceId = deviceInfo.deviceID
    )
}

// The device type is always reported as Android, whatever the given value.
fun mapToDeviceTypeDto(deviceType: String): DeviceTypeDto {
    return DeviceTypeDto.ANDROID
}

/**
 * The when is exhaustive with no else branch, so a new OTPOption constant will not compile until
 * it is mapped here.
 */
fun OTPOption.mapToOTPOptionDto(): OTPOptionDto = when (this) {
    OTPOption.SMS -> OTPOptionDto.SMS
    OTPOption.RoboCall -> OTPOptionDto.ROBO_CALL
}

fun mapToPhoneNumberRequestDto(
    phoneNumber: String,
    confirmation: Confirmation,
    deviceInfo: DeviceInfo,
    packageName: String
): ConfirmPhoneNumberRequestDto {
    // The credential here is built directly from the raw phone string wrapped in PhoneNumber, with
    // no role passed, unlike mapToCredentialDto.
    return ConfirmPhoneNumberRequestDto(
        mapToConfirmationDto(confirmation),
        CredentialDto(PhoneNumber(phoneNumber)),
        mapToDeviceInfoDto(deviceInfo),
        packageName
    )
}

// The platform is always reported as Android, whatever the given value.
fun mapToPlatformDto(platform: String): PlatformDto {
    return PlatformDto.ANDROID
}

/**
 * Null accessibility flags from the server become false, and the status string is turned into the
 * entity's status by getSsnVerificationStatusFromString.
 */
fun mapToProfile(profileDto: ProfileDto): Profile {
    return Profile(
        firstName = profileDto.firstName,
        lastName = profileDto.lastName,
        email = profileDto.email,
        emailVerified = profileDto.emailVerified,
        phoneNumber = profileDto.phoneNumber,
        hearingImpaired = profileDto.hearingImpaired ?: false,
        inWheelchair = profileDto.inWheelchair ?: false,
        profilePictureUrl = profileDto.profilePictureUrl,
        ssnVerificationStatus = getSsnVerificationStatusFromString(profileDto.ssnVerificationStatus)
    )
}

/**
 * Arguments are positional, so their order must match the ProfileDto constructor; the verification
 * status is sent as its enum constant name.
 */
fun mapToProfileDto(profile: Profile): ProfileDto {
    return ProfileDto(profile.firstName, profile.lastName, profile.email, profile.emailVerified, profile.phoneNumber, profile.hearingImpaired, profile.inWheelchair, profile.profilePictureUrl, profile.ssnVerificationStatus.name)
}

fun mapToReferrerDto(entity: Referrer): ReferrerDto = ReferrerDto(entity.referrerCode)

/**
 * The parameter is named like its type, so OTPOption.mapToOTPOptionDto() below calls the extension
 * on the passed value.
 */
fun mapToRegisterOrLoginRequestDto(credential: Credential, OTPOption: OTPOption): RegisterOrLoginRequestDto {
    return RegisterOrLoginRequestDto(mapToCredentialDto(credential), OTPOption.mapToOTPOptionDto())
}

/**
 * Each offered option is mapped back to the entity enum, keeping the server's list order; for
 * example, [SMS, ROBO_CALL] becomes [SMS, RoboCall].
 */
fun mapToRegisterOrLoginResponse(dto: RegisterOrLoginResponseDto): RegisterOrLoginResponse =
    RegisterOrLoginResponse(
        otpOption = dto.oTPOption.map {
            when (it) {
                OTPOptionDto.SMS -> OTPOption.SMS
                OTPOptionDto.ROBO_CALL -> OTPOption.RoboCall
            }
        },
        countDown = dto.countdown
    )

/**
 * A user without a profile keeps a null profile rather than getting an empty one.
 */
fun mapToUser(userDto: UserDto): User {
    return User(
        id = userDto.id,
        referralCode = userDto.referralCode,
        profile = userDto.profile?.let { mapToProfile(it) },
        registered = userDto.registered
    )
}

/**
 * When the server sends no terms info, tacInfo stays null; otherwise version, text and url are
 * copied unchanged.
 */
fun mapToUserTac(user: UserDto, tacInfo: TacInfoDto?): UserTacInfo {
    val mappedUser = mapToUser(user)
    return UserTacInfo(
        user = mappedUser,
        tacInfo = tacInfo?.let { TacInfo(version = it.version, text = it.text, url = it.url) }
    )
}
