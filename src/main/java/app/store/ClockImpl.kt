package app.store

/** Registered as a single in daggerModule (app/di5/AppModule.kt); nothing reads it yet. */
class ClockImpl
