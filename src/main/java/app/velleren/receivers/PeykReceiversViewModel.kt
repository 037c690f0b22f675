/*
 * Holds a delivery receiver form (name, phone, place, house number, house unit, title) in one
 * State and mirrors every edit into a cached person-info source. An observer started at
 * construction copies each value of that source back into the form. Each field-update method
 * writes its field and then calls cachingForm, which writes a Contact snapshot of the form to the
 * cache. requestSubmit validates the form and either edits or saves the receiver at an index, then
 * marks it Filled. attemptToAddFavoriteUsingTitle adds a favorite or edits one, depending on the
 * cached source, and tracks the request in addFavoriteState.
 */
package app.velleren.receivers

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import phone.PhoneNumber
import app.state.ComposeState
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.state.updateData
import app.state.validate
import app.fenbenix.StatefulFlowViewModel
import delivery.PeykPersonInfoState
import kotlinx.coroutines.launch
import peyk.favorite.usecase.AddPeykFavoriteUseCase
import peyk.favorite.usecase.EditPeykFavoriteUseCase
import app.receiver.AddReceiverUseCase
import app.receiver.EditReceiverUseCase
import app.receiver.EditReceiverStateUseCase
import app.receiver.GetIndexedReceiverUseCase
import peyk.sender.GetCachedPersonInfoUseCase
import text.removeSpace
import person.info.CachedPersonInfo
import person.info.PeykPersonInfo
import person.info.PersonInfoSource
import person.info.StatedPersonInfo
import person.info.UpdateCachedPersonInfoUseCase
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * Every change goes through applyState on a single State, and the cache use cases are shared with
 * the observer, so a cache write can come back through observeReceiverInfo as a state update.
 */
