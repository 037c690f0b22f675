/*
 * Holds one shared MapUiSettings built with its default arguments.
 */
@file:JvmName("MapUiSettingsDefaults")

package app.map3

val defaultMapUiSettings = MapUiSettings()
