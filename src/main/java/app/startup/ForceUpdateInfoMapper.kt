/*
 * Pulls force-update details out of an HTTP error body. The parsed error's details are narrowed to
 * error-info entries whose reason matches the force-update id. Each match's metadata is decoded,
 * and the first result is returned.
 */
package app.startup

import app.network.error.parseHttpError
import app.pack.error.PackErrorDetails
import app.update.ForceUpdateInfo
import app.update.ForceUpdateInfoDto
import app.update.ForceUpdateReason
import app.update.toForceUpdateInfo
import kotlinx.serialization.json.Json
import retrofit2.HttpException

class ForceUpdateInfoMapper(private val json: Json) {
    operator fun invoke(exception: HttpException): ForceUpdateInfo? {
        // Returns null when parsing yields nothing, details are absent or no entry matches;
        // malformed metadata makes decoding throw instead.
        return exception.parseHttpError(json)
            ?.details
            ?.filterIsInstance<PackErrorDetails.ErrorInfo>()
            ?.filter {
                it.reason == ForceUpdateReason.FORCE_UPDATE.id
            }
            ?.map { json.decodeFromJsonElement(ForceUpdateInfoDto.serializer(), it.metadata).toForceUpdateInfo() }
            ?.firstOrNull()
    }
}
