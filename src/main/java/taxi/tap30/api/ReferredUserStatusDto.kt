/*
 * States of a referred user, matched by constant name on the wire.
 */
package taxi.tap30.api

enum class ReferredUserStatusDto {
    FINISHED,
    TODO,
    EXPIRED
}
