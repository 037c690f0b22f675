/*
 * Turns an encoded polyline string into points by reading a latitude delta, then a longitude
 * delta, and adding each to a running total.
 */
package polyline

import com.zalrerex.cartographer.LatLng

/** Decodes a path written in the encoded polyline format (five decimal places per coordinate). */
object PolylineDecoder {
    fun decode(encoded: String): List<LatLng> {
        val points = mutableListOf<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            var shift = 0
            var result = 0
            var b: Int
            do {
                // Each char minus 63 is a 5-bit chunk, lowest first; the 0x20 bit means another
                // chunk follows.
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit marks a negative delta: e.g. result 3 gives inv(1) = -2.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            points += LatLng(lat / 1e5, lng / 1e5)
        }
        return points
    }
}
