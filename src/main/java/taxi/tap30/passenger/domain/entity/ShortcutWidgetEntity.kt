/*
 * Holds a shortcut widget's data and implements Parcelable by hand, so it can be put into intents
 * and bundles. writeToParcel and the CREATOR must stay in step field by field.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

/** A home-screen shortcut widget and the favourite place it opens. */
data class ShortcutWidgetEntity(
    val id: Int,
    val smartLocationId: Int,
    val latitude: Double,
    val longitude: Double,
    val title: String,
    val iconId: Int,
) : Parcelable {
    /**
     * Fields are written in declaration order, and createFromParcel reads them back in exactly
     * this order and type; changing one side alone shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(smartLocationId)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(title)
        dest.writeInt(iconId)
    }

    /**
     * No file descriptors are held, so no special contents are flagged.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShortcutWidgetEntity> {
        /**
         * A null title reads back as an empty string, because the title field is not nullable.
         */
        override fun createFromParcel(source: Parcel) = ShortcutWidgetEntity(
            source.readInt(), source.readInt(), source.readDouble(), source.readDouble(),
            source.readString().orEmpty(), source.readInt(),
        )

        override fun newArray(size: Int): Array<ShortcutWidgetEntity?> = arrayOfNulls(size)
    }
}
