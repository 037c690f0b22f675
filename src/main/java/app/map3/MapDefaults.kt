/*
 * Holds one shared MapProperties built with its default arguments.
 */
@file:JvmName("MapDefaults")

package app.map3

val defaultMapProperties = MapProperties()
