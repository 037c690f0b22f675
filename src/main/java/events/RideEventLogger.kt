/*
 * Declares RideEventLogger, an interface with no members.
 */
package events

interface RideEventLogger
