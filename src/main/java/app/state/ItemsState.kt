package app.state

/**
 * A list of rows handed to a screen: reads as the list it wraps.
 */
class ItemsState<T>(items: List<T>) : List<T> by items
