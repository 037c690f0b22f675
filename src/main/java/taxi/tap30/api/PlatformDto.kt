/*
 * Names the client platform; ANDROID is the only value.
 */
package taxi.tap30.api

enum class PlatformDto {
    ANDROID
}
