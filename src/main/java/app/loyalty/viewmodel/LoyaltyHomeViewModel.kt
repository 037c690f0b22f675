/*
 * Loads store categories and FAQ items from the repository when the view model is created. Each
 * result is published as Loading, then Success or Fail. Repository calls run on the IO dispatcher,
 * and a load is skipped while its LiveData already holds Loading. reloadFAQ runs the FAQ load
 * again.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.MutableLiveData
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import loyalty.LoyaltyRepository
import navigation.FaqItem
import sms.SingleLiveEvent
import taxi.tap30.passenger.datastore.StoreCategory
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoyaltyHomeViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    InitialStateViewModel<LoyaltyHomeViewModel.LoyaltyHomeState>(
        LoyaltyHomeState(),
        coroutineDispatcherProvider
    ) {

    init {
        getStoreItems()
        loadFAQ()
    }

    /**
     * The value starts as null, not Loading, so the first request goes ahead.
     */
    val categoriesList = SingleLiveEvent<Resource<List<StoreCategory>>>()

    /**
     * Starts as IdleState so that the first Loading check in loadFAQ lets the request go ahead.
     */
    val faqLiveData = MutableLiveData<Resource<List<FaqItem>>>().apply {
        value = IdleState
    }


    fun getStoreItems() = launch {
        // first, check if one is in progress
        if ((categoriesList.value == Loading)) {
            return@launch
        }

        // launch a new
        categoriesList.value = (Loading)
        // runCatching inside withContext wraps repository exceptions in a Result, so a failure is
        // published as Fail instead of ending the coroutine with an exception.
        val result = withContext(ioDispatcher()) {
            runCatching {
                loyaltyRepository.getStoreItems()

            }
        }

        result.onSuccess { items ->
            categoriesList.value = (Success(items))
        }.onFailure { throwable ->
            categoriesList.value = (Fail(throwable))
            throwable.printStackTrace()
        }
    }


    private fun loadFAQ() = launch {
        if (faqLiveData.value is Loading) return@launch
        faqLiveData.value = Loading
        withContext(ioDispatcher()) {
            runCatching {
                loyaltyRepository.getLoyaltyFAQ()
            }
        }.onSuccess { result ->
            withContext(uiDispatcher()) {
                faqLiveData.value = Success(result)

            }
        }.onFailure { error ->
            error.printStackTrace()
            // Unlike the categories failure, this Fail also carries the error parsed by
            // errorParser.
            faqLiveData.value = Fail(error, errorParser.parse(error))
        }
    }


    fun reloadFAQ() {
        loadFAQ()
    }

    class LoyaltyHomeState
}
