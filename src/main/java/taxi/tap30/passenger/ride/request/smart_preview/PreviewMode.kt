/*
 * Lists the two values, Destination and EvvoMex, a preview mode can take.
 */
package taxi.tap30.passenger.ride.request.smart_preview

enum class PreviewMode { Destination, EvvoMex }
