/*
 * Converts the network DTOs of the API layer into domain entities, and turns a few domain values
 * (a cancellation reason, a driver proximity) back into request DTOs. Large mappers such as
 * toRide, toPaymentSetting, mapToTorvaVex, toInit, toBNPLContract and toFaqTree build their result
 * by calling the smaller field-level mappers below, so a change to a leaf mapper reaches every
 * composite that uses it. The file keeps no state of its own; toShowUpTimeConfig reads
 * FeatureFlags and toCreditHistory applies a time-zone step. Missing optional input usually
 * becomes null, false or 0, and unrecognised strings fall back to a fixed constant.
 */
package app.driver

import app.feature.FeatureFlags
import app.profile.DirectDebitConfig
import rw.applyTimeZone
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.api.AdventureDto
import taxi.tap30.api.AdventureStatusDto
import taxi.tap30.api.AnonymousCallAlertDto
import taxi.tap30.api.AnonymousCallSettingDto
import taxi.tap30.api.ApplicationMapConfigDTO
import taxi.tap30.api.AutoChargeDto
import taxi.tap30.api.BNPLContractDto
import taxi.tap30.api.BNPLDto
import taxi.tap30.api.BnplPenaltyDto
import taxi.tap30.api.CancelRideRequestDto
import taxi.tap30.api.CancellationPenaltyForPassengerDto
import taxi.tap30.api.CancellationReasonConfirmationInfoDto
import taxi.tap30.api.CancellationReasonDto
import taxi.tap30.api.CancellationWarningDto
import taxi.tap30.api.CheckPointDto
import taxi.tap30.api.CheckPointGoalDto
import taxi.tap30.api.CommentDto
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.api.CreditHistoryDto
import app.dto.CurrencyDto
import taxi.tap30.api.DirectDebitContractDto
import taxi.tap30.api.DriverProximityCheckerConfigDto
import taxi.tap30.api.DriverProximityDto
import taxi.tap30.api.EstimatedPriceDto
import taxi.tap30.api.FaqCategoryDto
import taxi.tap30.api.FaqCategoryItemDto
import taxi.tap30.api.FaqCategoryTypeDto
import taxi.tap30.api.FaqTreeResponseDto
import taxi.tap30.api.FullPageReminderTypeDto
import taxi.tap30.api.FullReminderDto
import taxi.tap30.api.GetAllRewardsResponseDto
import taxi.tap30.api.GetUpdateRequirementResponseDto
import taxi.tap30.api.GooglePlayConfigDto
import taxi.tap30.api.InRideRedesignConfigDto
import taxi.tap30.api.InitDto
import taxi.tap30.api.InterCityConfigDto
import taxi.tap30.api.InvestDto
import taxi.tap30.api.IsFavoriteCandidateResponseDto
import taxi.tap30.api.LoyaltyConfigDto
import taxi.tap30.api.MessageDto
import taxi.tap30.api.NearDriverDto
import taxi.tap30.api.NearPoisConfigDto
import taxi.tap30.api.NewsDto
import taxi.tap30.api.OTPOptionDto
import taxi.tap30.api.PassengerReferralInfoDto
import taxi.tap30.api.PaymentGatewayDto
import taxi.tap30.api.PaymentMethodDto
import taxi.tap30.api.PaymentSettingDto
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.PreBookDto
import taxi.tap30.api.PreBookingConfigDto
import taxi.tap30.api.PriceInfoDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.api.ProfitDto
import taxi.tap30.api.QuestDto
import taxi.tap30.api.QuestStatusDto
import taxi.tap30.api.RatingQuestionDto
import taxi.tap30.api.RatingQuestionTypeDto
import taxi.tap30.api.ReferralDataDto
import taxi.tap30.api.ReferredUserDescriptionDto
import taxi.tap30.api.ReferredUserDto
import taxi.tap30.api.ReferredUserStatusDto
import taxi.tap30.api.ReferrerRevenueDto
import taxi.tap30.api.RegisterOrLoginResponseDto
import taxi.tap30.api.ReminderDto
import taxi.tap30.api.ReminderTypeDto
import taxi.tap30.api.RewardDto
import taxi.tap30.api.RideCancellationDto
import taxi.tap30.api.RideDto
import taxi.tap30.api.RideExtraInfoDto
import taxi.tap30.api.RideOptionalityDto
import taxi.tap30.api.TorvaVexConfigDto
import taxi.tap30.api.TorvaVexResponseDto
import taxi.tap30.api.RideRequestRedesignConfigDto
import taxi.tap30.api.RideStatusDto
import taxi.tap30.api.RideStatusResponseV23Dto
import taxi.tap30.api.RideSuggestionConfigDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.SafetyConfigDto
import taxi.tap30.api.SearchPlaceDto
import taxi.tap30.api.SearchSuggestionDto
import taxi.tap30.api.ServiceCategoryInfoDto
import taxi.tap30.api.ServiceProviderDto
import taxi.tap30.api.QuateVikDto
import taxi.tap30.api.ShowUpTimeConfigDto
import taxi.tap30.api.SmartLocationDto
import taxi.tap30.api.SmartLocationTypeDto
import taxi.tap30.api.StatusDto
import taxi.tap30.api.SuggestedPickupDto
import taxi.tap30.api.SuperAppMessageDto
import taxi.tap30.api.TapsiPackAppConfigDto
import taxi.tap30.api.TaraInfoDto
import taxi.tap30.api.TaraIpgContractDto
import taxi.tap30.api.TicketDto
import taxi.tap30.api.UpdateRideDestinationsResponseDto
import taxi.tap30.api.UrgentConfigDto
import taxi.tap30.api.UserDto
import taxi.tap30.api.WalletTypeDto
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.AnonymousCallAlert
import taxi.tap30.passenger.domain.entity.AnonymousCallSetting
import taxi.tap30.passenger.domain.entity.AppVersionInfo
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tap30.passenger.domain.entity.BNPLConfig
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.CancellationPenaltyForPassenger
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationReasonConfirmationInfo
import taxi.tap30.passenger.domain.entity.CancellationWarning
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.Comment
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.DownloaderStatus
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.DriverProximityCheckerConfig
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqCategoryItem
import taxi.tap30.passenger.domain.entity.FaqTree
import taxi.tap30.passenger.domain.entity.FullPageReminderType
import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.GooglePlayConfig
import taxi.tap30.passenger.domain.entity.InRideNews
import taxi.tap30.passenger.domain.entity.InRideRedesignConfig
import taxi.tap30.passenger.domain.entity.Init
import taxi.tap30.passenger.domain.entity.InterCityConfig
import taxi.tap30.passenger.domain.entity.Invest
import taxi.tap30.passenger.domain.entity.IsFavoriteCandidateResult
import taxi.tap30.passenger.domain.entity.LoyaltyConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.getSsnVerificationStatusFromString
import taxi.tap30.passenger.domain.entity.toConfig
import taxi.tap30.passenger.domain.entity.NearDriver
import taxi.tap30.passenger.domain.entity.NearPoiConfig
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.OldTorvaVex
import taxi.tap30.passenger.domain.entity.PackAppConfig
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.PaymentGateway
import taxi.tap30.passenger.domain.entity.PaymentGatewayType
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.PenaltyRecord
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookingConfig
import taxi.tap30.passenger.domain.entity.PriceInfo
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.Profit
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingQuestionType
import taxi.tap30.passenger.domain.entity.Recharge
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.domain.entity.ReferredUserDescription
import taxi.tap30.passenger.domain.entity.ReferredUserStatus
import taxi.tap30.passenger.domain.entity.ReferrerRevenue
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.ReminderType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideOptionality
import taxi.tap30.passenger.domain.entity.TorvaVexConfig
import taxi.tap30.passenger.domain.entity.TorvaVexPresentationType
import taxi.tap30.passenger.domain.entity.RideRequestRedesignConfig
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideSuggestionConfig
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.SafetyConfig
import taxi.tap30.passenger.domain.entity.SafetyPenalty
import taxi.tap30.passenger.domain.entity.SearchPlace
import taxi.tap30.passenger.domain.entity.SearchSuggestion
import taxi.tap30.passenger.domain.entity.SearchSuggestionType
import taxi.tap30.passenger.domain.entity.ServiceCategoryInfo
import taxi.tap30.passenger.domain.entity.ServiceProvider
import taxi.tap30.passenger.domain.entity.QuateVik
import taxi.tap30.passenger.domain.entity.ShowUpTimeConfig
import taxi.tap30.passenger.domain.entity.Status
import taxi.tap30.passenger.domain.entity.SuggestedPickup
import taxi.tap30.passenger.domain.entity.SuperAppMessage
import taxi.tap30.passenger.domain.entity.BralaVexInfo
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.UrgentConfig
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserMessage
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.domain.entity.WalletType
import org.threeten.bp.LocalDateTime

