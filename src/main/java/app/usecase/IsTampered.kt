package app.usecase

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * Hashes the app's signing certificates and reports tampering when any hash is outside the allowed
 * list.
 */
class IsTampered(private val context: Context) {
    // It needs to be manually changed if we change our keystore
    private val allowedSignatures = listOf(
        "EB:E2:FE:93:14:D3:31:62:D8:28:65:82:3F:BC:40:0B:0A:AA:FD:53"
    )

    /**
     * From API 28 the signing-certificate info is read, and older versions use the deprecated
     * signatures field. A null result throws on the non-null assertion, and invoke catches it.
     */
    private fun computeSignatureHashes(context: Context): List<String> {
        val signatureText = mutableListOf<String>()
        val md = MessageDigest.getInstance("SHA-1")
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            ).signingInfo!!.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
        }
        signatures!!.forEach { signature ->
            md.update(signature.toByteArray())
            // digest returns the hash and resets the digest, so this feeds that hash back in, and
            // the next digest is the SHA-1 of the certificate's SHA-1.
            md.update(md.digest())
            val sb = StringBuffer()
            // Each byte becomes two uppercase hex digits joined by colons, so bytes 0x0A and 0xFF
            // give "0A:FF".
            md.digest().forEachIndexed { index, byte ->
                if (index != 0)
                    sb.append(":")
                sb.append(String.format("%02X", byte))
            }
            signatureText.add(sb.toString())
        }
        return signatureText
    }

    operator fun invoke(): Boolean {
        return try {
            val signatures = computeSignatureHashes(context)
            // An empty hash list counts as untampered, and any exception also returns false.
            !allowedSignatures.containsAll(signatures)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
