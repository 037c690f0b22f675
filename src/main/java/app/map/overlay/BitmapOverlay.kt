/*
 * Holds a bitmap marker overlay's icon, positions, anchor, visibility and rotation, forwarding
 * each change to the delegate once attached. Values set before attachment stay only in these
 * fields, since assigning delegate copies nothing.
 */
package app.map.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng

/**
 * removeImageOnDetach defaults to true only when no imageId is given.
 */
class BitmapOverlay(
	icon: Bitmap,
	markers: List<LatLng>,
	val imageId: String? = null,
	val removeImageOnDetach: Boolean = imageId == null,
) : DelegatingOverlay<BitmapOverlayApi>(), BitmapOverlayApi {
	constructor(
		context: Context,
		iconResource: Int,
		markers: List<LatLng>,
		imageId: String? = null,
		removeImageOnDetach: Boolean = imageId == null
	) : this(
		icon = BitmapFactory.decodeResource(context.resources, iconResource),
		markers = markers,
		imageId = imageId,
		removeImageOnDetach = removeImageOnDetach,
	)

	constructor(
		icon: Bitmap,
		markers: Array<LatLng>,
		imageId: String? = null,
		removeImageOnDetach: Boolean = imageId == null
	) : this(icon, markers.toMutableList(), imageId, removeImageOnDetach)

	override var anchor: Anchor = Anchor.ANCHOR_BOTTOM
		set(value) {
			field = value
			delegate?.anchor = value
		}

	/**
	 * Unlike the base visible, which reads the delegate, this keeps its own field.
	 */
	override var visible = true
		set(value) {
			field = value
			delegate?.visible = value
		}

	override var icon: Bitmap = icon
		set(value) {
			field = value
			delegate?.icon = value
		}

	/**
	 * The initial list is copied; values set later are stored as given.
	 */
	override var markers: List<LatLng> = markers.toMutableList()
		set(value) {
			field = value
			delegate?.markers = value
		}

	override var rotation: Float? = null
		set(value) {
			field = value
			delegate?.rotation = value
		}
}
