package favorite.map

import app.map.api.BaseMap

/** The map a favourite screen works on, handed to its parts through Koin. */
class MapContext(val map: BaseMap)
