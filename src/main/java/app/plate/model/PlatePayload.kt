/*
 * Splits a plate number into two parts, a letter and a province code.
 */
package app.plate.model

data class PlatePayload(
    val firstPart: String,
    val secondPart: String,
    val letter: String,
    val provinceCode: String
)
