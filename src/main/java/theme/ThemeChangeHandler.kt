package theme

/**
 * An activity that applies a locale or theme change itself instead of being recreated.
 */
interface ThemeChangeHandler {
    fun handleThemeChange()
}
