package taxi.tap30.api.gson

import app.di.registerRideGsonAdapters
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

/**
 * A driver's plate as the app's Gson reads it from a ride: the type names are the ones DriverPlateNumber declares.
 */
class PlateAdaptersTest {
    private val gson = GsonBuilder().registerRideGsonAdapters().create()

    private fun plate(type: String, payload: String) =
        gson.fromJson("""{"type":"$type","payload":$payload}""", DriverPlateNumber::class.java)

    @Test
    fun motorcycleAndWheelchairPlatesReadAsTheirKinds() {
        assertEquals(
            DriverPlateNumber.MotorCycle("123", "45678"),
            plate(DriverPlateNumber.MOTORCYCLE, """{"firstPart":"123","secondPart":"45678"}"""),
        )
        assertEquals(
            DriverPlateNumber.Disabled("12", "345", "11"),
            plate(DriverPlateNumber.WHEELCHAIR, """{"firstPart":"12","secondPart":"345","provinceCode":"11"}"""),
        )
    }
}
