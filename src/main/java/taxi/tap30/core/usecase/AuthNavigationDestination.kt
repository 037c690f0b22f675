package taxi.tap30.core.usecase

/**
 * Where the app starts: the sign-in screens, or the splash that loads the signed-in user's app.
 */
enum class AuthNavigationDestination {
    AUTH,
    SPLASH,
}
