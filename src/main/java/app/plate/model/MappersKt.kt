/*
 * Converts between the DTOs in app.dto and the model types, copying fields one for one with no
 * validation or default values. Nested values go through the other mappers here, so one call
 * converts a whole DTO tree. For example, DriverDto.toDriver calls toProfile and toVehicle, and
 * toVehicle calls toPlate. Only address, coordinate, package details, receiver, payment info and
 * charge credit convert from model back to DTO. Credit-and-currency also converts to and from
 * CreditLoadState.LoadedCreditAndCurrency.
 */
package app.plate.model

import app.dto.AddressDto
import app.dto.ChargeCreditDto
import app.dto.CoordinateDto
import app.dto.CreditAndCurrencyDto
import app.dto.CreditDto
import app.dto.CurrencyDto
import app.dto.DriverDto
import app.dto.DriverProfileDto
import app.dto.IncreaseCreditDto
import app.dto.OrderStatusDTO
import app.dto.OriginInfoResponseDto2
import app.dto.PackageDetailsDTO
import app.dto.PaymentInfoDto2
import app.dto.PaymentTransactionDto2
import app.dto.PlaceDto2
import app.dto.PlateDTO
import app.dto.PriceDTO
import app.dto.ReceiverDto
import app.dto.SearchResultDTO
import app.dto.SearchResultItemDto
import app.dto.StatusInfoDTO
import app.dto.TimeSlotDto
import app.dto.VehicleDTO

/**
 * Only the coordinate goes through a mapper. toAddressDTO below mirrors this function, so a round
 * trip keeps every field.
 */
fun AddressDto.toAddress(): Address = Address(
    coordinate = coordinate.toCoordinate(),
    description = description,
    buildingNumber = buildingNumber,
    apartmentNumber = apartmentNumber,
)

fun Address.toAddressDTO(): AddressDto = AddressDto(
    coordinate = coordinate.toCoordinateDto(),
    description = description,
    buildingNumber = buildingNumber,
    apartmentNumber = apartmentNumber,
)

/**
 * The charge request carries only the payment info, which goes through
 * PaymentInfo2.toPaymentInfoDto.
 */
fun ChargeCreditModel.toChargeCreditDto(): ChargeCreditDto = ChargeCreditDto(
    paymentInfo = paymentInfo.toPaymentInfoDto(),
)

fun CoordinateDto.toCoordinate(): Coordinate = Coordinate(
    latitude = latitude,
    longitude = longitude,
)

fun Coordinate.toCoordinateDto(): CoordinateDto = CoordinateDto(
    latitude = latitude,
    longitude = longitude,
)

fun CreditDto.toCredit(): Credit = Credit(
    balance = balance,
    amount = amount,
)

/**
 * Builds credit and currency through their own mappers; defaultChargeAmount passes through
 * unchanged.
 */
fun CreditAndCurrencyDto.toCreditAndCurrency(): CreditAndCurrency = CreditAndCurrency(
    credit = credit.toCredit(),
    currency = currency.toCurrency(),
    defaultChargeAmount = defaultChargeAmount,
)

/**
 * Copies each field into LoadedCredit and LoadedCurrency.
 * LoadedCreditAndCurrency.toCreditAndCurrency near the end of this file does the reverse, so a
 * field added here must also be added there.
 */
fun CreditAndCurrency.toCreditAndCurrencyState(): CreditLoadState.LoadedCreditAndCurrency =
    CreditLoadState.LoadedCreditAndCurrency(
        credit = LoadedCredit(
            balance = credit.balance,
            amount = credit.amount,
        ),
        currency = LoadedCurrency(
            text = currency.text,
            currencyExchangeRate = currency.currencyExchangeRate,
        ),
        defaultChargeAmount = defaultChargeAmount,
    )

fun CurrencyDto.toCurrency(): Currency = Currency(
    text = text,
    currencyExchangeRate = currencyExchangeRate,
)

/**
 * location is nullable: a null stays null, and only a present value is converted by toCoordinate.
 */
fun DriverDto.toDriver(): Driver = Driver(
    profile = profile.toProfile(),
    vehicle = vehicle.toVehicle(),
    location = location?.toCoordinate(),
)

fun IncreaseCreditDto.toIncreaseCredit(): IncreaseCredit = IncreaseCredit(
    paymentTransaction = paymentTransaction.toPaymentTransaction(),
)

/**
 * This when has no else branch, so a new OrderStatusDTO constant stops compilation until it gets
 * its own branch. Each of the 16 constants maps to the OrderStatus constant with the same name.
 */
