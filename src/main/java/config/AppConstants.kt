package config

/** Constants of the app variant, bound by the variant module. */
interface AppConstants
