/*
 * Supplies a JSON adapter for Parcel from the wrapped MoshiWrapper whenever invoked.
 */
package app.events

import app.parcel.Parcel
import app.store2.MoshiWrapper
import com.squareup.moshi.JsonAdapter

internal class ParcelAdapterFactory(
    private val moshi: MoshiWrapper,
) : () -> JsonAdapter<Parcel> {
    override fun invoke() = moshi.adapter(Parcel::class.java)
}
