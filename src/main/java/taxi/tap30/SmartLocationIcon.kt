package taxi.tap30

/**
 * The icons a saved place can have, by the [id] the server stores. [url] is the image shown for
 * it, bundled with the app.
 */
enum class SmartLocationIcon(val id: Int) {
    HOME(1),
    WORK(2),
    RECENT(3),
    OFFICE(4),
    HEART(5),
    UNIVERSITY(6),
    // The icon the server gives a favourite saved without one.
    STAR(7),
    SCHOOL(8),
    AIRPORT(9);

    val url: String
        get() = "file:///android_asset/smart_location_icons/${name.lowercase()}.png"

    companion object {
        /**
         * An unknown or missing id falls back to [STAR], the plain favourite icon.
         */
        fun getById(id: Int?): SmartLocationIcon = values().firstOrNull { it.id == id } ?: STAR
    }
}
