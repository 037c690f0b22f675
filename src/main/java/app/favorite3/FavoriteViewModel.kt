/*
 * Keeps a favourites list state and runs add, confirm, update and remove operations, each
 * reporting through LiveData as Loading, Success or Fail. onCreate starts a silent fetch plus
 * observers of the in-memory favourites, the auth status stream and the service type. When the
 * in-memory list grows by exactly one appended place, that place passes through smartLocationFlow
 * into confirmationOnFavorite and the list is fetched again. Every fetch first waits for the auth
 * stream to pass init. Add, confirm and update share addFavoriteSingleLive, so a Loading value
 * there holds back the others.
 */
package app.favorite3

import androidx.lifecycle.MutableLiveData
import app.errors2.DefaultErrorParser
import app.executor.AppServiceTypeProvider
import favorite4.FavoriteListUseCase
import favorite4.FavoriteUseCase
import app.favorite4.RemoveFavoriteUseCase
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import taxi.tap30.core.usecase.UserStatus.ActiveStatus.Idle
import addfavorite.isPastInitLambda
import auth.user.UserStatusStore2
import com.zalrerex.cartographer.LatLng
import favorite.regular.ChangeFavorite
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memory.InMemoryFavoritesProvider
import app.api.errors.SingleLiveEvent
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation

class FavoriteViewModel(
	private val getInMemoryFavorites: InMemoryFavoritesProvider,
	private val getFavorites: FavoriteListUseCase<Favorite>,
	private val addFavorite: FavoriteUseCase<Favorite>,
	private val removeFavorite: RemoveFavoriteUseCase<Int>,
	private val changeFavorite: ChangeFavorite,
	private val getApplicationServiceTypeUseCase: AppServiceTypeProvider,
	private val errorParser: DefaultErrorParser,
	internal val userDataStore: UserStatusStore2,
	coroutineDispatcherProvider : CoroutineDispatcherProvider
) : InitialStateViewModel<FavoriteViewModel.FavoriteViewState>(FavoriteViewModel.FavoriteViewState(), coroutineDispatcherProvider) {
	/**
	 * Holds a favourite awaiting the user's answer. The smartLocationFlow collector sets it, and
	 * init and confirmIsShown clear it to null.
	 */
	val confirmationOnFavorite: MutableLiveData<Favorite> = MutableLiveData()

	companion object {
		/** Intent extra of MainActivity opened from a push notification (logged once). */
		const val onPushNotifClickedKey = "onPushNotifClicked"
	}
	val addFavoriteSingleLive: MutableLiveData<Resource<Favorite>> = MutableLiveData(IdleState)
	val removeFavoriteSingleLiveEvent: SingleLiveEvent<Resource<Unit>> = SingleLiveEvent()

	/**
	 * The place last built by addFavorite or received from the update stream; confirmIsShown adds
	 * it again when the user confirms.
	 */
	private var lastSmartLocation: SmartLocation? = null
	/**
	 * A shared flow with no replay: if chnageFavoriteJob is not collecting yet, an emitted place
	 * is dropped.
	 */
	private val smartLocationFlow: MutableSharedFlow<SmartLocation>  = MutableSharedFlow()

	private var fetchJob: Job? = null
	var smartLocationsJob: Job? = null
	var chnageFavoriteJob: Job? = null
	private var retryCount = 0

	init {
		confirmationOnFavorite.value = null
	}


		fun addFavorite(
		smartLocation: LatLng,
		title: String,
		address: String?,
		smartLocationType: SmartLocationType,
		priority: Int
	) = launch {
		// Loading marks an add in progress; a second call while it is set does nothing.
		if (addFavoriteSingleLive.value == Loading) {
			return@launch
		}
		addFavoriteSingleLive.value = Loading
		// A null address becomes an empty string for both the short and the full address, and
		// priority is stored as iconId.
		val newSmartLocation = SmartLocation(
			id = 0,
			place = Place(
				shortAddress = address ?: "",
				address = address ?: "",
				location = smartLocation.toLocation()
			),
			title = title,
			type = smartLocationType,
			iconId = priority
		)
		lastSmartLocation = newSmartLocation
		try {
			// The use case runs on the IO dispatcher, so Success is posted with postValue, while
			// Fail is set directly from the catch block outside that context.
			withContext(ioDispatcher()) {
				addFavorite.invoke(newSmartLocation).run {
					addFavoriteSingleLive.postValue(Success(this))
				}
			}
		}
		catch (e: Throwable) {
				e.printStackTrace()
				addFavoriteSingleLive.value = Fail(e, errorParser.parse(e))
			}
	}


	/**
	 * Clears the pending confirmation first. On confirm it adds lastSmartLocation again; on
	 * refusal it sets Fail with a plain Throwable that has no parsed error.
	 */
	fun confirmIsShown(isConfirmed: Boolean) {
		confirmationOnFavorite.value = null
		if (isConfirmed) {
			if (addFavoriteSingleLive.value is Loading) {
				return
			}

			launch {

				addFavoriteSingleLive.value = Loading

				lastSmartLocation.takeIf { it != null }?.run {
					try {
						withContext(ioDispatcher()) {
							addFavorite.invoke(this@run).run {
								addFavoriteSingleLive.postValue(Success(this))
							}
						}
					}
					catch (e: Throwable) {
						e.printStackTrace()
						addFavoriteSingleLive.value = Fail(e, errorParser.parse(e))
					}
				}
			}
		} else {
			addFavoriteSingleLive.value = Fail(Throwable("canceled by user"))
		}
	}

	fun favoriteScreenCreated() {
		fetchSmartLocations()
	}

	fun observeServiceType() {
		launch {
			// The use case is given this coroutine's scope, and collectLatest keeps only the
			// newest service type in the state.
			val serviceTypeFlow = getApplicationServiceTypeUseCase.execute(this)
			serviceTypeFlow.collectLatest { type -> applyState { copy(appServiceType = type) } }

		}
	}

	fun observeUserChanges() {
		launch {
			withContext(ioDispatcher()) {
				// Each Idle status resets the list to IdleState and starts a non-silent fetch,
				// which cancels any fetch still running.
				userDataStore.userAuthStatusStream.collect {
					when (it) {
						!is Idle -> {}
						is Idle -> {
							applyState { copy(favoriteLocations = IdleState) }
							fetchSmartLocations()
						}
					}
				}
			}
		}
	}

	internal fun observeFavoritesUpdate() {
		// Cancelling both earlier jobs means repeated calls do not stack duplicate collectors.
		smartLocationsJob?.cancel()
		chnageFavoriteJob?.cancel()
		smartLocationsJob?.cancel()
		smartLocationsJob = launch {
			try {
				withContext(ioDispatcher()) {
					getInMemoryFavorites.execute(this)
						.collectLatest {
							// Only the favourite an update appends to the loaded list (the one just
							// added) goes on; an edit or a removal is shown as the list now stands.
							val loaded = currentState.favoriteLocations.data ?: return@collectLatest
							// Example: loaded [A, B] and update [A, B, C] gives size 3 = 2 + 1 and
							// a prefix equal to [A, B], so C is emitted. An update [A, C] fails
							// the size check and replaces the list. Nothing happens while the
							// state holds no loaded data.
							if (it.size != loaded.size + 1 || it.dropLast(1) != loaded) {
								val favorites = it
								if (favorites != loaded) applyState { copy(favoriteLocations = Success(favorites)) }
								return@collectLatest
							}
							// A last item that is not a SmartLocation is skipped.
							smartLocationFlow.emit(it.last() as? SmartLocation ?: return@collectLatest)
						}
				}
			} catch (e: Throwable) {
				// failures of the update stream are ignored
			}
		}
		chnageFavoriteJob = launch {
			smartLocationFlow.filterNotNull().collect {
				lastSmartLocation = it
				confirmationOnFavorite.value = SmartLocation(
				id = it.id,
				place = it.place!!,
				iconId = it.iconId,
				type =  it.type,
				title = it.title
			)
				// The list is dropped and fetched again.
				applyState { copy(favoriteLocations = IdleState) }
			fetchSmartLocations()
		}
		}
	}

	fun onAddStarted() {
		// Setting null drops the previous result and also lifts the Loading guard that addFavorite
		// checks.
		addFavoriteSingleLive.value = null
	}

	override fun onCreate() {
		super.onCreate()
		// A silent fetch does nothing here if a list is already loaded.
		fetchSmartLocations(true)
		observeFavoritesUpdate()
		observeUserChanges()
		observeServiceType()
	}

	fun onEditStarted() = onAddStarted()

	fun onRemoveStarted() {
		removeFavoriteSingleLiveEvent.value = null
	}

	/**
	 * Uses its own LiveData guard, so a removal can run alongside an add. Success is set only
	 * after the IO call returns without throwing.
	 */
	fun removeFavorite(favoriteId: Int) = launch {
		if (removeFavoriteSingleLiveEvent.value == Loading) return@launch

		removeFavoriteSingleLiveEvent.value = Loading

		try {
			withContext(ioDispatcher()) {
				removeFavorite.invoke(favoriteId)
			}
		} catch (e: Throwable) {
			e.printStackTrace()
			removeFavoriteSingleLiveEvent.value = Fail(e, errorParser.parse(e))
			return@launch
		}
		removeFavoriteSingleLiveEvent.value = Success(Unit)
	}

	/**
	 * isSilent also goes to getFavorites. Only a non-silent call cancels the running fetch; either
	 * kind replaces the fetchJob reference.
	 */
	fun fetchSmartLocations(isSilent: Boolean = false) {
		if (!isSilent) {
			fetchJob?.cancel()
		}
		fetchJob = launch {
			// Waits until the auth stream reports ActiveStatus.Idle (isPastInit) before
			// touching state.
			userDataStore.userAuthStatusStream
				.first { isPastInitLambda(it) }

			// Example: a silent call with a Success or Loading state returns here without loading;
			// a non-silent call always reloads.
			if (isSilent && currentState.favoriteLocations is Success) {
				return@launch
			}

			// A silent fetch leaves a load in progress alone; a non-silent one has cancelled it and
			// loads again.
			if (currentState.favoriteLocations is Loading && isSilent) {
				return@launch
			}
			// Saved before the state becomes Loading, so a failed load can put a loaded list back.
			val previousFavorites = currentState.favoriteLocations
			applyState { copy(favoriteLocations = Loading) }
			val smartLocations = try {
				withContext(ioDispatcher()) {
					getFavorites(isSilent)
				}
			} catch (e: Throwable) {
				// A fetch cancelled by a newer one has not failed.
				if (e is CancellationException) throw e
				// On failure an already loaded list stays visible; Fail replaces only a state that
				// was not Success before this load.
				if(previousFavorites !is Success){
					applyState { copy(favoriteLocations = Fail(e, errorParser.parse(e))) }
				} else {
					applyState { copy(favoriteLocations = previousFavorites) }
				}
				e.printStackTrace()
				return@launch
			}
			// Reached only when getFavorites returned, so the list shown is always the newest
			// successful result.
			applyState { copy(favoriteLocations = Success(smartLocations)) }
		}
	}

	fun rideRequestScreenCreated() {
		launch {
			val serviceTypeFlow = getApplicationServiceTypeUseCase.execute(this)
			// The comparator matches default equality, so only a change of type counts, and only a
			// switch to InRide starts a silent fetch.
			serviceTypeFlow.distinctUntilChanged { old, new -> old == new }.collectLatest {
				when (it) {
					AppServiceType.InRide -> {
						fetchSmartLocations(true)
					}
					AppServiceType.Cab -> Unit
					else -> Unit
				}
			}
		}
	}



	/**
	 * Starts with IdleState for the list and Cab as the service type.
	 */
	data class FavoriteViewState(
		val favoriteLocations: Resource<List<Favorite>> = IdleState,
		val appServiceType: AppServiceType = AppServiceType.Cab
	)

	fun getIcons() {
	}

	/**
	 * Reports through addFavoriteSingleLive like an add, so an edit and an add cannot run at once,
	 * and onEditStarted resets it.
	 */
	fun updateFavorite(updateSmartLocation: UpdateSmartLocation) {
		if (addFavoriteSingleLive.value is Loading) {
			return
		}

		launch {

			addFavoriteSingleLive.value = Loading

			try {
				withContext(ioDispatcher()) {
					changeFavorite(updateSmartLocation)
						.run {
							addFavoriteSingleLive.postValue(Success(this))
						}
				}
			} catch (e: Throwable) {
				e.printStackTrace()
				addFavoriteSingleLive.value = Fail(e, errorParser.parse(e))
			}
		}
	}

}