/**
 * Gives InterCityConfig.default when the receiver is null, and otherwise a config whose only input
 * is the DTO's enable flag.
 */
fun InterCityConfigDto?.toInterCtyConfig(): InterCityConfig {
    return this?.let { InterCityConfig(this.enable) } ?: InterCityConfig.default
}

/**
 * The server status string is matched against each UserReward.Status key in declaration order. A
 * string that matches no key, such as an unknown status, silently becomes Active rather than
 * failing. Arguments are positional, so their order must follow the UserReward constructor.
 */
fun RewardDto.toReward() =
    UserReward(
        id,
        title,
        description,
        TimeEpoch(expiredAt),
        used,
        total,
        UserReward.Status.values().firstOrNull { it.key == status } ?: UserReward.Status.Active,
        deactivable
    )

/**
 * Maps the ticket status through mapToStatus, wraps the raw creation time in TimeEpoch, and maps
 * each comment through mapToComment while keeping the server's comment order.
 */
fun TicketDto.toTicket() =
    Ticket(
        id,
        title,
        status.mapToStatus(),
        TimeEpoch(createdAt),
        seen,
        comments.map(CommentDto::mapToComment),
        body
    )

/**
 * Keeps text and code unchanged. The confirmation info is optional, so a reason without it gets a
 * null confirmation and no confirmation step.
 */
fun CancellationReasonDto.toModel(): CancellationReason = CancellationReason(
    text,
    code,
    confirmationInfo?.toCancellationReasonConfirmationInfo()
)

/**
 * Maps field by field and passes textArgs through as is.
 */
private fun CancellationReasonConfirmationInfoDto.toCancellationReasonConfirmationInfo(): CancellationReasonConfirmationInfo =
    CancellationReasonConfirmationInfo(
        title,
        text,
        textArgs
    )

fun TapsiPackAppConfigDto.toPackConfig(): PackAppConfig =
    PackAppConfig(enable, packBaseUrl)

/**
 * Only text and code go into the request DTO. Any confirmation info on the reason is not sent back
 * to the server.
 */
fun CancellationReason.toRideCancellationRequestDto(): CancelRideRequestDto =
    CancelRideRequestDto(CancellationReasonDto(text, code))

/**
 * Matching is exact and case-sensitive. Only "MAPBOX" picks MapBox and carries styleUrl; "GOOGLE"
 * and any other value, including "mapbox" in lower case, give MapStyle.Google. styleUrl is read
 * only in the MapBox case.
 */
fun ApplicationMapConfigDTO.toMapStyle(): MapStyle = when (this.type) {
    "GOOGLE" -> MapStyle.Google
    "MAPBOX" -> MapStyle.MapBox(styleUrl)
    else -> MapStyle.Google
}

fun GooglePlayConfigDto.toGooglePlayConfig(): GooglePlayConfig {
    return GooglePlayConfig(enable)
}

fun LoyaltyConfigDto.toLoyaltyConfig(): LoyaltyConfig {
    return LoyaltyConfig(enable)
}

/**
 * A null DTO or a null enable both give a disabled config.
 */
fun RideSuggestionConfigDto?.toRideSuggestionConfig(): RideSuggestionConfig {
    return RideSuggestionConfig(this?.enable ?: false)
}

/**
 * Copies every field by name with no transformation.
 */
fun NewsDto.toNews(): InRideNews = InRideNews(
    title = title,
    description = description,
    imageUrl = imageUrl,
    linkText = linkText,
    linkUrl = linkUrl
)

fun UrgentConfigDto.toUrgentConfig(): UrgentConfig = UrgentConfig(enable)

