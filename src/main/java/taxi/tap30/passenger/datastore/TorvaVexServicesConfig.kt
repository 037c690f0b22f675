/*
 * The services' currency plus each service category's config, keyed by string.
 */
package taxi.tap30.passenger.datastore

data class TorvaVexServicesConfig(
    val currency: String,
    val serviceCategories: Map<String, TorvaVexServiceConfig>
)
