package app.torvavex

/** The passenger's national id is not verified, which an intercity ride needs first. */
class UnauthorizedException : Exception()