/**
 * Like toRideSuggestionConfig: a missing DTO or a missing flag counts as disabled.
 */
fun RideRequestRedesignConfigDto?.toRideRequestRedesignConfig(): RideRequestRedesignConfig =
    RideRequestRedesignConfig(this?.enable ?: false)

fun InRideRedesignConfigDto.toInRideRedesign(): InRideRedesignConfig =
    InRideRedesignConfig(enable = this.enable)

/**
 * Passes enable, frequency and tips through unchanged. When the server omits the penalty block, a
 * penalty with enable false and an empty text is built, so callers always receive a non-null
 * SafetyPenalty.
 */
fun SafetyConfigDto.toSafetyConfig(): SafetyConfig =
    SafetyConfig(
        enable = this.enable,
        locationSendingFrequency = this.locationSendingFrequency,
        tips = this.tips,
        penalty = this.penalty?.let {
            SafetyPenalty(
                enable = it.enable,
                text =it.text
            )
        } ?: SafetyPenalty(enable = false, text = "")
    )

fun mapToUserMessage(dto: MessageDto): UserMessage = UserMessage(dto.title, dto.text)

/**
 * Returns null when the alert DTO is null; otherwise the nested message goes through
 * mapToUserMessage.
 */
fun mapToAnonymousCallAlert(dto: AnonymousCallAlertDto?): AnonymousCallAlert? = dto?.let {
    AnonymousCallAlert(
        anonymousCallCost = it.anonymousCallCost,
        message = mapToUserMessage(it.message)
    )
}

/**
 * Copies the three flags by name. enabled, activated and available are separate inputs and are not
 * derived from one another.
 */
fun mapTAnonymousCallSetting(dto: AnonymousCallSettingDto): AnonymousCallSetting = AnonymousCallSetting(
    enabled = dto.enabled,
    activated = dto.activated,
    available = dto.available
)

/**
 * Positional constructor call, so the argument order must match ReferralData's parameter order.
 */
fun mapToReferralData(dto: ReferralDataDto): ReferralData = ReferralData(dto.passengerReferralTitle,dto.passengerReferralMessage,dto.passengerReferralImageText,dto.passengerShareReferralMessage,dto.passengerReferralShowInNotification)

/**
 * Dispatches on the sealed DTO type. A subcategory payload becomes a FaqSubCategory and a question
 * payload becomes a FaqQuestion. Because the when is an expression over a sealed type, adding a
 * new subtype fails compilation until a branch is added here.
 */
fun FaqCategoryTypeDto.toFaqCategoryItem(): FaqCategoryItem = when(this){
    is FaqCategoryTypeDto.FaqCategoryTypeSubCategoryDto -> this.payload.toFaqSubcategory()
    is FaqCategoryTypeDto.FaqCategoryTypeQuestionDto -> this.payload.toFaqQuestion()
}

/**
 * Only rideRequired is converted, through toRideOptionality; the other fields are copied.
 */
fun FaqCategoryItemDto.FaqQuestionDto.toFaqQuestion(): FaqCategoryItem.FaqQuestion = FaqCategoryItem.FaqQuestion(
    id =  id,
    title = title,
    guide = guide,
    ticketable = ticketable,
    rideRequired = rideRequired.toRideOptionality()
)

/**
 * Maps every nested question in order. A subcategory has no id of its own in this mapping.
 */
fun FaqCategoryItemDto.FaqSubCategoryDto.toFaqSubcategory(): FaqCategoryItem.FaqSubCategory = FaqCategoryItem.FaqSubCategory(
    title = title,
    guide = guide,
    questions = questions.map { it.toFaqQuestion() }
)

/**
 * Each item goes through toFaqCategoryItem, so a category can mix subcategories and direct
 * questions.
 */
fun FaqCategoryDto.toFaqCategories(): FaqCategory = FaqCategory(
    title = title,
    items = items.map(FaqCategoryTypeDto::toFaqCategoryItem)
)

/**
 * Every space in the date string is replaced by "T" before parsing, so a date and a time separated
 * by a space become one ISO-like token. The result must fit ApiDateFormats.DATE_FORMAT, or
 * LocalDateTime.parse throws DateTimeParseException and the whole mapping fails. The parsed local
 * time then goes through applyTimeZone.
 */
fun CreditHistoryDto.toCreditHistory(): CreditHistory = CreditHistory(
    amount = amount,
    text = message,
    date =  LocalDateTime.parse(date.replace(" ","T"), ApiDateFormats.DATE_FORMAT).applyTimeZone(),
    currency = currency,
    amountTextColor = amountTextColor
)

/**
 * The bank, daily transaction count, maximum amount and duration are not carried as raw ids or
 * values. Each is resolved through a lookup on directDebitConfig, so the config must describe the
 * ids this contract refers to. The contract's own autoCharge goes through the private
 * toAutoCharge.
 */
fun DirectDebitContractDto.toContract(directDebitConfig: DirectDebitConfig): DirectDebit = DirectDebit(
    id = id,
    userId = userId,
    bank = directDebitConfig.findBank(bankId),
    expirationDate = expirationDate,
    status = status,
    maxDailyTransactionCount = directDebitConfig.findDailyTransactionCount(maxDailyTransactionCount),
    maxTransactionAmount = directDebitConfig.findMaxTransactionAmount(maxTransactionAmount),
    autoCharge = autoCharge.toAutoCharge(),
    duration = directDebitConfig.findDuration(durationId),
)

fun ReferrerRevenueDto.toReferredRevenue() = ReferrerRevenue(
    description = description,
    title = title
)

fun ReferredUserDescriptionDto.toReferredUserDescription() = ReferredUserDescription(
    title, text
)

/**
 * Exhaustive one-to-one enum mapping; a new DTO constant breaks compilation here until it is
 * mapped.
 */
fun ReferredUserStatusDto.toReferredUserStatus() = when(this) {
    ReferredUserStatusDto.FINISHED -> ReferredUserStatus.FINISHED
    ReferredUserStatusDto.TODO -> ReferredUserStatus.TODO
    ReferredUserStatusDto.EXPIRED -> ReferredUserStatus.EXPIRED
}

/**
 * description and status go through their own mappers; the counters done, total and remainingDays
 * are copied unchanged.
 */
