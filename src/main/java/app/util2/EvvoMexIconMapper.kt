package app.util2

import app.resources7.FavoriteIconMapperKt

/** A suggested ride's icon id is a smart-location icon id sent as text; it shows as that favourite's icon. */
object EvvoMexIconMapper {
    fun mapEvvoMexIconToResource(iconId: String?): Int =
        FavoriteIconMapperKt.mapFavoriteIconToResource(iconId?.toIntOrNull())
}
