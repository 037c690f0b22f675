/*
 * Models a picked position that may be absent, with an approval flag and its last change time. The
 * companion invoke creates instances and assigns a random UUID id. withApproved and withLocation
 * return copies that keep the id and refresh the timestamp.
 */
package app.resources7

import com.zalrerex.cartographer.LatLng
import java.util.UUID
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SelectedLocation(
    val id: String,
    val position: LatLng?,
    val isApproved: Boolean,
    val updatedAtDate: TimeEpoch
) {

    /**
     * Stamps the current time even when the approval value is unchanged.
     */
    fun withApproved(approved: Boolean): SelectedLocation {
        return copy(
            isApproved = approved,
            updatedAtDate = now()
        )
    }

    /**
     * The position becomes non-null and counts as approved unless the caller says otherwise.
     */
    fun withLocation(
        position: LatLng,
        approved: Boolean = true
    ): SelectedLocation {
        return copy(
            position = position,
            isApproved = approved,
            updatedAtDate = now()
        )
    }

    companion object {

        private fun generateId(): String {
            return UUID.randomUUID().toString()
        }

        private fun now(): TimeEpoch {
            return TimeEpoch.now()
        }

        /**
         * Each call gets a new id, so two calls with the same arguments give different values.
         */
        operator fun invoke(
            position: LatLng?,
            approved: Boolean
        ): SelectedLocation {
            return SelectedLocation(
                id = generateId(),
                position = position,
                isApproved = approved,
                updatedAtDate = now()
            )
        }
    }
}
