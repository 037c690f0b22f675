/*
 * Groups the app services offered under one component type.
 */
package taxi.tap30.passenger.domain.entity

data class ComponentService(
    val type: ComponentType,
    val services: List<AppService>
)
