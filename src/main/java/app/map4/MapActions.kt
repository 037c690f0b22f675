package app.map4

/** Registered as a factory in daggerModule (app/di5/AppModule.kt); nothing reads it yet. */
class MapActions
