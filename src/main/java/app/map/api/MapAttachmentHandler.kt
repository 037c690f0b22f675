package app.map.api

/** Puts one kind of overlay A on one kind of map M, answering the map-side delegate D. */
interface MapAttachmentHandler<M, A, D> {
    fun attach(mapAttachment: A, mapViewHandler: M): D

    fun detach(mapAttachment: A, mapViewHandler: M)
}
