/*
 * Holds a sender form (name, phone number, place, house number and unit, plus a title for saving
 * it as a favorite), checks it, and keeps it in step with a cached person-info entry. On creation
 * two coroutines start: one copies the profile stream into State.profile, and the other fills the
 * form from each cached Favorite or Contact emission. Every field edit goes through applyState and
 * then writes the whole form back to the cache as a Contact. requestSubmit passes a valid form to
 * the ride history repository. attemptToAddFavoriteUsingTitle sends an add or an edit request,
 * chosen by the cached entry, and reports progress in addFavoriteState.
 */
package app.velleren.receivers

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import phone.PhoneNumber
import app.profile.ProfileSource
import app.state.ComposeState
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.state.updateData
import app.state.validate
import app.fenbenix.InitialStateViewModel
import text.removeSpace
import delivery.PeykPersonInfoState
import kotlinx.coroutines.launch
import peyk.favorite.usecase.AddPeykFavoriteUseCase
import peyk.favorite.usecase.EditPeykFavoriteUseCase
import peyk.sender.GetCachedPersonInfoUseCase
import person.info.CachedPersonInfo
import person.info.UpdateCachedPersonInfoUseCase
import person.info.PeykPersonInfo
import person.info.PersonInfoSource
import person.info.RideHistoryRepository
import person.info.StatedPersonInfo
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * The initial State is the all-default one, so the form starts empty with id null, which means no
 * favorite is being edited.
 */
