/*
 * Groups the Google Play and Huawei capturers so they can be passed around together.
 */
package referrer

internal class ReferrerCapturers(
    val googlePlayReferrerCapturer: GooglePlayReferrerCapturer,
    val huaweiReferrerCapturer: HuaweiReferrerCapturer
)