fun OrderStatusDTO.toOrderStatus(): OrderStatus = when (this) {
    OrderStatusDTO.DEPARTED_TO_SENDER -> OrderStatus.DEPARTED_TO_SENDER
    OrderStatusDTO.ARRIVED_TO_SENDER -> OrderStatus.ARRIVED_TO_SENDER
    OrderStatusDTO.PICKED_UP -> OrderStatus.PICKED_UP
    OrderStatusDTO.DEPARTED_TO_RECEIVER -> OrderStatus.DEPARTED_TO_RECEIVER
    OrderStatusDTO.ARRIVED_TO_RECEIVER -> OrderStatus.ARRIVED_TO_RECEIVER
    OrderStatusDTO.RECEIVER_NO_SHOW -> OrderStatus.RECEIVER_NO_SHOW
    OrderStatusDTO.FULFILLED -> OrderStatus.FULFILLED
    OrderStatusDTO.FAILED_TO_FULFILL -> OrderStatus.FAILED_TO_FULFILL
    OrderStatusDTO.SUBMITTED -> OrderStatus.SUBMITTED
    OrderStatusDTO.ASSIGNED -> OrderStatus.ASSIGNED
    OrderStatusDTO.CANCELLED_BY_SENDER -> OrderStatus.CANCELLED_BY_SENDER
    OrderStatusDTO.CANCELLED_BY_DRIVER -> OrderStatus.CANCELLED_BY_DRIVER
    OrderStatusDTO.CANCELLED_BY_AGENT -> OrderStatus.CANCELLED_BY_AGENT
    OrderStatusDTO.CANCELLED_BY_DRIVER_AFTER_PICKUP -> OrderStatus.CANCELLED_BY_DRIVER_AFTER_PICKUP
    OrderStatusDTO.FAILED_TO_ASSIGN -> OrderStatus.FAILED_TO_ASSIGN
    OrderStatusDTO.SENDER_NO_SHOW -> OrderStatus.SENDER_NO_SHOW
}

fun OriginInfoResponseDto2.toOriginInfoResponse(): OriginInfoResponse = OriginInfoResponse(
    place = place.toPlace(),
)

fun PackageDetailsDTO.toPackage(): PackageDetails = PackageDetails(
    description = description,
)

fun PackageDetails.toPackageDetailsDTO(): PackageDetailsDTO = PackageDetailsDTO(
    description = description,
)

fun PaymentInfo2.toPaymentInfoDto(): PaymentInfoDto2 = PaymentInfoDto2(
    source = source,
    amount = amount,
)

fun PaymentTransactionDto2.toPaymentTransaction(): PaymentTransaction2 = PaymentTransaction2(
    url = url,
    token = token,
)

/**
 * address and shortAddress are copied as given; only location is converted.
 */
fun PlaceDto2.toPlace(): Place2 = Place2(
    address = address,
    shortAddress = shortAddress,
    location = location.toCoordinate(),
)

/**
 * The nested payload DTO is unpacked inline into PlatePayload rather than through a separate
 * mapper.
 */
fun PlateDTO.toPlate(): Plate = Plate(
    type = type,
    payload = PlatePayload(
        firstPart = payload.firstPart,
        secondPart = payload.secondPart,
        letter = payload.letter,
        provinceCode = payload.provinceCode,
    ),
)

fun PriceDTO.toPrice(): Price = Price(
    passengerShare = passengerShare,
    price = price,
)

fun DriverProfileDto.toProfile(): DriverProfile = DriverProfile(
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    pictureUrl = pictureUrl,
)

fun ReceiverDto.toReceiver(): Receiver = Receiver(
    fullName = fullName,
    phoneNumber = phoneNumber,
    location = location.toAddress(),
)

fun Receiver.toReceiverDTO(): ReceiverDto = ReceiverDto(
    fullName = fullName,
    phoneNumber = phoneNumber,
    location = location.toAddressDTO(),
)

/**
 * Converts one search item; SearchResultDTO.toSearchResult at the end of this file applies it to
 * each entry.
 */
fun SearchResultItemDto.toSearchResult(): SearchResultItem = SearchResultItem(
    id = id,
    type = type,
    iconUrl = iconUrl,
    location = location.toCoordinate(),
    title = title,
    subtitle = subtitle,
)

/**
 * Only status goes through a mapper, toOrderStatus; title and description are copied.
 */
fun StatusInfoDTO.toStatusInfo(): StatusInfo = StatusInfo(
    title = title,
    status = status.toOrderStatus(),
    description = description,
)

fun TimeSlotDto.toTimeSlot(): TimeSlot = TimeSlot(
    id = id,
    startTimestamp = startTimestamp,
    endTimestamp = endTimestamp,
)

/**
 * A vehicle without a plate keeps plate as null; a present plate goes through toPlate.
 */
fun VehicleDTO.toVehicle(): Vehicle = Vehicle(
    color = color,
    model = model,
    plate = plate?.toPlate(),
)

/**
 * Undoes toCreditAndCurrencyState: the balance and amount from LoadedCredit, and the text and rate
 * from LoadedCurrency, return unchanged into Credit and Currency.
 */
fun CreditLoadState.LoadedCreditAndCurrency.toCreditAndCurrency(): CreditAndCurrency =
    CreditAndCurrency(
        credit = Credit(
            balance = credit.balance,
            amount = credit.amount,
        ),
        currency = Currency(
            text = currency.text,
            currencyExchangeRate = currency.currencyExchangeRate,
        ),
        defaultChargeAmount = defaultChargeAmount,
    )

/**
 * map keeps the DTO order, and an empty results list gives an empty SearchResult.
 */
fun SearchResultDTO.toSearchResult(): SearchResult = SearchResult(
    results = results.map { result -> result.toSearchResult() },
)
