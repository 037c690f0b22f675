/*
 * Fetches the loyalty home screen and records whether the user is signed up. A successful response
 * gets the locally stored banner attached, is saved as signed up and is returned. An HTTP error
 * that parses as a signup error is saved as not signed up, and its payload is returned instead,
 * while any other failure is rethrown.
 */
package loyalty2

import retrofit2.HttpException

import app.home.promotions.LoyaltyBannerDataStore

import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess

import navigation.LoyaltyHomeSignupError

import usecase.CoroutineUseCase

import loyalty.LoyaltyRepository
import loyalty.getAsLoyaltyErrorOrThrow

import com.google.gson.Gson

class GetLoyalty(
    private val loyaltyRepository: LoyaltyRepository,
    private val setLoyaltyData: LoyaltySaver,
    private val loyaltyBannerDataStore: LoyaltyBannerDataStore,
    private val gson: Gson
) : CoroutineUseCase<Unit, LoyaltyHome>() {
    override suspend fun coroutine(input: Unit): LoyaltyHome = try {
        loyaltyRepository.getLoyaltyHome()
            .let { it as LoyaltyHomeSuccess }
            .copy(banner = loyaltyBannerDataStore.banner)
            .also { setLoyaltyData.coroutine(Loyalty.SignedUp(it)) }
    } catch (error: Throwable) {
        if (error is HttpException) {
            // A signup error from the server means the user is not signed up yet; store that state and return its payload
            val loyaltyError = error.getAsLoyaltyErrorOrThrow(gson)
            if (loyaltyError is LoyaltyHomeSignupError) {
                setLoyaltyData.coroutine(Loyalty.NotSignedUp(loyaltyError.payload))
                loyaltyError.payload
            } else {
                throw error
            }
        } else throw error
    }
}
