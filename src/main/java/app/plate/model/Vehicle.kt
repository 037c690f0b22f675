/*
 * Holds a vehicle's color, model and optional plate, filled by VehicleDTO.toVehicle.
 */
package app.plate.model

data class Vehicle(
    val color: String,
    val model: String,
    val plate: Plate?,
)
