package app.map5

/** Sets up a screen's map for that screen. */
interface Decorator<T> {
    fun decorate(view: T)
}
