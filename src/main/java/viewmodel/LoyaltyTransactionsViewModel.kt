/*
 * Loads loyalty point transactions for a paged list. onCreate starts the first load; each later
 * loadTransactions call fetches one page of the current season on the IO dispatcher and appends it
 * to items. The season list is fetched once, kept in seasons and also published through
 * seasonListLiveData. page and the state's seasonId together say what to fetch next, and the
 * loading flag drops calls made while a load is in progress.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fenbenix.InitialStateViewModel
import app.loyalty.faq.EmptyState
import app.loyalty.faq.ListItem
import app.loyalty.faq.TransactionHeaderItem
import app.loyalty.viewmodel.toTransactionDefaultItem
import app.state.Fail
import app.state.Resource
import app.state.Success
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loyalty.LoyaltyRepository
import navigation.Season
import navigation.SeasonId
import state.PagedEmpty
import state.PagedFailure
import state.PagedItems
import state.PagedLoadMoreSuccess
import state.PagedLoading
import state.PagedSuccess

/**
 * The passenger's loyalty point transactions, season by season from the first season the server
 * lists: a header per season, then its transactions page by page. [State.seasonId] is the season
 * whose next page is to load; null once every season was read.
 */
class LoyaltyTransactionsViewModel(
    private val loyaltyRepository: LoyaltyRepository,
) : InitialStateViewModel<LoyaltyTransactionsViewModel.State>(LoyaltyTransactionsViewModel.State()) {

    /**
     * seasonId stays null until seasons load, then takes the first season's id.
     */
    data class State(
        val seasonId: SeasonId? = null,
        val transactionItems: PagedItems<List<ListItem>> = PagedLoading,
    )

    private val seasonList = MutableLiveData<Resource<List<Season>>>()
    val seasonListLiveData: LiveData<Resource<List<Season>>> = seasonList

    private var seasons: List<Season>? = null
    /**
     * Next page number within the current season, starting at 1 and reset to 1 when a season ends.
     */
    private var page = 1
    private var loading = false
    /**
     * Rows loaded so far across all seasons; each success publishes a copy, so later appends leave
     * an emitted list unchanged.
     */
    private val items = mutableListOf<ListItem>()

    override fun onCreate() {
        super.onCreate()
        launch { loadTransactions() }
    }

    suspend fun loadTransactions() {
        // A call made while another is running returns at once; finally clears the flag even after
        // an early return or an exception.
        if (loading) return
        loading = true
        try {
            // Seasons are requested on the first call and again after a failed season request,
            // since seasons stays null then; a failure returns here.
            val seasons = seasons ?: loadSeasons() ?: return
            // A null seasonId (every season read, or no seasons at all) matches nothing, so
            // loading more after the end fetches nothing.
            val season = seasons.firstOrNull { it.id == currentState.seasonId } ?: return
            applyState { copy(transactionItems = PagedLoading) }
            // runCatching turns a repository exception into a failed Result, which the failure
            // branch below shows as PagedFailure.
            val result = withContext(ioDispatcher()) {
                runCatching { loyaltyRepository.getTransactions_iIO3u_Y(season.id.id, page, PAGE_SIZE) }
            }
            result.onFailure { error ->
                error.printStackTrace()
                // page and seasonId stay unchanged on failure, so the next call asks for the same
                // page again.
                applyState { copy(transactionItems = PagedFailure(error, error.message)) }
            }.onSuccess { transactions ->
                val firstLoad = items.isEmpty()
                // A season's first page starts with its header; a season with none shows the empty row under it.
                if (page == 1) items += listOfNotNull(TransactionHeaderItem(season.title, season.tier), EmptyState.takeIf { transactions.isEmpty() })
                // Example: a first page of 10 rows for season A adds A's header and then those 10
                // rows.
                items += transactions.map { it.toTransactionDefaultItem() }
                // A short page ends the season; the next one starts from its first page.
                val nextSeasonId = if (transactions.size < PAGE_SIZE) {
                    // Example with PAGE_SIZE 10: 7 rows end the season, page goes back to 1 and
                    // the next season's id follows; after the last season getOrNull gives null,
                    // which stops loading.
                    page = 1
                    seasons.getOrNull(seasons.indexOf(season) + 1)?.id
                } else {
                    // A full page may still be the season's last; the next request then returns
                    // zero rows, which adds nothing here but ends the season.
                    page++
                    season.id
                }
                val list = items.toList()
                // The first success is PagedSuccess and every later one PagedLoadMoreSuccess,
                // judged by whether items was empty before this page.
                applyState {
                    copy(
                        seasonId = nextSeasonId,
                        transactionItems = if (firstLoad) PagedSuccess(list) else PagedLoadMoreSuccess(list),
                    )
                }
            }
        } finally {
            loading = false
        }
    }

    private suspend fun loadSeasons(): List<Season>? {
        val result = withContext(ioDispatcher()) { runCatching { loyaltyRepository.getSeasons() } }
        result.onFailure { error ->
            error.printStackTrace()
            // Setting value directly needs the main thread, which withContext returns to after the
            // IO call.
            seasonList.value = Fail(error, error.message)
            applyState { copy(transactionItems = PagedFailure(error, error.message)) }
        }.onSuccess { list ->
            seasons = list
            seasonList.value = Success(list)
            // An empty season list shows PagedEmpty and leaves seasonId null, so loadTransactions
            // stops at the season lookup.
            applyState { copy(seasonId = list.firstOrNull()?.id, transactionItems = if (list.isEmpty()) PagedEmpty else PagedLoading) }
        }
        // Null on failure makes loadTransactions return without fetching a page.
        return result.getOrNull()
    }

    companion object {
        /**
         * Rows per request; a page with fewer rows marks the end of a season.
         */
        private const val PAGE_SIZE = 10
    }
}
