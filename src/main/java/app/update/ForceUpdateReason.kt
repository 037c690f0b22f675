package app.update

/**
 * The reasons of an error-info detail the app answers on its own.
 */
enum class ForceUpdateReason(val id: String) {
    FORCE_UPDATE("FORCE_UPDATE")
}

internal fun ForceUpdateInfoDto.toForceUpdateInfo(): ForceUpdateInfo =
    ForceUpdateInfo(latestVersionUrl = latestVersionUrl, version = version, changelogItem = changelogItem)
