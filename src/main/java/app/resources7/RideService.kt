package app.resources7

/** A service of the legacy (v2.2) ride preview; nothing reads its fields. */
class RideService
