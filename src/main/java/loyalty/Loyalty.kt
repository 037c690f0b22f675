/*
 * Maps each loyalty tier to its string and drawable resource ids, turns loyalty HTTP error bodies
 * into NetworkError values, and registers the loyalty API, repository and view models with Koin.
 * Error handling reads the body of an HttpException once and passes the text to
 * convertToNetworkError, which picks a signup-specific or generic error by the server's error
 * code. It then rebuilds an HttpException with the same status code. The Koin module expects a
 * Retrofit instance and the view models' other dependencies to be registered elsewhere in the
 * graph.
 */
package loyalty

import app.loyalty.viewmodel.DatePickerViewModel
import viewmodel.LoyaltyTransactionsViewModel
import app.loyalty.viewmodel.LoyaltyHomeViewModel
import app.loyalty.viewmodel.LoyaltyViewModel
import app.loyalty.viewmodel.PurchaseViewModel
import app.loyalty.viewmodel.SignUpViewModel
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import com.google.gson.Gson
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import json.JsonObjectWrapper
import navigation.LoyaltyHomeSignupError
import taxi.tap30.api.NetworkError
import taxi.tap30.api.NetworkErrorDto
import taxi.tap30.passenger.common.platform.ErrorCodes
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.TierType
import okhttp3.ResponseBody

/**
 * Each tier helper below is a when expression with no else branch, so a new TierType constant
 * stops compilation until every helper maps it; getName yields a string resource id, the others
 * drawable ids.
 */
fun TierType.getName(): Int {
    return when (this) {
        TierType.EARTH -> StringRes.earth
        TierType.MOON -> StringRes.moon
        TierType.SUN -> StringRes.sun
        TierType.GALAXY -> StringRes.galaxy
    }
}

fun TierType.getBackgroundImage(): Int {
    return when (this) {
        TierType.EARTH -> DrawableIds.earth_background
        TierType.MOON -> DrawableIds.moon_background
        TierType.SUN -> DrawableIds.sun_background
        TierType.GALAXY -> DrawableIds.galaxy_background
    }
}

fun TierType.getActiveImage(): Int {
    return when (this) {
        TierType.EARTH -> DrawableIds.earth_select
        TierType.MOON -> DrawableIds.moon_select
        TierType.SUN -> DrawableIds.sun_select
        TierType.GALAXY -> DrawableIds.galaxy_select
    }
}

fun TierType.getImage(): Int {
    return when (this) {
        TierType.EARTH -> DrawableIds.earth
        TierType.MOON -> DrawableIds.moon
        TierType.SUN -> DrawableIds.sun
        TierType.GALAXY -> DrawableIds.galaxy
    }
}

fun TierType.getLevelImage(): Int {
    return when (this) {
        TierType.EARTH -> DrawableIds.earth_level
        TierType.MOON -> DrawableIds.moon_level
        TierType.SUN -> DrawableIds.sun_level
        TierType.GALAXY -> DrawableIds.galaxy_level
    }
}

/**
 * Reading the error body with string() consumes it, so the caller gets either the parsed error or
 * a fresh HttpException carrying the same status code.
 */
fun HttpException.getAsLoyaltyErrorOrThrow(gson: Gson): NetworkError {
    val errorBody = response()?.errorBody()

    errorBody?.string()?.let { errorString ->
        return convertToNetworkError(gson, errorString)
    }

    // no readable error body: throw a new exception with the original status code
    throw HttpException(Response.error<Any>(code(), errorBody))
}

/**
 * Unlike getAsLoyaltyErrorOrThrow, this does not throw: when the body text can be read it is
 * parsed and handed to closure, and a replacement exception is returned in every case.
 */
fun HttpException.consumeAsLoyaltyError(
    gson: Gson,
    closure: (body: ResponseBody, error: NetworkError) -> Unit
): HttpException {
    val errorBody = response()?.errorBody()

    val errorString = errorBody?.string()

    errorString?.let { text ->
        convertToNetworkError(gson, text)?.let {
            // The original body was consumed by string(), so closure receives a new ResponseBody
            // built from the same text and content type.
            closure(ResponseBody.create(errorBody?.contentType(), text), it)
        }
    }

    // always hand back a new exception with the original status code and error body
    return HttpException(
        Response.error<Any>(
            code(),
            errorString?.let { ResponseBody.create(errorBody?.contentType(), it) } ?: errorBody
        )
    )
}

/**
 * Expects JSON with a "data" object that Gson maps to NetworkErrorDto; for example, a data code
 * equal to ErrorCodes.NOT_SIGNED_UP_IN_LOYALTY.id yields a LoyaltyHomeSignupError whose payload is
 * parsed from the dto's payload, while any other code gives a plain NetworkError with that code
 * and message.
 */
fun convertToNetworkError(gson: Gson, errorString: String): NetworkError {
    return try {
        val jsonWrapper = JsonObjectWrapper(errorString)
        val data = jsonWrapper.getJSONObject("data")

            val errorDto = gson.fromJson(
                data.toString(),
                NetworkErrorDto::class.java
            )

            when (errorDto.code) {
                ErrorCodes.NOT_SIGNED_UP_IN_LOYALTY.id -> {
                    LoyaltyHomeSignupError(
                        publicMessage = errorDto.message,
                        payload = gson.fromJson(
                            errorDto.payload,
                            LoyaltyHomeSignupErrorPayload::class.java
                        )
                    )
                }
                else -> {

                    NetworkError(
                        errorCode = errorDto.code,
                        publicMsg = errorDto.message
                    )
                }
            }

    } catch (t: Throwable) {
        // Any failure while parsing, such as malformed JSON or a missing "data" key, is printed
        // and wrapped as UnknownNetworkErrorType instead of propagating to the caller.
        t.printStackTrace()
        NetworkError.UnknownNetworkErrorType(t)
    }
}

fun createLoyaltyModule() = module {

    // The loyalty API is created from whatever Retrofit instance the graph provides, so it uses
    // that instance's configuration.
    single { get<Retrofit>().create(LoyaltyApi::class.java) }
    // Declared single, so every resolution of LoyaltyRepository in this module returns the same
    // instance.
    single<LoyaltyRepository> { LoyaltyRepositoryImpl(get()) }
    viewModel {
        LoyaltyViewModel(
            loyaltyRepository = get(),
            errorParser = get(),
            appRepository = get(),
            getLoyalty = get(),
            userDataStore = get(),
            loyaltyDataStore = get()
        )
    }
    // Its three constructor arguments are resolved by parameter type, not by name.
    viewModel { LoyaltyHomeViewModel(get(), get(), get()) }
    viewModel { DatePickerViewModel() }
    viewModel {
        SignUpViewModel(
            loyaltyRepository = get(),
            getLoyalty = get(),
            errorParser = get()
        )
    }
    viewModel {
        PurchaseViewModel(
            loyaltyRepository = get(),
            getLoyalty = get(),
            errorParser = get()
        )
    }
    viewModel {
        LoyaltyTransactionsViewModel(
            get()
        )
    }
}
