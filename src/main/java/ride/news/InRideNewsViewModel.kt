/*
 * Holds the in-ride news list as a Resource in its state and fetches it once on creation. getNews
 * moves the state from Idle, Success or Fail to Loading and runs the use case on the IO
 * dispatcher. It then stores Success with the list, or Fail with the error and its parsed form.
 * Calls made while the state is Loading are ignored.
 */
package ride.news

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.news.GetInRideNewsUseCase
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.InRideNews

class InRideNewsViewModel(
    private val getInRideNews: GetInRideNewsUseCase,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<InRideNewsViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    data class State(
        val inRideNews: Resource<List<InRideNews>> = IdleState
    )

    override fun onCreate() {
        super.onCreate()
        getNews()
    }

    fun getNews() {
        // Skip while a request is already in progress.
        if (currentState.inRideNews is Loading) return

        // Setting Loading before launching is what makes the guard above turn away repeat calls
        // until this request ends.
        applyState { copy(inRideNews = Loading) }
        launch {
            // runCatching turns any thrown exception into a Result, so a failing fetch ends in
            // Fail instead of leaving the state stuck at Loading.
            val result = withContext(ioDispatcher()) {
                runCatching { getInRideNews.execute() }
            }
            result
                .onSuccess { news ->
                    applyState { copy(inRideNews = Success(news)) }
                }
                .onFailure { error ->
                    error.printStackTrace()
                    applyState { copy(inRideNews = Fail(error, errorParser.parse(error))) }
                }
        }
    }
}
