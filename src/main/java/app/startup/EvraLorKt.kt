/*
 * Copies the transfer object into the domain model field by field, renaming pullInterval to
 * pullPeriod.
 */
package app.startup

import app.evralor.EvraLorDto

fun EvraLorDto.toEvraLor(): EvraLor {
    return EvraLor(
        callCenterNumber = callCenterNumber,
        pullPeriod = pullInterval,
        isBlocked = isBlocked,
        serverTime = serverTime
    )
}
