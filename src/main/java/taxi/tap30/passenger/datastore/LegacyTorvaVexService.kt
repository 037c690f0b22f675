/*
 * Models one service of the legacy ride preview as either available or unavailable, and converts
 * it to and from JSON by hand. Serializing writes the concrete subclass and adds an isAvailable
 * flag, and deserializing reads that flag to pick the subclass. For an available service,
 * requestOption is taken out before the default read, because Gson cannot build the sealed
 * interface. It is then put back with copy.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import com.google.gson.JsonParseException

/** A service of the legacy ride preview: available with its prices and guide, or not available. */
sealed class LegacyTorvaVexService {
    abstract val key: TorvaVexServiceKey

    data class AvailableTorvaVexService(
        override val key: TorvaVexServiceKey,
        val prices: List<TorvaVexServicePrice>,
        val pickupSuggestions: List<PickUpSuggestions>?,
        val guide: Guide,
        val disclaimer: String?,
        val requestOption: TorvaVexRequestOption?,
        val requestTitle: String,
    ) : LegacyTorvaVexService()

    data class UnavailableTorvaVexService(
        override val key: TorvaVexServiceKey,
        val notAvailableText: String?,
    ) : LegacyTorvaVexService()

    data class Guide(val data: TorvaVexServiceGuide)

    companion object {
        val serializer = Serializer()
    }

    /**
     * Both ways: "isAvailable" picks the subclass. A request option with a "title" is a request
     * description; any other object is the receiver-info step.
     */
    class Serializer : JsonSerializer<LegacyTorvaVexService>, JsonDeserializer<LegacyTorvaVexService> {
        override fun serialize(
            src: LegacyTorvaVexService,
            typeOfSrc: java.lang.reflect.Type,
            context: com.google.gson.JsonSerializationContext,
        ): JsonElement = context.serialize(src, src.javaClass).asJsonObject.apply {
            // This flag is what deserialize reads back to choose the subclass.
            addProperty("isAvailable", src is AvailableTorvaVexService)
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: java.lang.reflect.Type,
            context: com.google.gson.JsonDeserializationContext,
        ): LegacyTorvaVexService {
            // Works on a copy, so removing fields never changes the caller's tree.
            val tree = json.asJsonObject.deepCopy()
            // A missing flag fails the parse instead of defaulting to either subclass.
            val isAvailable = tree.remove("isAvailable")?.asBoolean
                ?: throw JsonParseException("A service without isAvailable")
            if (!isAvailable) return context.deserialize(tree, UnavailableTorvaVexService::class.java)
            // A missing, null or non-object requestOption leaves the service with no option.
            val option = tree.remove("requestOption")?.takeIf { it.isJsonObject }?.asJsonObject
            val service: AvailableTorvaVexService = context.deserialize(tree, AvailableTorvaVexService::class.java)
            return service.copy(requestOption = option?.let { requestOptionOf(it, context) })
        }

        /**
         * Example: {"title":"a","description":"b","hint":"c"} becomes a
         * TorvaVexRequestDescription, while {} becomes TorvaVexReceiverInfo.
         */
        private fun requestOptionOf(
            option: JsonObject,
            context: com.google.gson.JsonDeserializationContext,
        ): TorvaVexRequestOption =
            if (option.has("title")) context.deserialize(option, TorvaVexRequestDescription::class.java)
            else TorvaVexReceiverInfo
    }
}
