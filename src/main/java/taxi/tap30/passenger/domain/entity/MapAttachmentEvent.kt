package taxi.tap30.passenger.domain.entity

import app.map.overlay.DelegatingOverlay

/*
Map specific events
 */

data class MapAttachmentEvent(val attachment: DelegatingOverlay<*>) : MapEvent()
