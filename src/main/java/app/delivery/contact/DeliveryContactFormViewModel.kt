/*
 * Keeps the editable state of a delivery contact form, seeded from an optional existing contact
 * and a starting place. Each update method replaces one field through applyState, and State's init
 * attaches the validation rules. requestSubmit and getValidDeliveryContact read currentState to
 * gate submission or to build a DeliveryContact from the name, phone, place short address and
 * house fields.
 */
package app.delivery.contact

import androidx.compose.runtime.Stable
import app.flow.CoroutineDispatcherProvider
import app.state.ComposeState
import app.state.IdleState
import app.state.Resource
import app.state.updateData
import app.state.validate
import app.fenbenix.InitialStateViewModel
import phone.PhoneNumber
import text.removeSpace
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place

/**
 * Name, phone and house fields start from the given contact, or empty when it is null; the place
 * always starts from initialPlace, whatever the contact holds.
 */
class DeliveryContactFormViewModel(
    initialPlace: Place,
    contact: DeliveryContact?,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<DeliveryContactFormViewModel.State>(
    initialState = State(
        name = ComposeState(contact?.name),
        phoneNumber = ComposeState(contact?.phoneNumber),
        place = ComposeState(initialPlace),
        houseNumber = ComposeState(contact?.houseNumber),
        houseUnit = ComposeState(contact?.houseUnit),
    ),
    dispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * When the place holds no data, the safe-call copy yields null, and that null is what
     * updateData receives.
     */
    fun addressUpdated(address: String) {
        applyState { state ->
            state.copy(
                // Both leading address fields of the place take the new address
                place = state.place.updateData(
                    state.place.data?.copy(address, address)
                )
            )
        }
    }

    @Stable
    data class State(
        val name: ComposeState<String> = ComposeState(),
        val phoneNumber: ComposeState<PhoneNumber> = ComposeState(),
        val place: ComposeState<Place>,
        val houseNumber: ComposeState<String> = ComposeState(),
        val houseUnit: ComposeState<String> = ComposeState(),
        val id: Int? = null,
        val showAddToFavoriteButton: Boolean = true,
        val title: ComposeState<String> = ComposeState(),
        val addFavoriteState: Resource<Favorite> = IdleState
    ) {

        /**
         * Runs on every construction, including each copy made by applyState, so the rules are set
         * again on the new instance's fields.
         */
        init {
            name.setValidation { name.data.isNullOrEmpty().not() }
            phoneNumber.setValidation {
                val data = phoneNumber.data
                data != null && data.match()
            }
            place.setValidation { place.data?.shortAddress.isNullOrEmpty().not() }
            title.setValidation { title.data.isNullOrEmpty().not() }
        }

        /**
         * Title and the house fields are left out here, so they never block submission.
         */
        fun isFormValid() = name.isValid() && phoneNumber.isValid() && place.isValid()
    }

    /**
     * Returns null unless the three required fields pass; the id is passed as null and the place
     * contributes only its short address.
     */
    fun getValidDeliveryContact(): DeliveryContact? {
        if (currentState.isFormValid()) {
            val name = currentState.name.data.orEmpty()
            val phone = currentState.phoneNumber.data ?: PhoneNumber("")
            val address = currentState.place.data?.shortAddress.orEmpty()
            val houseUnit = currentState.houseUnit.data.orEmpty()
            val houseNumber = currentState.houseNumber.data.orEmpty()

            return DeliveryContact(
                null,
                name = name,
                phoneNumber = phone,
                address = address,
                houseUnit = houseUnit,
                houseNumber = houseNumber
            )
        }
        return null
    }

    fun houseNumberUpdated(houseNumber: String) {
        // An empty entry is stored as null, unlike nameUpdated, which keeps the empty string and
        // leaves rejecting it to the name rule.
        applyState { state -> state.copy(houseNumber = state.houseNumber.updateData(houseNumber.ifEmpty { null })) }
    }

    fun houseUnitUpdated(houseUnit: String) {
        applyState { state -> state.copy(houseUnit = state.houseUnit.updateData(houseUnit.ifEmpty { null })) }
    }

    fun nameUpdated(name: String) {
        applyState { state -> state.copy(name = state.name.updateData(name)) }
    }

    fun phoneNumberUpdated(phoneNumber: String) {
        // Example: "+98 912-345-6789" becomes "09123456789". Characters other than digits and '+'
        // are dropped, and the result is capped at 11 characters.
        val phoneNumberStylized = phoneNumber
            .replace("+98", "0")
            .removeSpace()
            .filter { it.isDigit() || it == '+' }
            .take(11)

        // The cleaned text is wrapped as it is, and the phone rule's match check decides whether
        // it is usable.
        applyState { state -> state.copy(phoneNumber = state.phoneNumber.updateData(PhoneNumber(phoneNumberStylized))) }
    }

    /**
     * Returns true at once, without touching state, when the form is valid; otherwise it stores
     * validate results for the three required fields and returns false.
     */
    fun requestSubmit(): Boolean {
        if (currentState.isFormValid()) return true

        applyState { state ->
            state.copy(
                name = currentState.name.validate(),
                phoneNumber = currentState.phoneNumber.validate(),
                place = currentState.place.validate(),
            )
        }

        return false
    }

}
