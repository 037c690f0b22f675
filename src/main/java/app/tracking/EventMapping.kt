/*
 * Converts between GeneralOrderStatus and EventDto, carrying the timestamp and the encoded query
 * field by field.
 */
package app.tracking

fun EventDto.toEvent(): GeneralOrderStatus = GeneralOrderStatus(this.timestamp, this.query)

fun GeneralOrderStatus.toEventDto(): EventDto = EventDto(timestamp = this.timeStamp, query = this.encodedQuery)
