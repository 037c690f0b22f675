/*
 * Drives an add-favorite screen through one FavoriteViewState with two Resource fields:
 * addingFavorite tracks the save, and needsDuplicateConfirmation holds a location waiting for the
 * user's choice. addFavorite builds a SmartLocation and looks for an existing favorite with the
 * same non-star icon. If there is no clash it saves the location; otherwise it parks it and asks
 * for confirmation. duplicateConfirmationCompleted then either removes the old favorite and saves
 * the parked one, or drops it. Both steps share the cachedSmartLocation and
 * previousDuplicateFavorite fields, so confirmation must follow an addFavorite call that found a
 * duplicate.
 */
package favorite5

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import favorite.regular.AddFavorite
import favorite4.FavoriteListUseCase
import app.favorite4.RemoveFavoriteUseCase
import favorite5.AddFavoriteViewModel.FavoriteViewState
import kotlinx.coroutines.launch
import sms.clearErrors
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation

class AddFavoriteViewModel(

    private val getFavorites: FavoriteListUseCase<Favorite>,
    private val addFavorite: AddFavorite,
    private val removeFavorite: RemoveFavoriteUseCase<Int>,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<FavoriteViewState>(FavoriteViewState(), coroutineDispatcherProvider) {

    /**
     * Written by every addFavorite call and read again by duplicateConfirmationCompleted; being
     * lateinit, reading it before any addFavorite throws.
     */
    private lateinit var cachedSmartLocation: SmartLocation

    /**
     * Set only when a clashing icon is found; its id is what gets removed on a confirmed replace.
     */
    private lateinit var previousDuplicateFavorite: Favorite

    fun addFavorite(
        location: LatLng,
        title: String,
        address: String?,
        smartLocationType: SmartLocationType,
        icon: Int
    ) = launch {
        // Loading marks an add in progress, so a repeated call while one runs is ignored.
        if (currentState.addingFavorite == Loading) return@launch
        applyState {
            copy(addingFavorite = Loading)
        }
        // The id is 0, and the address fills both Place text fields, with null replaced in each.
        cachedSmartLocation = SmartLocation(
            0,
            Place(address ?: "", address ?: "", location.toLocation()),
            title,
            smartLocationType,
            icon
        )
        // Catches failures from the favorites lookup; failures of the save itself are handled
        // inside addFavoriteInternal's own coroutine.
        val addFavoriteError = execute {
            // any icon other than the star may belong to only one favorite
            val duplicateFavorite =
                getFavorites
                    .execute(false, this@launch)
                    .find {
                        // For example, an existing favorite with icon 3 and a new icon 3 (not the
                        // star) count as a duplicate, while two star icons never match.
                        it.iconId == icon && it.iconId != SmartLocationIcon.STAR.id
                    }
            if (duplicateFavorite != null) {
                previousDuplicateFavorite = duplicateFavorite
                setDuplicateFavorite(cachedSmartLocation)
                // Back to idle so the Loading guard won't block later calls while the screen waits
                // on needsDuplicateConfirmation.
                applyState { copy(addingFavorite = IdleState) }
            } else
                addFavoriteInternal(cachedSmartLocation)

        }

        addFavoriteError.onFailure { e ->
            e.printStackTrace()
            applyState { copy(addingFavorite = Fail(e, errorParser.parse(e))) }
        }
    }

    /**
     * call this method whenever you are done with a duplicate favorite confirmation handling
     *
     * @param shouldReplace if true, then old favorite will be removed and new favorite will be added
     */
    fun duplicateConfirmationCompleted(shouldReplace: Boolean) {
        applyState {
            // Loading is set before branching, and the decline branch resets it.
            copy(addingFavorite = Loading, needsDuplicateConfirmation = IdleState)
        }
        if (shouldReplace) {
            launch {
                execute {
                    removeFavorite.execute(previousDuplicateFavorite.id, this@launch)

                    // Runs only after removal returns, so if the removal fails, nothing is added
                    // and Fail is reported.
                    addFavoriteInternal(cachedSmartLocation)

                }.onFailure { e ->
                    e.printStackTrace()
                    applyState {
                        copy(addingFavorite = Fail(e, errorParser.parse(e)))
                    }
                }
            }

        } else {
            applyState { copy(addingFavorite = IdleState, needsDuplicateConfirmation = IdleState) }
        }
    }

    /**
     * Launches separately, so the result always lands in addingFavorite as Success(added) or Fail
     * rather than in the caller's handler.
     */
    private fun addFavoriteInternal(smartLocation: SmartLocation) {
        launch {
            execute { addFavorite.execute(smartLocation) }.onSuccess { added ->
                applyState { copy(addingFavorite = Success(added)) }
            }
                .onFailure { e ->
                    e.printStackTrace()
                    applyState { copy(addingFavorite = Fail(e, errorParser.parse(e))) }
                }
        }
    }

    /**
     * Strips errors from both resources so a Fail is not shown again.
     */
    fun errorsCleared() {
        applyState {
            copy(
                addingFavorite = addingFavorite.clearErrors(),
                needsDuplicateConfirmation = needsDuplicateConfirmation.clearErrors()
            )
        }
    }

    fun setDuplicateFavorite(duplicate: Favorite) {
        applyState {
            copy(needsDuplicateConfirmation = Success(duplicate))
        }
    }

    /**
     * Both fields start idle.
     */
    data class FavoriteViewState(
        val addingFavorite: Resource<Favorite> = IdleState,
        val needsDuplicateConfirmation: Resource<Favorite> = IdleState
    )
}
