/*
 * Holds one serializable location reading: a coordinate plus its accuracy, time and motion values.
 */
package app.pack.error

import app.dto.CoordinateDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization identifies this type by the fixed serial name below, not by its Kotlin package, so
 * moving or renaming the class keeps that identity.
 */
@Serializable
@SerialName("taxi.tapsi.pack.core_framework.data.CurrentLocation")
data class CurrentLocation(
    val location: CoordinateDto,
    val accuracy: Float,
    val timestamp: Long,
    val speed: Float,
    val altitude: Double,
    val bearing: Float,
)
