package data.store

import app.phone.PhoneNumberAccessor

class CallCenterNumberStore : PhoneNumberAccessor {

	/**
	 * Null until setNumber is called, and kept only in memory.
	 */
	private var callCenterNumber: String? = null

	override fun getNumber(): String? {
		return callCenterNumber
	}

	override fun setNumber(callCenterNumber: String) {
		this.callCenterNumber = callCenterNumber
	}
}
