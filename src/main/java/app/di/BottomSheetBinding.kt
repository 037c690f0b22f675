package app.di

/**
 * Named only by createRideModule (factory); no member is called anywhere and nothing says of which
 * type its sheet root is, so it is typed Any: resolving it would fail, and nobody resolves it.
 */
class BottomSheetBinding(val sheetRoot: Any)
