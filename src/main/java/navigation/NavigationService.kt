package navigation

/** A navigation service the loyalty store asks Koin for lazily; the screen calls nothing on it. */
interface NavigationService
