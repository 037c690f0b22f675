/*
 * Keeps the list of hosts a web view may open and answers whether a URL is allowed. On creation it
 * collects the whitelist flow on the IO dispatcher. Each list it receives is stored with the
 * starting page's host appended. isUrlWhitelisted checks against whatever list is current when it
 * is called.
 */
package webview

import android.net.Uri
import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import usecase.GetXAgent
import com.google.gson.Gson
import java.net.URL
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.WebViewWhitelist

class WebViewViewModel(
    private val getWebViewWhitelist: WebViewWhitelistUseCase,
    private val isUrlWhitelisted: UrlWhitelistChecker,
    private val getSyriNo: GetXAgent,
    private val gson: Gson,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val startingUrl: String,
) : InitialStateViewModel<WebViewViewModel.State>(
    State(), coroutineDispatcherProvider
) {
    data class State(
        val whiteList: List<WebViewWhitelist> = emptyList()
    )

    init {
        fetchUrls()
    }

    private fun fetchUrls() {
        launch {
            withContext(ioDispatcher()) {
                // The empty list emitted first puts the starting host in the whitelist before the
                // use case delivers anything. URL() throws for a malformed startingUrl, which ends
                // the collection.
                getWebViewWhitelist.execute().onStart {
                    emit(emptyList())
                }.collect { newList ->
                    applyState {
                        // the host of the starting page is always allowed
                        copy(
                            whiteList = newList + listOf(
                                WebViewWhitelist(
                                    listOf(URL(startingUrl).host),
                                    emptyList()
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    fun isUrlWhitelisted(url: Uri): Boolean {
        return isUrlWhitelisted.execute(url.toString(), currentState.whiteList)
    }

    fun webViewSyriNo(): String {
        // Serializes the agent's web-view data to a JSON string with the injected Gson.
        return gson.toJson(getSyriNo.execute().webViewSyriNoData())
    }
}
