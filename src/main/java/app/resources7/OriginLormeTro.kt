/*
 * Holds a title and description pair with value-based equality and copy.
 */
package app.resources7

data class OriginLormeTro(val title: String, val description: String)
