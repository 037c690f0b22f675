package taxi.tap30.passenger.feature.home.newridepreview

import taxi.tap30.passenger.TorvaVexWelcomeItemNto
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem

/** A service's welcome pages as the welcome screen's navigation arguments carry them. */
fun List<TorvaVexWelcomeItem>.toNto(): TorvaVexWelcomeItemNto =
    TorvaVexWelcomeItemNto(map { TorvaVexWelcomeItemNto.Page(it.title, it.description, it.imageUrl) })
