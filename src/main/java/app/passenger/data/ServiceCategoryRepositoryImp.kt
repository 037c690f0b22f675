/*
 * Loads the service categories available at a location and tracks whether each category type has
 * been shown before. Shown types are kept as a JSON string set in a string preference.
 * loadFirstImpression reads that set and checks it, while saveFirstImpression reads it, adds a
 * type and writes it back.
 */
package app.passenger.data

import app.driver.mapToAvailableServiceCategoriesData
import app.driver.mapToAvailableServiceCategoriesRequestDto
import app.network.error.stringPref
import com.google.gson.Gson
import passenger.api.ServiceCategoryStore
import taxi.tap30.api.ServiceCategoriesApi
import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData
import taxi.tap30.passenger.domain.entity.Coordinates
import io.reactivex.Completable
import io.reactivex.Single

class ServiceCategoryRepositoryImp(
    private val api: ServiceCategoriesApi
) :
        ServiceCategoryStore {

    // JSON set of the service category types that have already been shown
    private var impressedCategoryServices: String? by stringPref("impressed_category_services", "")

    val gson = Gson()

    /**
     * Maps the location into the request DTO and the response data into
     * AvailableServiceCategoriesData, and nothing is cached.
     */
    override fun getAvailableServices(location: Coordinates): Single<AvailableServiceCategoriesData> {
        return api
            .getAvailableServiceCategories(
                mapToAvailableServiceCategoriesRequestDto(location)
            )
            .map { response ->
                mapToAvailableServiceCategoriesData(response.data)
            }
    }

    /**
     * Reads the preference when called, not on subscription, so the Single reflects the set as it
     * was at call time.
     */
    override fun loadFirstImpression(serviceCategoryType: String): Single<Boolean> {
        val impressions = HashSet<String>()
        // With the empty default every type is new. With a stored ["a"], asking for "a" yields
        // false and asking for "b" yields true.
        if (impressedCategoryServices!!.isNotEmpty()) {
            val firstImpression = gson.fromJson(
                impressedCategoryServices,
                impressions.javaClass
            ) as HashSet<String>
            // Answers whether this exact type string is not yet in the stored set.
            return Single.just(!firstImpression.contains(serviceCategoryType))
        }
        return Single.just(true)
    }

    /**
     * Nothing is written until the Completable is subscribed, and adding a type that is already
     * present leaves the set unchanged.
     */
    override fun saveFirstImpression(serviceCategoryType: String): Completable =
        Completable.create { emitter ->
            var impressions = HashSet<String>()
            if (impressedCategoryServices!!.isNotEmpty()) {
                impressions = gson.fromJson(impressedCategoryServices, impressions.javaClass) as HashSet<String>
            }
            impressions.apply {
                add(serviceCategoryType)
                impressedCategoryServices = gson.toJson(this)
            }
            emitter.onComplete()
        }
}
