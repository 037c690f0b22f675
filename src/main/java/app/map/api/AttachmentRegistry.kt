package app.map.api

/** Where each map backend registers the handler for each overlay type it can draw. */
interface AttachmentRegistry {
    fun <M, A, D> setAttachmentHandler(attachmentClass: Class<A>, mapClass: Class<M>, handler: MapAttachmentHandler<M, A, D>)
}
