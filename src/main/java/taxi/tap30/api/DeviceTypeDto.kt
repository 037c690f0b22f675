/*
 * Device types the API accepts; only one is defined.
 */
package taxi.tap30.api

enum class DeviceTypeDto {
    ANDROID
}
