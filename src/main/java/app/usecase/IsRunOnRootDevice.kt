/*
 * Treats the device as rooted if the build tags contain test-keys or either su-related file
 * exists.
 */
package app.usecase

import android.os.Build
import java.io.File

/**
 * Use case to check if phone is rooted or not
 */
class IsRunOnRootDevice {
    operator fun invoke(): Boolean {
        val isTestKeysBuild = Build.TAGS != null && Build.TAGS.contains("test-keys")
        // A file check that throws counts as not installed instead of propagating.
        val isSuInstalled = try {
            val superuserFile = File("/system/app/Superuser.apk")
            val suBinaryFile = File("/system/xbin/su")
            superuserFile.exists() || suBinaryFile.exists()
        } catch (excp: Exception) {
            false
        }

        return isTestKeysBuild || isSuInstalled
    }
}
