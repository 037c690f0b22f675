/*
 * Holds four unvalidated string parts of a plate as a kotlinx.serialization-serializable value.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlatePayloadDTO(val firstPart: String, val secondPart: String, val letter: String, val provinceCode: String)