class PeykReceiversViewModel constructor(
    private val addPeykReceiverInfo: AddReceiverUseCase,
    private val addPeykFavorite: AddPeykFavoriteUseCase,
    private val editPeykReceiverInfo: EditReceiverUseCase,
    private val getCachedReceiverInfo: GetCachedPersonInfoUseCase,
    private val updateCachedPeykReceiverInfo: UpdateCachedPersonInfoUseCase,
    private val editPeykFavorite: EditPeykFavoriteUseCase,
    private val getPeykReceiverInfo: GetIndexedReceiverUseCase,
    private val editReceiverState: EditReceiverStateUseCase,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PeykReceiversViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        // Starts observing the cache before any user input, so whatever the cached source holds
        // fills the form and sets id and showAddToFavoriteButton.
        observeReceiverInfo()
    }

    fun addFavoriteErrorShown() {
        // Only a Fail is reset; Loading and Success are kept, so dismissing an error cannot cancel
        // a running request or hide a result.
        if (currentState.addFavoriteState is Fail) applyState { it.copy(addFavoriteState = IdleState) }
    }

    fun addressUpdated(address: String) {
        // The address is written into a copy of the existing place, so when place.data is null the
        // copy is null and the typed address is dropped. Both address and shortAddress get the
        // text, and shortAddress is what place validation checks.
        applyState {
            it.copy(
                place = it.place.updateData(
                    it.place.data?.copy(
                        address = address,
                        shortAddress = address
                    )
                )
            )
        }
        cachingForm()
    }

    fun attemptToAddFavorite(): Boolean {
        // Replaces name, phone and place with their validate() results so the form can show their
        // errors. Title is not validated here.
        applyState {
            it.copy(
                name = currentState.name.validate(),
                phoneNumber = currentState.phoneNumber.validate(),
                place = currentState.place.validate()
            )
        }
        // The result is isFormValid(), which ignores title, so true here does not mean a favorite
        // can be added.
        return currentState.isFormValid()
    }

    fun attemptToAddFavoriteUsingTitle() {
        // Loading marks a favorite request in flight, so repeated taps return here instead of
        // starting a second request.
        if (currentState.addFavoriteState is Loading) return
        // Title is checked first, and only title is marked when it fails. When the other info is
        // invalid, the method returns without marking fields and without entering Loading.
        if (!currentState.isTitleValid()) {
            applyState { it.copy(title = currentState.title.validate()) }
            return
        } else if (!currentState.isInfoValidToAddFavorite()) {
            return
        }
        // Loading is set before launch so the guard above already holds while the suspend call
        // runs.
        applyState { it.copy(addFavoriteState = Loading) }
        launch { determineAddFavoriteOrEditFavorite() }
    }

    fun clearFavoriteCache() {
        // Runs only when the state has an id. The cache is overwritten with a Contact that keeps
        // only the place, so the observer then sets name, phone, house fields, title and id to
        // null and shows the add button again.
        if (hasFavoriteId()) {
            updateCachedPeykReceiverInfo.execute(
                PersonInfoSource.Contact(
                    CachedPersonInfo(
                        id = null,
                        title = null,
                        name = null,
                        place = currentState.place.data,
                        phoneNumber = null,
                        houseNumber = null,
                        houseUnit = null
                    )
                )
            )
        }
    }

    /**
     * Builds a PeykSmartLocation with id 0 and no value in the fourth slot, and uses the same text
     * for address and shortAddress.
     */
    private suspend fun addFavorite(
        title: String,
        address: String,
        location: Coordinates,
        fullName: String,
        houseNumber: String?,
        houseUnit: String?,
        phoneNumber: PhoneNumber,
    ) {
        // Any throwable from the use case is caught and turned into a Fail state instead of
        // escaping the coroutine.
        runCatching {
            addPeykFavorite.execute(
                PeykSmartLocation(
                    0,
                    title,
                    Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    null,
                    fullName,
                    houseNumber,
                    houseUnit,
                    phoneNumber
                )
            )
        }.onSuccess {
            // The button is hidden and the returned Favorite is kept in Success.
            applyState { state ->
                state.copy(
                    showAddToFavoriteButton = false,
                    addFavoriteState = Success(it)
                )
            }
            // Switching the cache to Favorite lets the observer started in init load the new
            // favorite's id and keep the add button hidden.
            updateCachedPeykReceiverInfo.execute(PersonInfoSource.Favorite(it))

        }.onFailure {
            // Keeps both the throwable and its parsed form. The Fail stays until
            // addFavoriteErrorShown or resetAddToFavoriteState clears it.
            applyState { state ->
                state.copy(addFavoriteState = Fail(it, errorParser.parse(it)))
            }
        }
    }

    /**
     * The id parameter selects which receiver the use case writes to. The info's own id is taken
     * from the state and may be null.
     */
    fun saveReceiverInfo(
        name: String,
        address: String,
        location: Coordinates,
        phoneNumber: PhoneNumber,
        houseNumber: String?,
        houseUnit: String?,
        id: Int
    ) {
        // Saved receivers are always built as Filled.
        val shortInfo = StatedPersonInfo(
            PeykPersonInfo(
                id = currentState.id,
                name = name,
                place = Place(address = address, shortAddress = address, location = location),
                phoneNumber = phoneNumber,
                houseNumber = houseNumber,
                houseUnit = houseUnit
            ), PeykPersonInfoState.Filled
        )
        addPeykReceiverInfo.execute(shortInfo, id)
    }

    private fun cachingForm() {
        // The fields are read inside the coroutine, so the snapshot reflects the state when the
        // coroutine runs, not when cachingForm was called.
        launch {
            val name = currentState.name.data
            val place = currentState.place.data
            val phoneNumber = currentState.phoneNumber.data
            val houseNumber = currentState.houseNumber.data
            val houseUnit = currentState.houseUnit.data
            val title = currentState.title.data
            val id = currentState.id
            // This is always written as a Contact, even while the form shows a favorite, so the
            // next observer update sets showAddToFavoriteButton back to true.
            updateCachedPeykReceiverInfo.execute(
                PersonInfoSource.Contact(
                    CachedPersonInfo(
                        id = id,
                        title = title,
                        name = name,
                        place = place,
                        phoneNumber = phoneNumber,
                        houseNumber = houseNumber,
                        houseUnit = houseUnit
                    )
                )
            )
        }
    }

    /**
     * The caller checked isInfoValidToAddFavorite before launching, so the orEmpty, empty
     * PhoneNumber and zero Coordinates fallbacks only satisfy the non-null parameters. A favorite
     * is added when the cached source is a Contact and edited when it is a Favorite; any other
     * source returns the request state to idle.
     */
    private suspend fun determineAddFavoriteOrEditFavorite() {
        val name = currentState.name.data.orEmpty()
        val title = currentState.title.data.orEmpty()
        val phoneNumber = currentState.phoneNumber.data ?: PhoneNumber("")
        val address = currentState.place.data?.address.orEmpty()
        val houseNumber = currentState.houseNumber.data
        val houseUnit = currentState.houseUnit.data
        val location = currentState.place.data?.location ?: Coordinates(0.0, 0.0)
        // Reads the cache's current value once instead of collecting, so the branch depends on the
        // source at the moment the request runs.
        val receiverInfo = getCachedReceiverInfo.execute().value
        if (receiverInfo is PersonInfoSource.Contact) {
            addFavorite(
                title, address, location, name, houseNumber, houseUnit, phoneNumber
            )
        } else if (receiverInfo is PersonInfoSource.Favorite) {
            editFavorite(
                receiverInfo.smartLocation.id, title, address, location, name, houseNumber, houseUnit, phoneNumber
            )
        } else {
            // With a null source or any other kind, Loading is dropped back to IdleState so the
            // guard in attemptToAddFavoriteUsingTitle does not block later taps.
            applyState { it.copy(addFavoriteState = IdleState) }
        }
    }

    /**
     * Same request shape as addFavorite but keeps the existing favorite id. The cache is not
     * rewritten on success.
     */
    private suspend fun editFavorite(
        id: Int,
        title: String,
        address: String,
        location: Coordinates,
        fullName: String,
        houseNumber: String?,
        houseUnit: String?,
        phoneNumber: PhoneNumber,
    ) {
        runCatching {
            editPeykFavorite.execute(
                PeykSmartLocation(
                    id,
                    title,
                    Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    null,
                    fullName,
                    houseNumber,
                    houseUnit,
                    phoneNumber
                )
            )
        }.onSuccess {
            applyState { state ->
                state.copy(
                    showAddToFavoriteButton = false,
                    addFavoriteState = Success(it)
                )
            }
        }.onFailure {
            applyState { state ->
                state.copy(addFavoriteState = Fail(it, errorParser.parse(it)))
            }
        }
    }

    /**
     * Mirrors saveReceiverInfo but calls the edit use case for the receiver at id. The info's id
     * again comes from the state.
     */
    private fun editReceiverInfoRequest(
        name: String,
        address: String,
        location: Coordinates,
        phoneNumber: PhoneNumber,
        houseNumber: String?,
        houseUnit: String?,
        id: Int
    ) {
        val shortInfo = StatedPersonInfo(
            PeykPersonInfo(
                id = currentState.id,
                name = name,
                place = Place(address = address, shortAddress = address, location = location),
                phoneNumber = phoneNumber,
                houseNumber = houseNumber,
                houseUnit = houseUnit
            ), PeykPersonInfoState.Filled
        )
        editPeykReceiverInfo.execute(shortInfo, id)
    }


    /**
     * True after the observer sees a Favorite, whose id is copied into the state, or a Contact
     * whose cached id is not null.
     */
    fun hasFavoriteId() = currentState.id != null

    private fun observeReceiverInfo() {
        launch {
            // A Favorite source hides the add-to-favorite button and a Contact source shows it;
            // null and other sources leave the state untouched.
            collectSafely(getCachedReceiverInfo.execute()) { personInfo ->
                personInfo?.let {
                    // Each branch overwrites all form fields and id, including with nulls. Values
                    // typed in the meantime are replaced by whatever the cache emits.
                    when (personInfo) {
                        is PersonInfoSource.Favorite -> {
                            val smartLocation = personInfo.smartLocation
                            // A favorite also supplies the title, so
                            // attemptToAddFavoriteUsingTitle can edit it without retyping.
                            applyState { state ->
                                state.copy(
                                    name = state.name.updateData(smartLocation.fullName),
                                    phoneNumber = state.phoneNumber.updateData(smartLocation.phoneNumber),
                                    place = state.place.updateData(smartLocation.place),
                                    houseNumber = state.houseNumber.updateData(smartLocation.houseNumber),
                                    houseUnit = state.houseUnit.updateData(smartLocation.houseUnit),
                                    id = smartLocation.id,
                                    showAddToFavoriteButton = false,
                                    title = state.title.updateData(smartLocation.title)
                                )
                            }
                        }
                        is PersonInfoSource.Contact -> {
                            val cachedPersonInfo = personInfo.cachedPersonInfo
                            // The button is shown for any Contact, even one with a non-null id.
                            applyState { state ->
                                state.copy(
                                    name = state.name.updateData(cachedPersonInfo.name),
                                    phoneNumber = state.phoneNumber.updateData(cachedPersonInfo.phoneNumber),
                                    place = state.place.updateData(cachedPersonInfo.place),
                                    houseNumber = state.houseNumber.updateData(
                                        cachedPersonInfo.houseNumber),
                                    houseUnit = state.houseUnit.updateData(
                                        cachedPersonInfo.houseUnit),
                                    id = cachedPersonInfo.id,
                                    showAddToFavoriteButton = true,
                                    title = state.title.updateData(cachedPersonInfo.title)
                                )
                            }
                        }
                        else -> {
                            // No need to do anything here
                        }
                    }
                }
            }
        }
    }

    fun nameUpdated(name: String) {
        applyState {
            it.copy(name = it.name.updateData(name))
        }
        cachingForm()
    }

    fun phoneNumberUpdated(phoneNumber: String) {
        // Normalizes typed input: "+98" becomes "0", spaces go through
        // removeSpace, then every character other than digits and '+' is dropped.
        // Example: "+989123456789" becomes "09123456789", and "0912-345" gives "0912345". The
        // replace hits every "+98", not only a prefix.
        val correctNumber = phoneNumber.replace("+98", "0").removeSpace()
            .filter { char -> char.isDigit() || char == '+' }
        // After normalization the value is cut to 11 characters. For example "+98 912 345 678 9"
        // gives "09123456789", and "0912345678901" gives "09123456789".
        applyState {
            it.copy(
                phoneNumber = it.phoneNumber.updateData(
                    PhoneNumber(correctNumber.take(11))
                )
            )
        }
        cachingForm()
    }

    /**
     * Values are read before validation, with empty fallbacks, but they are used only when the
     * form is valid. Returns true when the receiver was written and false when only error marks
     * were applied.
     */
    fun requestSubmit(id: Int): Boolean {
        val name = currentState.name.data.orEmpty()
        val phoneNumber = currentState.phoneNumber.data ?: PhoneNumber("")
        val address = currentState.place.data?.address.orEmpty()
        val houseNumber = currentState.houseNumber.data
        val houseUnit = currentState.houseUnit.data
        val location = currentState.place.data?.location ?: Coordinates(0.0, 0.0)

        if (currentState.isFormValid().also { isFormValid ->
                if (isFormValid) {
                    // A null lookup result, or a receiver that is not in Editing, leads to a save.
                    // So does id -1, even when the lookup reports Editing.
                    val receiverState = getPeykReceiverInfo.execute(id)?.value?.state
                    // Example: id 2 whose stored state is Editing goes to editReceiverInfoRequest.
                    // The same id with a Filled state, or id -1, goes to saveReceiverInfo.
                    if (receiverState == PeykPersonInfoState.Editing && id != -1) {
                        editReceiverInfoRequest(
                            name = name,
                            address = address,
                            location = location,
                            phoneNumber = phoneNumber,
                            houseNumber = houseNumber,
                            houseUnit = houseUnit,
                            id = id
                        )
                    } else {
                        saveReceiverInfo(
                            name = name,
                            address = address,
                            location = location,
                            phoneNumber = phoneNumber,
                            houseNumber = houseNumber,
                            houseUnit = houseUnit,
                            id = id
                        )
                    }
                    // Runs after either branch, so the receiver at id ends up Filled whichever
                    // path wrote it.
                    editReceiverState.execute(PeykPersonInfoState.Filled, id)
                }
            }
        ) {
            return true
        }
        // Reached only when the form is invalid. It marks name, phone and place so their errors
        // can show, and nothing is written.
        applyState {
            it.copy(
                name = currentState.name.validate(),
                phoneNumber = currentState.phoneNumber.validate(),
                place = currentState.place.validate()
            )
        }
        return false
    }

    fun resetAddToFavoriteState() {
        // Also hides the add button, unlike addFavoriteErrorShown, which only clears a Fail.
        applyState {
            it.copy(showAddToFavoriteButton = false, addFavoriteState = IdleState)
        }
    }

    fun titleUpdated(title: String) {
        applyState {
            it.copy(title = it.title.updateData(title))
        }
        cachingForm()
    }

    fun houseNumberUpdated(houseNumber: String) {
        applyState {
            // Empty input is stored as null, so a cleared field is cached and submitted as null
            // instead of "".
            it.copy(houseNumber = it.houseNumber.updateData(houseNumber.ifEmpty { null }))
        }
        cachingForm()
    }

    fun houseUnitUpdated(houseUnit: String) {
        applyState {
            it.copy(houseUnit = it.houseUnit.updateData(houseUnit.ifEmpty { null }))
        }
        cachingForm()
    }

    /**
     * Each ComposeState pairs a value with its validation. houseNumber and houseUnit get no
     * validator and never block submit.
     */
    data class State(
        val name: ComposeState<String> = ComposeState(),
        val phoneNumber: ComposeState<PhoneNumber> = ComposeState(),
        val place: ComposeState<Place> = ComposeState(),
        val houseNumber: ComposeState<String?> = ComposeState(),
        val houseUnit: ComposeState<String?> = ComposeState(),
        val id: Int? = null,
        val showAddToFavoriteButton: Boolean = false,
        val title: ComposeState<String> = ComposeState(),
        val addFavoriteState: Resource<Favorite> = IdleState,
    ) {
        /**
         * A data class runs init on every copy(), so the validators are attached again to
         * whichever ComposeState instances the new State holds after each applyState.
         */
        init {
            name.setValidation { name.data?.isNotEmpty() == true }
            // The phone is valid only when a value is present and its match() returns true. A
            // missing number counts as invalid.
            phoneNumber.setValidation { phoneNumber.data?.match() ?: false }
            // Place validity depends on shortAddress, which addressUpdated keeps equal to the
            // typed address, so an empty address fails.
            place.setValidation { place.data?.shortAddress?.isNotEmpty() == true }
            title.setValidation { title.data?.isNotEmpty() == true }
        }

        fun isFormValid() = name.isValid() && phoneNumber.isValid() && place.isValid()
        /**
         * Adding a favorite needs the receiver form plus a title. Submitting a receiver needs only
         * isFormValid.
         */
        fun isInfoValidToAddFavorite() = isFormValid() && isTitleValid()
        fun isTitleValid() = title.isValid()
    }
}