fun ReferredUserDto.toReferredUser() = ReferredUser(
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    done = done,
    total = total,
    remainingDays = remainingDays,
    description = this.description.toReferredUserDescription(),
    status = this.status.toReferredUserStatus()
)

/**
 * Only the nested revenue block is converted; the menu title and promotion flag pass through.
 */
fun PassengerReferralInfoDto.toPassengerReferralInfo() = PassengerReferralInfo(
    referredRevenue = this.referredRevenue.toReferredRevenue(),
    referrerMenuTitle = referrerMenuTitle,
    isPromoted = isPromoted
)

/**
 * Exhaustive mapping used by toReminder and by the recharge reminder in toBNPLContract.
 */
fun ReminderTypeDto.toReminderType(): ReminderType = when(this) {
    ReminderTypeDto.DUE_DATE_REMINDER -> ReminderType.DueDateReminder
    ReminderTypeDto.PENALTY_REMINDER -> ReminderType.PenaltyReminder
}

fun ReminderDto.toReminder(): Reminder = Reminder(
    title = title,
    text = text,
    key = key.toReminderType()
)

/**
 * Exhaustive mapping shared by toFullReminder and the recharge full-page reminder in
 * toBNPLContract.
 */
fun FullPageReminderTypeDto.toFullReminderType(): FullPageReminderType = when(this) {
    FullPageReminderTypeDto.FULL_PAGE_REMINDER -> FullPageReminderType.FullPageReminder
    FullPageReminderTypeDto.FULL_PAGE_BLOCK -> FullPageReminderType.FullPageBlock
}

fun FullReminderDto.toFullReminder(): FullReminder = FullReminder(
    title = title,
    text = text,
    key = key.toFullReminderType()
)

/**
 * Null lists stay null and are not turned into empty lists, so callers can tell "not sent" from
 * "sent empty". The provider info comes from taraInfo and is null when that block is absent.
 */
fun BNPLDto.toBNPL(): BNPLConfig = BNPLConfig(
    enable = enable,
    providerInfo = taraInfo?.toTaraInfo(),
    reminders = reminders?.map { it.toReminder() },
    fullReminders = fullReminders?.map { it.toFullReminder() }
)

fun TaraInfoDto.toTaraInfo(): ProviderInfo = ProviderInfo(registrationIconUrl = registrationIconUrl, registrationLink = registrationLink, registrationText = registrationText, grayLogo = grayLogo)

/**
 * Only the two eligibility flags are carried over.
 */
fun TaraIpgContractDto.toContract(): BralaVexInfo = BralaVexInfo(isEligible = isEligible, isRegistered = isRegistered)

/**
 * Each OTP option maps through mapToOTPOption in the server's order; countdown is copied into
 * countDown.
 */
fun RegisterOrLoginResponseDto.mapToRegisterOrLoginResponse(): RegisterOrLoginResponse = RegisterOrLoginResponse(
    otpOption = oTPOption.map(OTPOptionDto::mapToOTPOption),
    countDown = countdown
)

/**
 * Unpacks the nested appVersion block positionally, so the argument order must match
 * AppVersionInfo's constructor.
 */
fun mapToAppVersionInfo(dto: GetUpdateRequirementResponseDto): AppVersionInfo = AppVersionInfo(
    dto.appVersion.latestVersion,
    dto.appVersion.minVersion,
    dto.appVersion.maxVersion,
    dto.appVersion.latestVersionUrl,
    dto.appVersion.optionalUpdateRidesCount,
    dto.appVersion.optionalUpdateMessage
)

/**
 * The gateway type string is resolved by mapToPaymentGatewayType; the other fields are copied.
 */
fun mapToPaymentGateway(dto: PaymentGatewayDto): PaymentGateway = PaymentGateway(
    key = dto.key,
    name = dto.name,
    imageUrl = dto.imageUrl,
    type = mapToPaymentGatewayType(dto.type)
)
/**
 * Exact, case-sensitive match. Only "IPG" is recognised, and every other string becomes
 * NOT_SUPPORTED rather than an error.
 */
fun mapToPaymentGatewayType(type: String): PaymentGatewayType = when (type) {
    "IPG" -> PaymentGatewayType.IPG
    else -> PaymentGatewayType.NOT_SUPPORTED
}

/**
 * Unlike most string mappers here, an unknown status gives null instead of a fallback constant, so
 * callers must handle null.
 */
fun mapToDownloaderStatus(status: String): DownloaderStatus? {
    return when(status){
        "IS_DOWNLOADING" -> DownloaderStatus.IS_DOWNLOADING
        "IDLE" -> DownloaderStatus.IDLE
        else -> null
    }
}

fun mapToCurrency(dto: CurrencyDto) = Currency(
    dto.text
)

/**
 * Positional constructor call with location, availability and service category in that order.
 */
fun mapToNearDriver(dto: NearDriverDto) = NearDriver(
    dto.location, dto.available, dto.serviceCategoryType
)

/**
 * Unwraps the faqTree wrapper and maps each category, which in turn maps its items and nested
 * questions.
 */
fun FaqTreeResponseDto.toFaqTree(): FaqTree = FaqTree(
    faqTree.categories.map(FaqCategoryDto::toFaqCategories)
)

/**
 * A null DTO means the feature is unavailable and yields Invest.Unavailable. Otherwise Available
 * is built, with profit converted by toProfit and the balances and opt-in fields copied.
 */
fun InvestDto?.toInvest(): Invest = if (this == null)
    Invest.Unavailable
else
    Invest.Available(
        profit = profit.toProfit(),
        profitShare = profitShare,
        minProfitableBalance = minProfitableBalance,
        maxProfitableBalance = maxProfitableBalance,
        isOptIn = isOptIn,
        minOptInBalance = minOptInBalance
    )

fun ProfitDto.toProfit(): Profit = Profit(
    profitAmount,
    calculationTimeIndicator
)


/**
 * Wallet credit figures are copied from wallets.userCredit. The BNPL setting is always mapped,
 * since bnplContract is read without a null check. Direct debit info is built only when both the
 * config argument and the directDebit contract are present; a null config gives null without
 * reading the contract. The bralaVexInfo value comes from the taraIpg charging method when
 * present, and invest follows toInvest, so a missing investDto gives Invest.Unavailable.
 */
