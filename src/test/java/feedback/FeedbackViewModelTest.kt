/*
 * Tests that a suggestion feedback reaches the server through FeedbackViewModel, FeedbackSender,
 * RemoteFeedbackRepository and the Retrofit SuggestionFeedbackAPI. These are built directly, with
 * no Koin, over a plain Gson Retrofit without a token.
 */
package feedback

import android.app.Application
import app.state.Success
import app.util.DispatcherProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import passenger.server.SuggestionFeedbackEndpoints
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.api.SuggestionFeedbackAPI
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackViewModelTest {
    private val server = StandInServer().start()
    /**
     * No sign-in is set up, so the feedback endpoint is reached without an access token.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
    private val viewModel = FeedbackViewModel(
        FeedbackSender(RemoteFeedbackRepository(retrofit.create(SuggestionFeedbackAPI::class.java))),
        DispatcherProviders.coroutineDispatcherProvider(),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun aChosenPickupSuggestionIsReportedToTheServer() {
        viewModel.feedbackOccurs(
            SuggestionFeedback("pickup-7", SuggestionFeedback.UserFeedback.YES, SuggestionFeedback.FeedbackType.PICKUP_SUGGESTION)
        )
        waitUntil { viewModel.currentState.feedbackState is Success }
        // The server records each answer as its id followed by the names of the feedback and type
        // enums, in that order.
        assertEquals(listOf(listOf("pickup-7", "YES", "PICKUP_SUGGESTION")), SuggestionFeedbackEndpoints.answers(server))
    }
}
