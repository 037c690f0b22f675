package places

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locationmap.GetLocationAddressUseCase
import app.search.domain.SearchApprovedUseCase
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.Success
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.model.PreselectedFromSearch
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * The place (address) under the map's centre, looked up each time the map stops moving, and the
 * feedback that a search result was chosen.
 */
class PlacesViewModel(
    private val getLocationAddress: GetLocationAddressUseCase,
    private val searchApprovedUseCase: SearchApprovedUseCase,
) : ViewModel() {

    private val place = MutableLiveData<Resource<Place>>(IdleState)
    val placeData: LiveData<Resource<Place>> = place

    private var lookup: Job? = null

    /** A newer position cancels the lookup still running for the previous one. */
    fun mapMoved(center: LatLng) {
        lookup?.cancel()
        place.value = Loading
        lookup = viewModelScope.launch {
            place.value = try {
                Success(getLocationAddress.execute(Coordinates(center.latitude, center.longitude)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Fail(e)
            }
        }
    }

    fun suggestionSelected(preselectedFromSearch: PreselectedFromSearch) {
        viewModelScope.launch { searchApprovedUseCase.execute(preselectedFromSearch) }
    }
}