fun PaymentSettingDto.toPaymentSetting(directDebitConfig: DirectDebitConfig?): PaymentSetting {
    return PaymentSetting(
        tapsiCreditInfo = CreditInfo(
            balance = wallets.userCredit.credit.balance,
            amount = wallets.userCredit.credit.amount,
            creditExchangeRate = wallets.userCredit.creditExchangeRate,
            suggestedList = wallets.userCredit.suggestedCharges,
        ),
        bnplInfo = wallets.bnplContract.toBNPLContract(),
        directDebitInfo = directDebitConfig?.let { config ->
            chargingMethodsDto.directDebit?.toContract(config)
        },
        bralaVexInfo = chargingMethodsDto.taraIpg?.toContract(),
        invest = wallets.userCredit.investDto.toInvest()
    )
}

/**
 * Assembles a Ride from the DTO by calling the leaf mappers: places through mapToPlace, status
 * through mapToRideStatus, payment method and optional wallet type through their enum mappers,
 * tags through toRideTag and chat config through toConfig. Many fields such as driver, statusInfo
 * and tippingInfo pass through unconverted. A null hasReturn becomes false, and the disclaimer and
 * uncertain price are null when absent.
 */
fun RideDto.toRide(): Ride {
    return Ride(
        id = RideId(id),
        origin = mapToPlace(origin),
        destinations = destinations.map { mapToPlace(it) },
        createdAt = createdAt,
        status = mapToRideStatus(status),
        waitingTime = waitingTime,
        paymentMethod = paymentMethod.toPaymentMethod(),
        walletType = walletType?.toWalletType(),
        passengerShare = passengerShare,
        passengerPrice = passengerPrice,
        numberOfPassengers = numberOfPassengers,
        tags = tags?.map(RideTagDto::toRideTag),
        driver = driver,
        requestDescription = requestDescription,
        serviceKey = serviceKey,
        statusInfo = statusInfo,
        tippingInfo = tippingInfo,
        chatConfig = chatConfig.toConfig(),
        code = code,
        driverArrivalEstimation = driverArrivalEstimation,
        arrivalTime = arrivalTime,
        pickUpEndTime = pickUpEndTime,
        receiverInfo = receiverInfo,
        arrivedAt = arrivedAt,
        hasReturn = hasReturn ?: false,
        disclaimerRidePrice = disclaimer?.let { DisclaimerRidePrice(title = it.title, description = it.description) },
        unCertainPrice = uncertainPriceDto?.let {
            // Each bound is rebuilt as a PriceShare of passengerShare and discount. The bounds are
            // copied as sent, and this mapping does not check that the lower bound is below the
            // upper one.
            UncertainPrice(
                lowerBound = PriceShare(it.lowerBound.passengerShare, it.lowerBound.discount),
                upperBound = PriceShare(it.upperBound.passengerShare, it.upperBound.discount),
                finalizationTime = it.finalizationTime,
                message = it.message
            )
        },
        deliveryRequestDetails = deliveryRequestDetails,
        requestExpiresAt = requestExpiresAt
    )
}

/**
 * Exhaustive enum mapping; it is applied only when the ride has a wallet type.
 */
fun WalletTypeDto.toWalletType(): WalletType = when (this) {
    WalletTypeDto.TAPSI_WALLET -> WalletType.TapsiWallet
    WalletTypeDto.BNPL -> WalletType.BNPL
}

/**
 * Exhaustive mapping; a new DTO payment method fails compilation here until it is mapped.
 */
fun PaymentMethodDto.toPaymentMethod(): PaymentMethod = when(this) {
    PaymentMethodDto.CASH -> PaymentMethod.Cash
    PaymentMethodDto.CREDIT -> PaymentMethod.Credit
}

/**
 * Every reason goes through toModel in order; the warning is optional and stays null when absent.
 */
fun RideCancellationDto.toRideCancellation(): RideCancellation =
    RideCancellation(reasons.map { reasonDto -> reasonDto.toModel() }, cancellationWarning?.toCancellationWarning())

fun CancellationWarningDto.toCancellationWarning(): CancellationWarning = CancellationWarning(title,text)

/**
 * Exhaustive one-to-one mapping of ticket statuses, used by toTicket.
 */
fun StatusDto.mapToStatus(): Status =
    when (this) {
        StatusDto.CLOSED -> Status.CLOSED
        StatusDto.REOPENED -> Status.REOPENED
        StatusDto.PENDING -> Status.PENDING
        StatusDto.NEW -> Status.NEW
        StatusDto.IN_PROGRESS -> Status.IN_PROGRESS
    }

/**
 * Positional: text, author, then the creation time wrapped in TimeEpoch.
 */
fun CommentDto.mapToComment(): Comment = Comment(
    text,
    author,
    TimeEpoch(createdAt)
)

/**
 * The location must be present: mapToLocation returns null for a null DTO, and the !! then throws
 * NullPointerException, failing the whole checkpoint list in mapToRideExtraInfo.
 */
fun CheckPointDto.mapToCheckPoints(): CheckPoint = CheckPoint(
    rideId = RideId(rideId),
    step = step,
    goal = goal.mapToCheckPointGoal(),
    location = mapToLocation(location)!!
)

/**
 * Null in gives null out; otherwise latitude and longitude are copied by name.
 */
fun mapToLocation(dto: CoordinatesDto?): Coordinates? =
    if (dto != null) Coordinates(latitude = dto.latitude, longitude = dto.longitude) else null

/**
 * Only PICKUP maps to PICKUP. Every other DTO value, including any added later, becomes DROP.
 */
fun CheckPointGoalDto.mapToCheckPointGoal(): CheckPointGoal =
    when (this) {
        CheckPointGoalDto.PICKUP -> CheckPointGoal.PICKUP
        else -> CheckPointGoal.DROP
    }

/**
 * A null checkpoint list becomes an empty list, so the result's checkpoints are never null.
 */
fun RideExtraInfoDto.mapToRideExtraInfo(): RideExtraInfo =
    RideExtraInfo(
        nextCheckpointStep = nextCheckpointStep,
        checkpoints = checkpoints?.map { it.mapToCheckPoints() }.orEmpty()
    )

/**
 * Exact match on "FAVORITE" and "DEFAULT"; any other string becomes UNDEFINED.
 */
