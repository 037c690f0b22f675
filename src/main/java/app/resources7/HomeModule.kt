/*
 * Returns the module built from AppModule, followed by the web view modules.
 */
package app.resources7

import org.koin.core.module.Module
import org.koin.dsl.module
import webview.webViewKoinModule

fun homeModule(): List<Module> {
    return module(moduleDeclaration = AppModule).plus(webViewKoinModule())
}
