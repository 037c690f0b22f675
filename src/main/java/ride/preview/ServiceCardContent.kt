/*
 * Holds what a service card displays; toString labels it ServiceCardData.
 */
package ride.preview

data class ServiceCardContent(
    val title: String,
    val price: ServiceCardPrice,
    val iconUrl: String,
    val subtitle: String,
    val currency: String
) {
    override fun toString(): String =
        "ServiceCardData(title=$title, price=$price, iconUrl=$iconUrl, subtitle=$subtitle, currency=$currency)"
}
