/*
 * Maps a SmartLocation to a stored SmartLocationEntity or a ShortcutWidgetEntity and back. Each
 * mapping flattens the nested place coordinates into separate latitude and longitude fields.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType

/**
 * The widget id comes from the caller. A null iconId throws NullPointerException.
 */
fun SmartLocation.toShortcutWidgetEntity(widgetId: Int) = ShortcutWidgetEntity(
    id = widgetId,
    smartLocationId = id,
    latitude = place.location.latitude,
    longitude = place.location.longitude,
    title = title,
    iconId = iconId!!
)

/**
 * valueOf throws IllegalArgumentException when the stored type string matches no SmartLocationType
 * name.
 */
fun SmartLocationEntity.toSmartLocation() = SmartLocation(
    id = id,
    place = Place(
        shortAddress = shortAddress,
        address = address,
        location = Coordinates(latitude, longitude)
    ),
    title = title,
    type = SmartLocationType.valueOf(type),
    iconId = iconId
)

/**
 * The enum is stored by name so that toSmartLocation can restore it with valueOf.
 */
fun SmartLocation.toSmartLocationEntity() = SmartLocationEntity(
    id = id,
    latitude = place.location.latitude,
    longitude = place.location.longitude,
    null,
    shortAddress = place.shortAddress,
    address = place.address,
    type = type.name,
    title = title,
    iconId = iconId!!
)
