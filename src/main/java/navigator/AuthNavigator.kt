package navigator

/** Navigation into the sign-in flow; the splash screen asks Koin for it but calls nothing on it. */
interface AuthNavigator
