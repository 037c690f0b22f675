/*
 * Drives a delivery request's sender and receiver forms. Each click or pin move reads the current
 * sender or receiver list through the injected use cases, then writes back a new state, a new list
 * or a cached draft. On creation it starts collecting the sender and receiver flows, and the two
 * collectors copy only the states into senderState and receiverState for the screen. The draft
 * caches hold what a form shows while it is open: stored details with a usable id are cached as a
 * favourite, and others as a contact. Several actions cache the first receiver before deleting all
 * receivers, so the order of calls in those helpers matters.
 */
package app.resources7

import app.flow.CoroutineDispatcherProvider
import delivery.PeykPersonInfoState
import kotlinx.coroutines.launch
import app.viewmodel.BaseStatefulViewModel
import person.info.CachedPersonInfo
import person.info.UpdateCachedPersonInfoUseCase
import person.info.ClearInfoAction
import person.info.GetSenderInfo
import person.info.PeykPersonInfo
import person.info.PersonInfoSource
import person.info.SetPeykStateAction
import person.info.StatedPersonInfo
import androidx.lifecycle.MutableLiveData
import app.receiver.AddReceiverUseCase
import app.receiver.ClearCachedReceiverInfoUseCase
import app.receiver.RemoveAllReceiversUseCase
import app.receiver.EditReceiverStateUseCase
import app.receiver.GetIndexedReceiverUseCase
import usecase.GetReceiverInfo
import usecase.RideNotifier
import taxi.tap30.PeykSmartLocation
import peyk.sender.GetCachedPersonInfoUseCase
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class PeykRequestFlowViewModel(
    private val deleteAllPeykReceivers: RemoveAllReceiversUseCase,
    private val getSenderInfo: GetSenderInfo,
    private val getReceiverInfo: GetIndexedReceiverUseCase,
    private val getAllPeykReceivers: GetReceiverInfo,
    private val updateCachedSender: UpdateCachedPersonInfoUseCase,
    private val updateCachedReceiver: UpdateCachedPersonInfoUseCase,
    private val getCachedReceiver: GetCachedPersonInfoUseCase,
    private val deleteCachedReceiverInfo: ClearCachedReceiverInfoUseCase,
    private val deleteCacheSenderInfo: ClearInfoAction,
    private val addPeykReceiverInfoUseCase: AddReceiverUseCase,
    private val editReceiverState: EditReceiverStateUseCase,
    private val setPeykSenderState: SetPeykStateAction,
    private val updateAllReceivers: RideNotifier,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseStatefulViewModel<Unit>(
    Unit,
    coroutineDispatcherProvider
) {

    /**
     * Starts with a single NotFilled entry, so the screen has one receiver slot before the first
     * list emission replaces it. Each later value mirrors the states of the receiver list, in
     * order.
     */
    var receiverState = MutableLiveData<List<PeykPersonInfoState>>(listOf(PeykPersonInfoState.NotFilled))
    /**
     * Keeps its last value when the sender flow emits null, because SenderStateCollector skips
     * nulls.
     */
    var senderState = MutableLiveData<PeykPersonInfoState>(PeykPersonInfoState.NotFilled)

    /**
     * Both flows start being collected on creation, before any click handler can run.
     */
    init {
        observeSenderInfo()
        observeReceiverInfo()
    }

    /**
     * Empties the receiver draft first so the new destination's form opens blank, then adds a
     * NotFilled receiver at [index].
     */
    fun addDestinationClicked(index: Int) {
        clearReceiverCache()
        addPeykReceiverInfoUseCase.execute(StatedPersonInfo(state = PeykPersonInfoState.NotFilled), index)
    }

    /**
     * Deletes every receiver after saving the first one as the draft, then sets index 0 to
     * Filling. The draft lets the form reopen with the first receiver's details.
     */
    fun backToReceiverClicked() {
        clearReceiversKeepingFirst()
        editReceiverState.execute(PeykPersonInfoState.Filling, 0)
    }

    /**
     * The sender goes to Filling and is cached as the draft before the receivers are cleared. The
     * first receiver is kept in the receiver draft.
     */
    fun backToSenderClicked() {
        setPeykSenderState.execute(PeykPersonInfoState.Filling)
        cacheSender()
        clearReceiversKeepingFirst()
    }

    /**
     * The address under the pin becomes the address of the receiver at [index], when that receiver has details; at a
     * destination with no receiver yet, it is the place (with [location]) of the receiver form's draft, unless the draft
     * is a picked favourite.
     */
    fun receiverAddressChanged(index: Int, address: String, location: Coordinates) {
        // Reads the current list once rather than collecting it.
        val receivers = getAllPeykReceivers.execute().value
        // An index past the end of the list, or a receiver with no details, updates the draft and
        // returns. Example: with two receivers and index 2, a Contact draft keeps its name and
        // phone and gets the new place; with no draft, the result is a CachedPersonInfo that holds
        // only the place.
        val personInfo = receivers.getOrNull(index)?.personInfo ?: return when (val draft = getCachedReceiver.execute().value) {
            // A picked favourite keeps its own place.
            is PersonInfoSource.Favorite -> Unit
            else -> updateCachedReceiver.execute(PersonInfoSource.Contact(
                (draft as? PersonInfoSource.Contact)?.cachedPersonInfo?.copy(place = Place(address, address, location))
                    ?: CachedPersonInfo(name = null, place = Place(address, address, location), phoneNumber = null, houseNumber = null, houseUnit = null)
            ))
        }
        // Replaces only the entry at [index], in a copy, and sets both shortAddress and address to
        // the new text. [location] is not written on this path, so the stored coordinates stay as
        // they were.
        updateAllReceivers.execute(receivers.toMutableList().also {
            it[index] = it[index].copy(personInfo = personInfo.copy(place = personInfo.place.copy(shortAddress = address, address = address)))
        })
    }

    /**
     * The address under the origin pin (at [location]) is the place of the sender form's draft; the sender's details, when
     * already given, stay in it.
     */
    fun senderAddressChanged(address: String, location: Coordinates) {
        // This is null when no sender is stored, and then the draft holds only the new place.
        val sender = getSenderInfo.execute().value?.personInfo
        updateCachedSender.execute(PersonInfoSource.Contact(CachedPersonInfo(name = sender?.name, place = Place(address, address, location),
            phoneNumber = sender?.phoneNumber, houseNumber = sender?.houseNumber, houseUnit = sender?.houseUnit)))
    }

    /**
     * Clears both drafts and leaves the stored sender and receivers untouched.
     */
    fun clearCache() {
        clearReceiverCache()
        clearSenderCache()
    }

    /**
     * Only an open form (Filling or Editing) drops back to NotFilled. A Filled or Invalidated
     * receiver, or a missing one, is left as it is.
     */
    fun dismissReceiverInfo(index: Int) {
        val state = getReceiverInfo.execute(index)?.value?.state
        if (state == PeykPersonInfoState.Filling || state == PeykPersonInfoState.Editing) {
            updateReceiverState(state = PeykPersonInfoState.NotFilled, index = index)
        }
    }

    /**
     * Uses the same rule as dismissReceiverInfo, applied to the sender.
     */
    fun dismissSenderInfo() {
        val state = getSenderInfo.execute().value?.state
        if (state == PeykPersonInfoState.Filling || state == PeykPersonInfoState.Editing) {
            setPeykSenderState.execute(PeykPersonInfoState.NotFilled)
        }
    }

    /**
     * Caches before the state change, so the form opening in Editing finds the receiver's details
     * in the draft.
     */
    fun editDestinationClicked(index: Int) {
        cacheReceiver(index)
        editReceiverState.execute(PeykPersonInfoState.Editing, index)
    }

    /**
     * Caches first, so the sender form opening in Editing finds the stored details in the draft.
     */
    fun editOriginClicked() {
        cacheSender()
        setPeykSenderState.execute(PeykPersonInfoState.Editing)
    }

    /**
     * Marks the receiver so that removeInvalidatedReceivers can later drop it, or
     * resetInvalidatedReceivers can restore it.
     */
    fun invalidateReceiver(index: Int) {
        updateReceiverState(state = PeykPersonInfoState.Invalidated, index = index)
    }

    /**
     * Writes back the list without its Invalidated entries, so the indices of later receivers
     * shift down. Example: the states [Filled, Invalidated, Filled] become two Filled receivers at
     * indices 0 and 1.
     */
    fun removeInvalidatedReceivers() {
        updateAllReceivers.execute(getAllPeykReceivers.execute().value.filter { it.state != PeykPersonInfoState.Invalidated })
    }

    /**
     * Turns Invalidated entries into Filled in place, keeping the list's length and order.
     */
    fun resetInvalidatedReceivers() {
        updateAllReceivers.execute(getAllPeykReceivers.execute().value.map {
            if (it.state == PeykPersonInfoState.Invalidated) it.copy(
                state = PeykPersonInfoState.Filled
            ) else it
        })
    }

    /**
     * After the pin is confirmed, the form opens in Editing for an existing receiver and in
     * Filling otherwise.
     */
    fun submitReceiverLocationClicked(isEditing: Boolean, index: Int) {
        editReceiverState.execute(
            if (isEditing) PeykPersonInfoState.Editing else PeykPersonInfoState.Filling,
            index
        )
    }

    fun submitSenderLocationClicked(isEditing: Boolean) {
        setPeykSenderState.execute(if (isEditing) PeykPersonInfoState.Editing else PeykPersonInfoState.Filling)
    }

    // Caches the first receiver before all receivers are deleted.
    private fun clearReceiversKeepingFirst() {
        // With no receivers, nothing is cached or deleted, so the draft stays as it was.
        if (getAllPeykReceivers.execute().value.isNotEmpty()) {
            cacheReceiver(0)
            deleteAllPeykReceivers.execute()
        }
    }

    private fun clearReceiverCache() {
        deleteCachedReceiverInfo.execute()
    }

    private fun clearSenderCache() {
        deleteCacheSenderInfo.execute()
    }

    /**
     * Both null and -1 count as no id. cacheReceiver and cacheSender use this check to choose
     * between a Favorite draft and a Contact draft.
     */
    private fun hasValidId(it: PeykPersonInfo) = it.id != null && it.id != -1

    private fun observeReceiverInfo() {
        // The collect runs until its coroutine is cancelled, and each emission reaches
        // receiverState through the collector.
        launch {
            getAllPeykReceivers.execute().collect(ReceiverStateCollector(this@PeykRequestFlowViewModel))
        }
    }

    private fun observeSenderInfo() {
        // The collect runs until its coroutine is cancelled, and each emission reaches senderState
        // through the collector.
        launch {
            getSenderInfo.execute().collect(SenderStateCollector(this@PeykRequestFlowViewModel))
        }
    }

    private fun updateReceiverState(state: PeykPersonInfoState, index: Int) {
        editReceiverState.execute(state, index)
    }

    /**
     * Nothing is cached when [index] has no receiver or the receiver has no details, so the
     * earlier draft stays in place.
     */
    private fun cacheReceiver(index: Int) {
        getReceiverInfo.execute(index)?.value?.personInfo?.let {
            val hasValidId = hasValidId(it)
            if (hasValidId) {
                // With a usable id, the draft is a favourite that carries the id, an empty title
                // and the receiver's details.
                updateCachedReceiver.execute(
                    PersonInfoSource.Favorite(
                        PeykSmartLocation(
                            id = it.id.takeIf { id -> id != null } ?: -1,
                            title = "",
                            place = it.place,
                            fullName = it.name,
                            houseNumber = it.houseNumber,
                            houseUnit = it.houseUnit,
                            phoneNumber = it.phoneNumber
                        )
                    )
                )
            } else if (!hasValidId) {
                // Without a usable id, the same details go into a Contact draft.
                updateCachedReceiver.execute(
                    PersonInfoSource.Contact(
                        CachedPersonInfo(
                            name = it.name,
                            place = it.place,
                            phoneNumber = it.phoneNumber,
                            houseNumber = it.houseNumber,
                            houseUnit = it.houseUnit
                        )
                    )
                )
            }
        }
    }

    /**
     * Splits the same way as cacheReceiver but writes the sender draft. When no sender is stored,
     * the draft is left unchanged.
     */
    private fun cacheSender() {
        getSenderInfo.execute().value?.personInfo?.let {
            val hasValidId = hasValidId(it)
            if (hasValidId) {
                updateCachedSender.execute(
                    PersonInfoSource.Favorite(
                        PeykSmartLocation(
                            id = it.id.takeIf { id -> id != null } ?: -1,
                            title = "",
                            place = it.place,
                            fullName = it.name,
                            houseNumber = it.houseNumber,
                            houseUnit = it.houseUnit,
                            phoneNumber = it.phoneNumber
                        )
                    )
                )
            } else if (!hasValidId) {
                updateCachedSender.execute(
                    PersonInfoSource.Contact(
                        CachedPersonInfo(
                            name = it.name,
                            place = it.place,
                            phoneNumber = it.phoneNumber,
                            houseNumber = it.houseNumber,
                            houseUnit = it.houseUnit
                        )
                    )
                )
            }
        }
    }
}
