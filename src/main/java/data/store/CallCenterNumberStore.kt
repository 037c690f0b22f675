package data.store

import app.phone.PhoneNumberAccessor
import phone.PhoneNumber

class CallCenterNumberStore : PhoneNumberAccessor {

	/**
	 * Null until a number is set, and kept only in memory.
	 */
	override var number: PhoneNumber? = null
}
