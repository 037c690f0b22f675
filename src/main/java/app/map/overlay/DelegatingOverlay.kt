package app.map.overlay

// Keeps property values and forwards changes to the attached delegate, if any.
abstract class DelegatingOverlay<T : MapAttachment> : MapAttachment {

	companion object {
		const val groundZIndex: Float = -100.0f
	}

	var delegate: T? = null

	override var zIndex: Float? = 0.0f
		set(value) {
			field = value
			delegate?.zIndex = value
		}

	override var alpha: Float = 1F
		set(value) {
			field = value
			delegate?.alpha = value
		}

	/**
	 * No value is stored here. Without a delegate, writes are lost and reads return true.
	 */
	override var visible: Boolean
		get() = delegate?.visible ?: true
		set(value) {
			delegate?.visible = value
		}
}
