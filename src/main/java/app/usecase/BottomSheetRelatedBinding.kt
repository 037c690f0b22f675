package app.usecase

/** The safety store the safety module binds; only the module names it, no member is called anywhere. */
interface BottomSheetRelatedBinding
