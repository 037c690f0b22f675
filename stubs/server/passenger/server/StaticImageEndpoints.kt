// Stand-in for the app's backend: the images its answers point at (services' icons, map cars, welcome pages, super-app services,
// search results, ride drivers' photos), each a placeholder made here from its name: one solid circle, its colour picked by the name, as a PNG.
package passenger.server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object StaticImageEndpoints {
    fun register(server: StandInServer) {
        for (folder in listOf("service", "car", "welcome", "superapp", "search", "driver")) {
            server.route("GET", "static/$folder/{name}.png") { call ->
                Reply(null, headers = mapOf("Content-Type" to "image/png"), raw = placeholder(call.pathParams[0]))
            }
        }
    }

    private fun placeholder(name: String, size: Int = 64): ByteArray {
        val colour = Color.HSBtoRGB((name.hashCode() and 0xffff) / 65536f, 0.6f, 0.85f)
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB)
        val r = size / 2.0
        for (x in 0 until size) for (y in 0 until size) {
            if ((x + 0.5 - r) * (x + 0.5 - r) + (y + 0.5 - r) * (y + 0.5 - r) <= r * r) image.setRGB(x, y, colour)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
