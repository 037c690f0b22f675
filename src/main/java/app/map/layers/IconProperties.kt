package app.map.layers

import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue

/** The symbol-layer icon properties the marker layers set. */
object IconProperties {
    fun iconImage(iconId: String): PropertyValue<String> = PropertyFactory.iconImage(iconId)

    fun iconAllowOverlap(allow: Boolean): PropertyValue<Boolean> = PropertyFactory.iconAllowOverlap(allow)

    /** No rotation is drawn upright. */
    fun iconRotate(rotation: Float?): PropertyValue<Float> = PropertyFactory.iconRotate(rotation ?: 0f)

    fun iconOpacity(alpha: Float): PropertyValue<Float> = PropertyFactory.iconOpacity(alpha)
}