fun mapToSearchSuggestionType(type: String): SearchSuggestionType = when(type) {
    "FAVORITE" -> SearchSuggestionType.FAVORITE
    "DEFAULT" -> SearchSuggestionType.DEFAULT
    else -> SearchSuggestionType.UNDEFINED
}

/**
 * Copies all price fields by name with no arithmetic. Texts and numeric amounts come from the
 * server separately and are not recomputed from each other.
 */
fun mapToPriceInfo(priceInfoDto: PriceInfoDto): PriceInfo = PriceInfo(
        serviceCategoryType = priceInfoDto.serviceCategoryType,
        priceText = priceInfoDto.priceText,
        price = priceInfoDto.price,
        passengerShare = priceInfoDto.passengerShare,
        passengerShareText = priceInfoDto.passengerShareText,
        discountAmountText = priceInfoDto.discountAmountText,
        additionalRequiredCredit = priceInfoDto.additionalRequiredCredit,
        hasDiscount = priceInfoDto.hasDiscount,
        numberOfPassengers = priceInfoDto.numberOfPassengers,
        suggestedPickupPrice = priceInfoDto.suggestedPickupPrice
    )

/**
 * The origin and every destination go through mapToPlace, the price range through
 * mapToEstimatedPrice, and the reservation time is wrapped in TimeEpoch.
 */
fun PreBookDto.toPreBook(): PreBook = PreBook(
    id = id,
    origin = mapToPlace(origin),
    destinations = destinations.map { mapToPlace(it) },
    estimatedPrice = estimatedPrice.mapToEstimatedPrice(),
    reservedTime = TimeEpoch(reservedTime)
)

/**
 * Every field is optional. Missing values default to disabled, a proximity limit of 0, a distance
 * of 0 and a frequency of 5L.
 */
fun DriverProximityCheckerConfigDto.toDriverProximityChecker(): DriverProximityCheckerConfig =
    DriverProximityCheckerConfig(
        enable = enable ?: false,
        proximityLimit = proximityLimit ?: 0,
        distanceFromOrigin = distanceFromOrigin ?: 0,
        frequency = frequency ?: 5L
    )

/**
 * One PenaltyRecord per server record, built from amount and title and kept in order.
 */
private fun BnplPenaltyDto.toPenaltyRecords(): List<PenaltyRecord> =
    records.map { PenaltyRecord(it.amount, it.title) }

/**
 * ssn, eligibility and userId are copied. The contract is built only when present. Within it the
 * recharge reminder and full-page reminder are each optional and mapped through their enum
 * mappers, while recharge.amount is copied. The penalty is also optional and, when present,
 * carries its policy text, its records from toPenaltyRecords and its total amount.
 */
fun BNPLContractDto.toBNPLContract(): BNPLUserSetting = BNPLUserSetting(
    ssn = this.ssn,
    isEligible = this.isEligible,
    contract = this.contract?.let { contract ->
        Contract(
            recharge = Recharge(
                contract.recharge.reminder?.toReminderType(),
                contract.recharge.fullPageReminder?.toFullReminderType(),
                contract.recharge.amount
            ),
            balance = contract.balance,
            threshold = contract.threshold,
            dueDate = contract.dueDate,
            debt = contract.debt,
            provider = contract.provider,
            penalty = contract.penalty?.let { penalty ->
                Penalty(penalty.policyText, penalty.toPenaltyRecords(), penalty.amount)
            }
        )
    },
    userId = this.userId
)

/**
 * Builds the result by delegating to field mappers: each service category through
 * mapToServiceCategoryInfo, currency through mapToCurrency, the optional alert through
 * mapToAnonymousCallAlert, and places through mapToPlace and mapToPlaces. surgePricingInfo is
 * passed on as the DTO itself, with no conversion.
 */
fun mapToTorvaVex(torvaVexResponseDto: TorvaVexResponseDto): OldTorvaVex =
    OldTorvaVex(
        serviceCategoriesInfo = torvaVexResponseDto.serviceCategoriesInfo.map { mapToServiceCategoryInfo(it) },
        credit = torvaVexResponseDto.credit,
        currency = mapToCurrency(torvaVexResponseDto.currency),
        anonymousCallAlert = mapToAnonymousCallAlert(torvaVexResponseDto.anonymousCallAlert),
        origin = mapToPlace(torvaVexResponseDto.origin),
        destinations = mapToPlaces(torvaVexResponseDto.destinations),
        surgePricingInfoDto = torvaVexResponseDto.surgePricingInfo
    )

/**
 * Each price info goes through mapToPriceInfo. The suggested pickup is null when the server omits
 * it.
 */
fun mapToServiceCategoryInfo(serviceCategoryInfoDto: ServiceCategoryInfoDto): ServiceCategoryInfo =
    ServiceCategoryInfo(
        priceInfos = serviceCategoryInfoDto.priceInfos.map { mapToPriceInfo(it) },
        serviceCategoryType = serviceCategoryInfoDto.serviceCategoryType,
        numberOfcars = serviceCategoryInfoDto.numberOfcars,
        suggestedPickup = serviceCategoryInfoDto.suggestedPickup?.toSuggestedPickup()
    )

/**
 * Exhaustive mapping; a new OTP channel in the DTO enum must be added here before the code
 * compiles.
 */
fun OTPOptionDto.mapToOTPOption(): OTPOption = when(this) {
    OTPOptionDto.SMS -> OTPOption.SMS
    OTPOptionDto.ROBO_CALL -> OTPOption.RoboCall
}

/**
 * Private helper used only by toContract for direct debit; it copies the enable flag and upper
 * threshold.
 */
private fun AutoChargeDto.toAutoCharge(): AutoCharge {
    return AutoCharge(
        enable = this.enable,
        upperBoundThreshold = this.upperBoundThreshold
    )
}

/**
 * Copies the five booking settings by name with no defaults, so all must be present in the DTO.
 */
fun PreBookingConfigDto.toPreBookingConfig(): PreBookingConfig {
    return PreBookingConfig(
        enable = this.enable,
        noticeSince = this.noticeSince,
        availableFrom = this.availableFrom,
        availableUntil = this.availableUntil,
        cancellationFee = this.cancellationFee
    )
}

/**
 * The reverse direction: builds a request DTO from a domain value, passing distance and time
 * positionally.
 */
