// Stand-in for the app's backend: the passenger's profile picture upload, and the uploaded picture at its address.
package passenger.server

object ProfileEndpoints {
    fun register(server: StandInServer) {
        server.route("POST", "v2/user/profile/picture") { call ->
            val user = call.user
            val contentType = call.exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            if (!contentType.startsWith("multipart/")) throw ApiError(400, "BAD_REQUEST", "Expected a multipart upload")
            val upload = filePart(call.exchange.requestBody.readBytes(), contentType.substringAfter("boundary=").trim('"'))
            if (upload == null || upload.first.isEmpty()) throw ApiError(400, "BAD_REQUEST", "Missing picture")
            user.picture = upload
            // Each upload gets a new address, so clients holding the old one load the new picture.
            user.pictureUrl = "${server.baseUrl}v2/user/profile/picture/${user.id}-${upload.first.contentHashCode().toUInt()}.jpg"
            // The new picture's address is answered as the result text, as the app reads it.
            Reply(null, result = user.pictureUrl!!)
        }
        // The picture at the address the upload answered, as an image loader asks for it (no session).
        server.route("GET", "v2/user/profile/picture/{name}.jpg") { call ->
            val name = call.pathParams[0]
            val user = name.substringBefore('-').toIntOrNull()?.let { server.state.session.userById(it) }
            val picture = user?.picture?.takeIf { user.pictureUrl!!.endsWith("/$name.jpg") }
                ?: throw ApiError(404, "NOT_FOUND", "No such picture")
            Reply(null, headers = mapOf("Content-Type" to picture.second), raw = picture.first)
        }
    }

    /** The file part of a multipart body (its bytes and content type), or null when it has none. */
    private fun filePart(body: ByteArray, boundary: String): Pair<ByteArray, String>? {
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the split.
        val part = String(body, Charsets.ISO_8859_1).split("--$boundary")
            .firstOrNull { it.substringBefore("\r\n\r\n").contains("filename=") } ?: return null
        val headers = part.substringBefore("\r\n\r\n").lines()
        val type = headers.firstOrNull { it.startsWith("Content-Type:", ignoreCase = true) }?.substringAfter(':')?.trim()
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) to (type ?: "application/octet-stream")
    }
}
