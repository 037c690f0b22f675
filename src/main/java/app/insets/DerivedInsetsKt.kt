/*
 * Wraps the given inset types into one DerivedWindowInsetsType by spreading the vararg array into
 * its constructor.
 */
package app.insets

fun derivedWindowInsetsTypeOf(vararg types: WindowInsets.Type): WindowInsets.Type =
    DerivedWindowInsetsType(*types)
