/*
 * Returns the context that LocaleUtils.updateLocale produces for the given language.
 */
package app.security

import android.content.Context
import app.util2.LocaleUtils

fun wrapLocaledContext(context: Context, language: String): Context {
    return LocaleUtils.updateLocale(context, language);
}