fun DriverProximity.toDriverProximityDto(): DriverProximityDto {
    return DriverProximityDto(
        this.distance,
        this.time
    )
}

fun EstimatedPriceDto.mapToEstimatedPrice(): EstimatedPrice = EstimatedPrice(
    minPrice = this.minPrice,
    maxPrice = this.maxPrice
)

/**
 * The DTO's text becomes title, and the type is mapped through mapToRatingQuestion. The from/to
 * range and the minimum and maximum reason counts are copied without validation.
 */
fun mapTpRatingQuestion(dto: RatingQuestionDto): RatingQuestion {
    return RatingQuestion(
        title = dto.text,
        from = dto.from,
        to = dto.to,
        reasonKeys = dto.reasonKeys,
        minimumRequiredReasons = dto.minimumRequiredReasons,
        maximumRequiredReasons = dto.maximumRequiredReasons,
        label = dto.label,
        color = dto.color,
        type = dto.type.mapToRatingQuestion(),
        showCommentBox = dto.showCommentBox
    )
}

/**
 * Exhaustive two-way mapping between TEXT and BADGE.
 */
fun RatingQuestionTypeDto.mapToRatingQuestion(): RatingQuestionType {
    return when (this) {
        RatingQuestionTypeDto.TEXT -> RatingQuestionType.TEXT
        RatingQuestionTypeDto.BADGE -> RatingQuestionType.BADGE
    }
}

/**
 * Enabled only when both the global featureShowUpConfig flag and the server's enable are true. For
 * example, a flag of true with a null server enable gives false. A null DTO gives a disabled
 * config with all three timers at 0.
 */
fun ShowUpTimeConfigDto?.toShowUpTimeConfig(): ShowUpTimeConfig = ShowUpTimeConfig(
    enable = FeatureFlags.featureShowUpConfig.enabled && (this?.enable ?: false),
    timerStart = this?.timerStart ?: 0,
    timerAlert = this?.timerAlert ?: 0,
    timerThreshold = this?.timerThreshold ?: 0
)

/**
 * When enable is false the result is null and the other fields are ignored. When enable is true,
 * title and both icon URLs must be non-null, or the !! throws NullPointerException.
 */
fun NearPoisConfigDto.toNearPoiConfig(): NearPoiConfig? = if (this.enable) {
    NearPoiConfig(
        title = title!!,
        activeIconUrl = activeIconUrl!!,
        defaultIconUrl = defaultIconUrl!!
    )
}
else {
    null
}

/**
 * Exhaustive mapping of the two provider constants.
 */
fun mapToServiceProvider(provider: ServiceProviderDto): ServiceProvider {
    return when(provider) {
        ServiceProviderDto.SHATEL -> ServiceProvider.SHATEL
        ServiceProviderDto.BITEL -> ServiceProvider.BITEL
    }
}

fun SuperAppMessageDto.toSuperAppMessage(): SuperAppMessage = SuperAppMessage(this.enable)

/**
 * Exhaustive mapping of all seven ride states. It is called for every ride in toRide, so a new
 * server state must be added to both enums and here.
 */
fun mapToRideStatus(status: RideStatusDto): RideStatus {
    return when (status) {
        RideStatusDto.FINDING_DRIVER -> RideStatus.FINDING_DRIVER
        RideStatusDto.DRIVER_NOT_FOUND -> RideStatus.DRIVER_NOT_FOUND
        RideStatusDto.DRIVER_ASSIGNED -> RideStatus.DRIVER_ASSIGNED
        RideStatusDto.DRIVER_ARRIVED -> RideStatus.DRIVER_ARRIVED
        RideStatusDto.ON_BOARD -> RideStatus.ON_BOARD
        RideStatusDto.CANCELED -> RideStatus.CANCELED
        RideStatusDto.FINISHED -> RideStatus.FINISHED
    }
}

/**
 * The location must be present; a null coordinates DTO throws NullPointerException at the !!.
 */
fun mapToSearchPlace(placeDto: SearchPlaceDto): SearchPlace = SearchPlace(
    address = placeDto.address,
    shortAddress = placeDto.shortAddress,
    location = mapToLocation(placeDto.location)!!
)

/**
 * The place is mapped through mapToSearchPlace and the type string through
 * mapToSearchSuggestionType, so unknown types become UNDEFINED.
 */
fun mapToSearchSuggestion(searchSuggestionDto: SearchSuggestionDto): SearchSuggestion = SearchSuggestion(
    place = mapToSearchPlace(searchSuggestionDto.place),
    type = mapToSearchSuggestionType(searchSuggestionDto.type)
)

/**
 * The accessibility flags default to false when missing. The verification status string is
 * converted by getSsnVerificationStatusFromString.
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
 * The reward is optional, each quest goes through the private toQuest, and the status goes through
 * asAdventureStatus.
 */
fun AdventureDto.toAdventure(): Adventure = Adventure(
    title = title,
    description = description,
    reward = rewardDto?.toReward(),
    quests = quests.map(QuestDto::toQuest),
    status = status.asAdventureStatus(),
    isSequential = isSequential,
    completionDescription = completionDescription
)

/**
 * Exhaustive mapping of the four adventure states.
 */
private fun AdventureStatusDto.asAdventureStatus(): AdventureStatus = when(this) {
    AdventureStatusDto.TODO -> AdventureStatus.TODO
    AdventureStatusDto.EXPIRED -> AdventureStatus.EXPIRED
    AdventureStatusDto.IN_PROGRESS -> AdventureStatus.IN_PROGRESS
    AdventureStatusDto.DONE -> AdventureStatus.DONE
}

/**
 * Same four states as adventures, but mapped to a separate QuestStatus type.
 */
private fun QuestStatusDto.asQuestStatus(): QuestStatus = when(this) {
    QuestStatusDto.TODO -> QuestStatus.TODO
    QuestStatusDto.EXPIRED -> QuestStatus.EXPIRED
    QuestStatusDto.IN_PROGRESS -> QuestStatus.IN_PROGRESS
    QuestStatusDto.DONE -> QuestStatus.DONE
}

/**
 * Both start and end times are wrapped in TimeEpoch; the reward is optional and mapped through
 * toReward.
 */
