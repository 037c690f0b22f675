// Stand-in for the app's backend: the passenger's profile picture upload.
package passenger.server

object ProfileEndpoints {
    fun register(server: StandInServer) {
        server.route("POST", "v2/user/profile/picture") { call ->
            val user = call.user
            val contentType = call.exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            if (!contentType.startsWith("multipart/")) throw ApiError(400, "BAD_REQUEST", "Expected a multipart upload")
            val upload = call.exchange.requestBody.readBytes()
            if (upload.isEmpty()) throw ApiError(400, "BAD_REQUEST", "Missing picture")
            // Each upload gets a new address, so clients holding the old one load the new picture.
            user.pictureUrl = "${server.baseUrl}v2/user/profile/picture/${user.id}-${upload.contentHashCode().toUInt()}.jpg"
            // The new picture's address is answered as the result text, as the app reads it.
            Reply(null, result = user.pictureUrl!!)
        }
    }
}
