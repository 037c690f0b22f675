package taxi.tap30.core.framework.utils.base.fragment

/**
 * What a screen asks of the host's side menu: locked shut, free to open, or left as it is.
 */
enum class DrawerState {
    Locked,
    Unlocked,
    NotChanged,
}