class PeykSenderViewModel(
    private val getCachedInfo: GetCachedPersonInfoUseCase,
    private val updateCachedInfo: UpdateCachedPersonInfoUseCase,
    private val updateSenderInfo: RideHistoryRepository,
    private val addPeykFavorite: AddPeykFavoriteUseCase,
    private val editPeykFavorite: EditPeykFavoriteUseCase,
    private val errorParser: DefaultErrorParser,
    private val inMemoryProfileStreamUseCase: ProfileSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    InitialStateViewModel<PeykSenderViewModel.State>(
        PeykSenderViewModel.State(),
        coroutineDispatcherProvider
    ) {

    /**
     * An immutable form snapshot. houseNumber and houseUnit have no validation and never count
     * toward validity.
     */
    data class State(
        val name: ComposeState<String> = ComposeState(),
        val phoneNumber: ComposeState<PhoneNumber> = ComposeState(),
        val place: ComposeState<Place> = ComposeState(),
        val houseNumber: ComposeState<String> = ComposeState(),
        val houseUnit: ComposeState<String> = ComposeState(),
        val id: Int? = null,
        val showAddToFavoriteButton: Boolean = false,
        val title: ComposeState<String> = ComposeState(),
        val addFavoriteState: Resource<Favorite> = IdleState,
        val profile: Profile? = null
    ) {
        /**
         * Each State construction, including every copy(), re-runs this block. The checks are
         * therefore set again on whichever ComposeState objects the new instance holds, and they
         * read this instance's fields.
         */
        init {
            name.setValidation {
                !name.data.isNullOrEmpty()
            }

            phoneNumber.setValidation {
                // A null phone number counts as invalid instead of throwing.
                phoneNumber.data?.match() ?: false
            }

            place.setValidation {
                // A null place or a null or empty shortAddress both fail. When place is null,
                // isNullOrEmpty sees null and returns true, which is negated to false.
                !place.data?.shortAddress.isNullOrEmpty()
            }

            title.setValidation {
                !title.data.isNullOrEmpty()
            }
        }

        /**
         * Title is left out, so a form can be submitted without a title. Only the favorite path
         * also needs one.
         */
        fun isFormValid(): Boolean {
            return name.isValid() &&
                phoneNumber.isValid() &&
                place.isValid()
        }

        fun isTitleValid(): Boolean {
            return title.isValid()
        }

        /**
         * Used for the favorite request: the three form fields plus a non-empty title.
         */
        fun isInfoValidToAddFavorite(): Boolean {
            return isFormValid() && isTitleValid()
        }
    }

    init {
        observeProfileInfo()
        observePersonalInfo()
    }

    /**
     * A non-null id comes only from the cache, either a Favorite's smartLocation.id or a Contact's
     * cached id.
     */
    fun isEditingFavorite() = currentState.id != null

    /**
     * Overwrites the cached entry with a Contact that keeps only the current place. Id, title,
     * name, phone and house details are dropped. Nothing is written when no favorite is being
     * edited.
     */
    fun clearFavoriteCache() {
        if (isEditingFavorite()) {
            updateCachedInfo.execute(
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
     * Null cache emissions are skipped. A Favorite fills the form and hides the add-to-favorite
     * button, while a Contact fills it and shows the button.
     */
    private fun observePersonalInfo() {
        launch {
            // The profile's name and phone number are the fallback for a cached contact without them
            val fullName = currentState.profile?.let {
                // Missing name parts become empty strings. A profile with both names null still
                // yields " ", which passes the non-empty name check.
                it.firstName.orEmpty() + " " + it.lastName.orEmpty()
            }
            // The fallback values are read once when this coroutine starts, not on each cache
            // emission. For example, "+98 912 345 6789" becomes "0" + "912 345 6789" and then goes
            // through removeSpace. With no profile the fallback is PhoneNumber("").
            val phoneNumber = currentState.profile?.phoneNumber?.replace("+98", "0")?.removeSpace()?.let {
                PhoneNumber(it)
            } ?: PhoneNumber("")

            getCachedInfo.execute().collect {
                it?.let {
                    when (it) {
                        is PersonInfoSource.Favorite -> {
                            applyState { _ ->
                                val smartLocation = it.smartLocation
                                copy(
                                    name = name.updateData(smartLocation.fullName),
                                    phoneNumber = this.phoneNumber.updateData(smartLocation.phoneNumber),
                                    place = place.updateData(smartLocation.place),
                                    houseNumber = houseNumber.updateData(smartLocation.houseNumber),
                                    houseUnit = houseUnit.updateData(smartLocation.houseUnit),
                                    id = smartLocation.id,
                                    showAddToFavoriteButton = false,
                                    title = title.updateData(smartLocation.title)
                                )
                            }
                        }
                        is PersonInfoSource.Contact -> {
                            applyState { _ ->
                                val cached = it.cachedPersonInfo
                                copy(
                                    name = name.updateData(cached.name ?: fullName),
                                    phoneNumber = this.phoneNumber.updateData(cached.phoneNumber ?: phoneNumber),
                                    place = place.updateData(cached.place),
                                    houseNumber = houseNumber.updateData(cached.houseNumber),
                                    houseUnit = houseUnit.updateData(cached.houseUnit),
                                    id = cached.id,
                                    showAddToFavoriteButton = true,
                                    title = title.updateData(cached.title)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Launched before observePersonalInfo in init. Each profile emission replaces State.profile
     * and leaves the other fields untouched.
     */
    private fun observeProfileInfo() {
        launch {
            inMemoryProfileStreamUseCase.profileStream().collect {
                applyState { _ ->
                    copy(profile = it)
                }
            }
        }
    }

    /**
     * The address text is used as both address and shortAddress of the new Place. The entry is
     * tagged Filled and carries the current id.
     */
    fun saveSenderInfo(
        name: String,
        address: String,
        location: Coordinates,
        phoneNumber: PhoneNumber,
        houseNumber: String?,
        houseUnit: String?
    ) {
        updateSenderInfo.execute(
            StatedPersonInfo(
                personInfo = PeykPersonInfo(
                    id = currentState.id,
                    name = name,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    phoneNumber = phoneNumber,
                    houseNumber = houseNumber,
                    houseUnit = houseUnit
                ),
                state = PeykPersonInfoState.Filled
            )
        )
    }

    /**
     * Copies every form field, title and id included, into a Contact entry. This runs after each
     * field edit, so the cache mirrors the latest form.
     */
    fun cacheCurrentState() {
        val name = currentState.name.data
        val address = currentState.place.data
        val phoneNumber = currentState.phoneNumber.data
        val houseNumber = currentState.houseNumber.data
        val houseUnit = currentState.houseUnit.data
        val title = currentState.title.data
        val id = currentState.id

        val personInfo = CachedPersonInfo(
            id = id,
            title = title,
            name = name,
            place = address,
            phoneNumber = phoneNumber,
            houseNumber = houseNumber,
            houseUnit = houseUnit
        )

        updateCachedInfo.execute(PersonInfoSource.Contact(personInfo))
    }

    fun addFavoriteErrorShown() {
        // Only a failure is cleared, so a success or an in-flight Loading is left as it is.
        if (currentState.addFavoriteState is Fail) {
            applyState {
                copy(addFavoriteState = IdleState)
            }
        }
    }

    /**
     * The fallbacks ("" or Coordinates(0.0, 0.0)) only reach saveSenderInfo when the form is
     * valid. A valid place still may have a null location, and then (0.0, 0.0) is sent.
     */
    fun requestSubmit(): Boolean {
        val name = currentState.name.data ?: ""
        val phoneNumber = currentState.phoneNumber.data ?: PhoneNumber("")
        val address = currentState.place.data?.address ?: ""
        val houseNumber = currentState.houseNumber.data
        val houseUnit = currentState.houseUnit.data
        val location = currentState.place.data?.location ?: Coordinates(0.0, 0.0)

        if (currentState.isFormValid()) {
            saveSenderInfo(
                name = name,
                address = address,
                location = location,
                phoneNumber = phoneNumber,
                houseNumber = houseNumber,
                houseUnit = houseUnit
            )
            return true
        } else {
            // On failure each checked field is replaced with its validate() result so the form can
            // reflect the failed checks. Nothing is saved and false is returned.
            applyState {
                copy(
                    name = currentState.name.validate(),
                    phoneNumber = currentState.phoneNumber.validate(),
                    place = currentState.place.validate()
                )
            }
            return false
        }
    }

    /**
     * Clears any Success or Fail result and hides the add-to-favorite button in one state update.
     */
    fun resetAddToFavoriteState() {
        applyState {
            copy(
                addFavoriteState = IdleState,
                showAddToFavoriteButton = false
            )
        }
    }

    fun titleUpdated(title: String) {
        applyState {
            copy(title = this.title.updateData(title))
        }
        cacheCurrentState()
    }

    fun houseNumberUpdated(houseNumber: String) {
        applyState {
            // An empty input is stored as null, so clearing the field removes the value rather
            // than keeping "".
            copy(houseNumber = this.houseNumber.updateData(if (houseNumber.isEmpty()) null else houseNumber))
        }
        cacheCurrentState()
    }

    fun houseUnitUpdated(houseUnit: String) {
        applyState {
            copy(houseUnit = this.houseUnit.updateData(if (houseUnit.isEmpty()) null else houseUnit))
        }
        cacheCurrentState()
    }

    /**
     * Runs the same three field checks as requestSubmit, caches the form, and reports validity
     * without sending any request.
     */
    fun attemptToAddFavorite(): Boolean {
        applyState {
            copy(
                name = currentState.name.validate(),
                phoneNumber = currentState.phoneNumber.validate(),
                place = currentState.place.validate()
            )
        }
        cacheCurrentState()
        return currentState.isFormValid()
    }

    fun nameUpdated(name: String) {
        applyState {
            copy(name = this.name.updateData(name))
        }
        cacheCurrentState()
    }

    fun phoneNumberUpdated(phoneNumber: String) {
        // Keeps only digits and '+' signs, at most 11 characters
        val normalized = phoneNumber.replace("+98", "0").removeSpace().filter {
            it.isDigit() || it == '+'
        }.take(11)

        applyState {
            copy(phoneNumber = this.phoneNumber.updateData(PhoneNumber(normalized)))
        }
        cacheCurrentState()
    }

    /**
     * Only an existing place is changed. When place.data is null the copy yields null, so typing
     * an address alone does not create a Place.
     */
    fun addressUpdated(address: String) {
        applyState {
            copy(
                place = place.updateData(
                    place.data?.copy(
                        address = address,
                        shortAddress = address
                    )
                )
            )
        }
        cacheCurrentState()
    }

    /**
     * Id 0 is sent for a new favorite. On success the returned favorite becomes the cached entry
     * as a Favorite, and the add-to-favorite button is hidden. On failure the error is stored with
     * its parsed form.
     */
    suspend fun addFavorite(
        title: String,
        address: String,
        location: Coordinates,
        name: String,
        houseNumber: String?,
        houseUnit: String?,
        phoneNumber: PhoneNumber
    ) {
        runCatching {
            addPeykFavorite.execute(
                PeykSmartLocation(
                    id = 0,
                    title = title,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    requesterId = null,
                    fullName = name,
                    houseNumber = houseNumber,
                    houseUnit = houseUnit,
                    phoneNumber = phoneNumber
                )
            )
        }.onSuccess {
            applyState { _ ->
                copy(addFavoriteState = Success(it), showAddToFavoriteButton = false)
            }
            updateCachedInfo.execute(PersonInfoSource.Favorite(it))
        }.onFailure {
            applyState { _ ->
                copy(addFavoriteState = Fail(it, errorParser.parse(it)))
            }
        }
    }

    fun attemptToAddFavoriteUsingTitle() {
        // Loading marks a request in flight; returning here stops a second tap from sending a
        // duplicate.
        if (currentState.addFavoriteState is Loading) {
            return
        }

        // A missing title is marked on the form and stops here. Invalid name, phone or place stop
        // at the next check without being marked.
        if (!currentState.isTitleValid()) {
            applyState {
                copy(title = currentState.title.validate())
            }
            return
        }
        if (!currentState.isInfoValidToAddFavorite()) {
            return
        }
        // Values are read before Loading is set and the coroutine starts, so the request uses the
        // form as it was at the tap.
        val name = currentState.name.data ?: ""
        val title = currentState.title.data ?: ""
        val phoneNumber = currentState.phoneNumber.data ?: PhoneNumber("")
        val address = currentState.place.data?.address ?: ""
        val houseNumber = currentState.houseNumber.data
        val houseUnit = currentState.houseUnit.data
        val location = currentState.place.data?.location ?: Coordinates(0.0, 0.0)
        applyState {
            copy(addFavoriteState = Loading)
        }
        launch {
            // If the cache currently holds null, the Loading state set above is reset to Idle and
            // no request is sent.
            getCachedInfo.execute().value?.let {
                // A Contact in the cache sends an add request and a Favorite sends an edit
                // request for its id.
                if (it is PersonInfoSource.Favorite) {
                    editFavorite(
                        id = it.smartLocation.id,
                        title = title,
                        address = address,
                        location = location,
                        name = name,
                        houseNumber = houseNumber,
                        houseUnit = houseUnit,
                        phoneNumber = phoneNumber
                    )
                } else if (it is PersonInfoSource.Contact) {
                    addFavorite(
                        title = title,
                        address = address,
                        location = location,
                        name = name,
                        houseNumber = houseNumber,
                        houseUnit = houseUnit,
                        phoneNumber = phoneNumber
                    )
                }
            } ?: applyState { copy(addFavoriteState = IdleState) }
        }
    }

    /**
     * Same request shape as addFavorite but with the cached favorite's id. Success and failure
     * update addFavoriteState and the cache in the same way as addFavorite.
     */
    suspend fun editFavorite(
        id: Int,
        title: String,
        address: String,
        location: Coordinates,
        name: String,
        houseNumber: String?,
        houseUnit: String?,
        phoneNumber: PhoneNumber
    ) {
        runCatching {
            editPeykFavorite.execute(
                PeykSmartLocation(
                    id = id,
                    title = title,
                    place = Place(
                        address = address,
                        shortAddress = address,
                        location = location
                    ),
                    requesterId = null,
                    fullName = name,
                    houseNumber = houseNumber,
                    houseUnit = houseUnit,
                    phoneNumber = phoneNumber
                )
            )
        }.onFailure {
            applyState { _ ->
                copy(addFavoriteState = Fail(it, errorParser.parse(it)))
            }
        }.onSuccess {
            applyState { _ ->
                copy(addFavoriteState = Success(it), showAddToFavoriteButton = false)
            }
            updateCachedInfo.execute(PersonInfoSource.Favorite(it))
        }
    }
}
