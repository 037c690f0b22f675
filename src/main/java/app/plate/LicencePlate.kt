/*
 * Models a licence plate as one of four closed variants: standard, disabled and motorcycle plates
 * keep separate parts, while old plates hold the whole plate as one string.
 */
package app.plate

sealed interface LicencePlate {

    data class StandardPlate(
        val firstPart: String,
        val secondPart: String,
        val provinceCode: String,
        val letter: String
    ) : LicencePlate

    data class DisabledPlate(
        val firstPart: String,
        val secondPart: String,
        val provinceCode: String
    ) : LicencePlate

    data class MotorcyclePlate(
        val firstPart: String,
        val secondPart: String
    ) : LicencePlate

    data class OldPlate(val fullLicencePlate: String) : LicencePlate
}
