package app.util2

import app.prefs.LocalePref

/**
 * The app's language ("fa" unless the user chose another), as a property delegate.
 */
fun localePref(): LocalePref = LocalePref.instance
