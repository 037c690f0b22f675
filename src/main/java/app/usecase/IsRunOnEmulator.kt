/*
 * Detects emulators by matching build properties against known emulator values, in two groups that
 * are ORed together.
 */
package app.usecase

import android.os.Build

/**
 * Use case to check if it runs on an emulator or android studio
 */
class IsRunOnEmulator {
    operator fun invoke(): Boolean {
        val isAndroidStudio = isAndroidStudio()
        val isEmulator = isEmulator()
        return isAndroidStudio || isEmulator
    }

    /**
     * All six checks must hold, which matches sdk_gphone images with user release-keys builds.
     */
    private fun isAndroidStudio(): Boolean {
        return Build.FINGERPRINT.startsWith("google/sdk_gphone_") &&
            Build.FINGERPRINT.endsWith(":user/release-keys") &&
            Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") &&
            Build.BRAND == "google" && Build.MODEL.startsWith("sdk_gphone_")
    }

    /**
     * Any single clause is enough. The QC_Reference_Phone board counts only when the manufacturer
     * isn't Xiaomi, compared case-insensitively. A generic brand counts only together with a
     * generic device, since && binds tighter than ||.
     */
    private fun isEmulator(): Boolean {
        return (
            Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.BOARD == "QC_Reference_Phone" &&
                !("Xiaomi".equals(
                    Build.MANUFACTURER,
                    ignoreCase = true
                )) ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HOST.startsWith("Build") || Build.BRAND.startsWith("generic") &&
                Build.DEVICE.startsWith("generic") ||
                "google_sdk" == Build.PRODUCT
            )
    }
}
