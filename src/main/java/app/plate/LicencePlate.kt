package app.plate

/**
 * Plate shapes: Disabled has no letter, Motorcycle only two parts, Old keeps the whole plate text.
 */
sealed interface LicencePlate {

    data class Standard(
        val firstPart: String,
        val secondPart: String,
        val provinceCode: String,
        val letter: String
    ) : LicencePlate

    data class Disabled(
        val firstPart: String,
        val secondPart: String,
        val provinceCode: String
    ) : LicencePlate

    data class Motorcycle(
        val firstPart: String,
        val secondPart: String
    ) : LicencePlate

    data class Old(val fullLicencePlate: String) : LicencePlate
}
