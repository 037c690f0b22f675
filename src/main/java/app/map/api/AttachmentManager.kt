/*
 * Keeps one handler for each pair of overlay class and map class; map backends fill it through
 * setAttachmentHandler. attach asks the matching handler to draw the overlay and stores the
 * returned delegate on the overlay. detach runs the handler's detach and then clears the delegate
 * to null.
 */
package app.map.api

import app.map.overlay.DelegatingOverlay

/**
 * Attaches overlays to maps through the handler registered for the overlay's and the map's
 * classes, and hands the overlay the delegate the handler answers.
 */
object AttachmentManager : AttachmentRegistry {
    /**
     * Keys are exact runtime classes, so a subclass of a registered overlay or map finds no
     * handler. Registering the same pair again replaces the earlier handler.
     */
    private val handlers = mutableMapOf<Pair<Class<*>, Class<*>>, MapAttachmentHandler<*, *, *>>()

    override fun <M, A, D> setAttachmentHandler(attachmentClass: Class<A>, mapClass: Class<M>, handler: MapAttachmentHandler<M, A, D>) {
        handlers[attachmentClass to mapClass] = handler
    }

    /**
     * An unregistered pair throws IllegalStateException naming both simple class names.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handlerFor(map: BaseMap, attachment: Any): MapAttachmentHandler<BaseMap, Any, Any?> =
        (handlers[attachment.javaClass to map.javaClass]
            ?: error("No handler for ${attachment.javaClass.simpleName} on ${map.javaClass.simpleName}"))
            as MapAttachmentHandler<BaseMap, Any, Any?>

    @Suppress("UNCHECKED_CAST")
    fun <T : DelegatingOverlay<*>> attach(map: BaseMap, attachment: T): T {
        val delegate = handlerFor(map, attachment).attach(attachment, map)
        (attachment as DelegatingOverlay<app.map.overlay.MapAttachment>).delegate = delegate as app.map.overlay.MapAttachment?
        return attachment
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : DelegatingOverlay<*>> detach(map: BaseMap, attachment: T): T {
        handlerFor(map, attachment).detach(attachment, map)
        (attachment as DelegatingOverlay<app.map.overlay.MapAttachment>).delegate = null
        return attachment
    }
}
