/*
 * Pairs one grid row's components with a layout type, and the type set includes an Unknown
 * fallback.
 */
package app.superapp2

data class ServiceGridRow(
    val superAppComponents: List<SuperAppComponent>,
    val type: ServiceGridRowType
) {
    enum class ServiceGridRowType {
        TwoLarge,
        TwoAverage,
        ThreeCombined,
        ThreeAverage,
        FourSmall,
        Unknown
    }
}
