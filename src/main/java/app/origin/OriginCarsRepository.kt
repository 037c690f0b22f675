/*
 * Lists the drivers near a given coordinate as NearDriverDto values.
 */
package app.origin

import com.zalrerex.cartographer.LatLng
import taxi.tap30.api.NearDriverDto

interface OriginCarsRepository {
    suspend fun getNearCars(lng: LatLng): List<NearDriverDto>
}
