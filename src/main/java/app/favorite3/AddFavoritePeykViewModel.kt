/*
 * Backs a form for saving a favorite location with contact details. Each setter derives a new
 * State from the current one through applyState, and State attaches validation rules to its field
 * wrappers. attemptRequestTitleForFavorite checks the name, phone and place first. addFavorite
 * then also requires a title and sends the favorite to the use case on the IO dispatcher. The
 * request outcome is kept in addFavoriteState as Loading, Success or Fail, which the error helpers
 * reset along with the field errors.
 */
package app.favorite3

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.ComposeState
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.state.clearError
import app.state.updateData
import app.state.validate
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phone.PhoneNumber
import peyk.favorite.usecase.AddPeykFavoriteUseCase
import sms.clearErrors
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.domain.entity.Place

class AddFavoritePeykViewModel(
        private val addPeykFavorite: AddPeykFavoriteUseCase,
        private val errorParser: DefaultErrorParser,
        coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<AddFavoritePeykViewModel.State>(initialState = State(), dispatcherProvider = coroutineDispatcherProvider) {

    /**
     * Each setter replaces only its own field through updateData and leaves the rest of State
     * unchanged.
     */
    fun titleUpdated(s: String?) = applyState { copy(title = updateData(title, s)) }
    fun fullNameUpdated(s: String?) = applyState { copy(fullName = updateData(fullName, s)) }
    fun phoneNumberUpdated(phoneNumber: String) = applyState {
        copy(
                // Keep only digits and '+', at most 11 characters
                phoneNumber = updateData(this.phoneNumber, PhoneNumber(phoneNumber.filter {
                    // Other characters are dropped, so "0912 345" gives "0912345"; a
                    // 13-character "+989121234567" is cut to "+9891212345".
                    it.isDigit() || it == '+'
                }.take(11)))
        )
    }

    fun placeUpdated(place: Place?) = applyState {
        copy(place = updateData(this.place, data = place))
    }

    fun addressUpdated(shortAddress: String) = applyState {
        // With no place chosen yet, place.data is null, so the short address is dropped and
        // updateData gets null rather than a new Place.
        copy(place = updateData(this.place, data = place.data?.copy(shortAddress = shortAddress)))
    }

    fun houseNumberUpdated(s: String?) = applyState { copy(houseNumber = updateData(houseNumber, s)) }
    fun houseUnitUpdated(s: String?) = applyState { copy(houseUnit = updateData(houseUnit, s)) }

    /**
     * Only a Fail result is reset to IdleState, so a running request (Loading) or a stored Success
     * is never hidden by this call.
     */
    fun addFavoriteErrorShown() = currentState.run {
        if (addFavoriteState is Fail<*>) {
            applyState { copy(addFavoriteState = IdleState) }
        }
    }

    /**
     * Building a new State reruns its init block, so the fresh fields get their validation rules
     * again.
     */
    fun resetState() = applyState { State() }


    /**
     * Checks only the name, phone and place, leaving the title to addFavorite, and returns whether
     * those three already pass.
     */
    fun attemptRequestTitleForFavorite(): Boolean {
        if (currentState.isFormValid()) return true
        // Runs validate on the three fields so their error state shows which one fails; the title
        // field is not touched.
        applyState {
            copy(
                    fullName = currentState.fullName.validate(),
                    phoneNumber = currentState.phoneNumber.validate(),
                    place = currentState.place.validate()
            )
        }
        return false
    }

    fun addFavorite() {
        currentState.run {
            // Loading marks a request in flight, so a second call while one is running does
            // nothing and cannot send a duplicate favorite.
            if (addFavoriteState is Loading) {
                return@run
            }
            // Only the title is marked here. If the title is valid but the rest of the form is
            // not, the call returns below without marking anything and leaves those errors to
            // attemptRequestTitleForFavorite.
            if (!currentState.isTitleValid()) {
                applyState { copy(title = currentState.title.validate()) }
                return@run
            }
            if (!currentState.isFavoriteValid()) {
                return@run
            }


            // Each ?: return@run turns a nullable field into a non-null value, and a null ends the
            // call without sending a request.
            val _title = title.data ?: return@run
            val _fullName = fullName.data ?: return@run
            val _phoneNumber = phoneNumber.data ?: return@run
            val _place = place.data ?: return@run

            // The four required values are captured before launching, while the optional house
            // number and unit are read from currentState when the request is built and may be
            // null.
            launch {
                applyState { copy(addFavoriteState = Loading) }
                // runCatching turns any exception from the use case or the dispatcher switch into
                // onFailure, where it is stored as Fail together with errorParser's parsed form.
                runCatching {
                    withContext(ioDispatcher()) {
                        addPeykFavorite.execute(
                                PeykSmartLocation(
                                        0,
                                        _title,
                                        _place,
                                        null,
                                        _fullName,
                                        currentState.houseNumber.data,
                                        currentState.houseUnit.data,
                                        _phoneNumber,
                                        null
                                )
                        )
                    }
                }.fold(
                        onSuccess = { result -> applyState { copy(addFavoriteState = Success(result)) } },
                        onFailure = { e -> applyState { copy(addFavoriteState = Fail(e, errorParser.parse(e))) } }
                )
            }
        }
    }

    fun clearTitleError() = applyState {
        copy(title = clearError(title))
    }

    /**
     * Clears errors on all six fields and on the request result in a single state update.
     */
    fun clearErrors() = applyState {
        copy(
                title = clearError(title),
                fullName = clearError(fullName),
                phoneNumber = clearError(phoneNumber),
                place = clearError(place),
                houseNumber = clearError(houseNumber),
                houseUnit = clearError(houseUnit),
                addFavoriteState = addFavoriteState.clearErrors()
        )
    }

    /**
     * Every field starts as an empty ComposeState and the request starts as IdleState, which is
     * what resetState restores.
     */
    data class State(
            val title: ComposeState<String> = ComposeState(),
            val fullName: ComposeState<String> = ComposeState(),
            val phoneNumber: ComposeState<PhoneNumber> = ComposeState(),
            val place: ComposeState<Place> = ComposeState(),
            val houseNumber: ComposeState<String> = ComposeState(),
            val houseUnit: ComposeState<String> = ComposeState(),
            val addFavoriteState: Resource<Favorite> = IdleState
    ) {
        /**
         * The title is left out so the form can pass before a title is asked for.
         */
        fun isFormValid() = fullName.isValid() &&
                phoneNumber.isValid() &&
                place.isValid()

        fun isTitleValid() = title.isValid()

        fun isFavoriteValid() = isFormValid() && isTitleValid()

        /**
         * Runs on every construction, including each copy, so each new State binds its rules to
         * its own field objects.
         */
        init {
            // Elvis binds tighter than >, so a null name counts as length 0, "A" fails, and "Al"
            // passes.
            fullName.setValidation { fullName.data?.length ?: 0 > 1 }
            phoneNumber.setValidation {
                phoneNumber.data?.match() ?: false
            }
            // A null place or address counts as length 0, so the short address needs at least 6
            // characters.
            place.setValidation { place.data?.shortAddress?.length ?: 0 > 5 }
            // The title needs at least 3 characters, so "Ho" fails and "Home" passes.
            title.setValidation { title.data?.length ?: 0 > 2 }
        }
    }
}
