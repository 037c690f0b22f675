package phone

/**
 * A mobile phone number as the user typed it, in English digits.
 */
@JvmInline
value class PhoneNumber(val value: String) {

    /**
     * True for an 11-digit mobile number starting with 09.
     */
    fun match(): Boolean = value.matches(MOBILE_NUMBER)

    private companion object {
        val MOBILE_NUMBER = Regex("^09[0-9]{9}$")
    }
}
