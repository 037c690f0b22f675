package chat.di

import app.chat.item.ChatItem
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

/** The driver card at the top of the chat list: who the passenger is writing to. */
data class ChatDriverCard(
    val title: String,
    val description: String,
    val driverImage: String?,
    val plateNumber: DriverPlateNumber,
) : ChatItem
