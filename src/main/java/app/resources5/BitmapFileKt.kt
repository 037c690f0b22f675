package app.resources5

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Writes the bitmap as a JPEG to a new file in the app's cache directory and returns that file. */
fun Bitmap.toFile(context: Context): File {
    val file = File(context.cacheDir, "profile_picture_${System.currentTimeMillis()}.jpg")
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return file
}
