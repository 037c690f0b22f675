package app.driver

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The file as the one part of a multipart upload, named [fileName].
 */
fun mapToMultiPartBody(file: File, fileName: String): MultipartBody.Part =
    MultipartBody.Part.createFormData("picture", fileName, file.asRequestBody("image/jpeg".toMediaType()))