private fun QuestDto.toQuest(): Quest = Quest(
    title = title,
    status = status.asQuestStatus(),
    total = total,
    done = done,
    conditions = conditions,
    startDate = TimeEpoch(startDate),
    endDate = TimeEpoch(endDate),
    reward = reward?.toReward()
)

/**
 * Only activeRide is converted, through toRide, and it stays null when there is no active ride.
 * Every other startup field, including referralData and currency, is passed on as the DTO value.
 */
fun InitDto.toInit(): Init = Init(
    activeRating = this.activeRating,
    activeRide = this.activeRide?.toRide(),
    blockState = this.blockState,
    activeSafety = this.activeSafety,
    activeTip = this.activeTip,
    callCenterNumber = this.callCenterNumber,
    currency = this.currency,
    pullingServiceFrequency = this.pullingServiceFrequency,
    ratingInterval = this.ratingInterval,
    ratingThreshold = this.ratingThreshold,
    referralData = this.referralData,
    serverTime = this.serverTime,
    services = this.services,
    quateVik = this.quateVik,
    optionalUpdate = this.optionalUpdate
)

/**
 * Dispatches on the sealed tag DTO. Urgent wraps its rideId in RideId and Prebook keeps its
 * prebookId; the remaining tags carry no data. A new DTO subtype fails compilation until a branch
 * is added.
 */
private fun RideTagDto.toRideTag(): RideTag {
    return when (this) {
        is RideTagDto.UrgentDto -> RideTag.Urgent(rideId = RideId(rideId))
        is RideTagDto.InterCityDto -> RideTag.InterCity()
        is RideTagDto.PrebookDto -> RideTag.Prebook(prebookId = prebookId)
        is RideTagDto.AutomaticRetryDto -> RideTag.AutomaticRetry()
        is RideTagDto.UnknownDto -> RideTag.Unknown()
        is RideTagDto.ForwardDispatch -> RideTag.ForwardDispatch
    }
}

/**
 * The profile is optional and goes through mapToProfile only when present.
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
 * A missing BNPL contract counts as a balance of 0. For example, with no contract an amount of 0
 * passes (0 >= 0) but an amount of 1 fails.
 */
fun PaymentSetting.isBNPLSufficient(amount: Long): Boolean =
    (bnplInfo.contract?.balance ?: 0L) >= amount

/**
 * Compares against the per-transaction maximum of the direct debit contract, not a balance.
 * Missing direct debit info counts as 0, so an amount of 500 against a maximum value of 300 gives
 * false.
 */
fun PaymentSetting.isDirectDebitSufficient(amount: Long): Boolean =
    (directDebitInfo?.maxTransactionAmount?.value ?: 0) >= amount

/**
 * Uses the credit amount field and not balance; the check passes when the amount is equal to or
 * greater than the requested value.
 */
fun PaymentSetting.isTapsiWalletSufficient(amount: Long): Boolean =
    tapsiCreditInfo.amount >= amount

/**
 * Null in gives null out; otherwise the four fields are passed positionally.
 */
fun mapToCancellationPenaltyForPassenger(dto: CancellationPenaltyForPassengerDto?): CancellationPenaltyForPassenger? =
    dto?.let {
        CancellationPenaltyForPassenger(it.title, it.amount, it.text, it.whyShouldPayPenaltyUrl)
    }

/**
 * The place goes through mapToPlace and the type through mapToSmartLocationType; id, title and
 * iconId are copied positionally.
 */
fun mapToDestinationSmartLocation(dto: SmartLocationDto): SmartLocation = SmartLocation(
    dto.id,
    mapToPlace(dto.place),
    dto.title,
    mapToSmartLocationType(dto.type),
    dto.iconId
)

fun mapToIsFavoriteCandidate(dto: IsFavoriteCandidateResponseDto): IsFavoriteCandidateResult =
    IsFavoriteCandidateResult(dto.isFavoriteCandidate)

/**
 * Builds each Place directly with shortAddress first, then address and location, and keeps the
 * list order.
 */
fun mapToPlaces(places: List<PlaceDto>): List<Place> =
    places.map { Place(it.shortAddress, it.address, it.location) }

/**
 * Maps every reward through toReward, so unknown statuses become Active here as well.
 */
fun GetAllRewardsResponseDto.mapToRewards(): List<UserReward> =
    allRewards.map { it.toReward() }

/**
 * Unwraps the nested ride and maps it through toRide; the other overload does the same for the
 * status response.
 */
fun mapToRide(req: UpdateRideDestinationsResponseDto): Ride = req.ride.toRide()

fun mapToRide(req: RideStatusResponseV23Dto): Ride = req.ride.toRide()

fun mapToQuateVik(dto: QuateVikDto): QuateVik = QuateVik(dto.text, dto.url)

/**
 * Each element goes through mapToSmartLocation, keeping the input order.
 */
fun mapToSmartLocations(smartLocations: List<SmartLocationDto>): List<SmartLocation> =
    smartLocations.map { mapToSmartLocation(it) }

/**
 * REQUIRED and NOT_REQUIRED map directly; any other DTO value falls to NOT_REQUIRED.
 */
fun RideOptionalityDto.toRideOptionality(): RideOptionality = when (this) {
    RideOptionalityDto.REQUIRED -> RideOptionality.REQUIRED
    RideOptionalityDto.NOT_REQUIRED -> RideOptionality.NOT_REQUIRED
    else -> RideOptionality.NOT_REQUIRED
}

/**
 * The enable flag is passed positionally. The presentation string picks VERTICAL only on an exact
 * "VERTICAL" match; "HORIZONTAL" and any other value give HORIZONTAL.
 */
fun TorvaVexConfigDto.toTorvaVexConfig(): TorvaVexConfig = TorvaVexConfig(
    enable,
    when (torvaVexPresentationType) {
        "VERTICAL" -> TorvaVexPresentationType.VERTICAL
        "HORIZONTAL" -> TorvaVexPresentationType.HORIZONTAL
        else -> TorvaVexPresentationType.HORIZONTAL
    }
)

/**
 * The location goes through mapToLocation without !!, so a missing location gives a null location
 * here rather than an exception.
 */
fun SuggestedPickupDto.toSuggestedPickup(): SuggestedPickup =
    SuggestedPickup(mapToLocation(location), etaImprovement, walkingDistance)
