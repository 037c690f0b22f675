/*
 * Tests the DeepLinkViewModel that splashModule() provides, through a Koin context started when
 * the test instance is created and stopped after each test. A parsed link is held as the current
 * link until deepLinkHandled receives that same link. A link that does not parse returns null and
 * leaves the held one in place. Links also arrive through an Intent, where a definition stored
 * with putDeepLink is what gets held.
 */
package deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.zalrerex.cartographer.LatLng
import navigation.MenuDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import splash.splashModule
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * The link the app is opened with, held by splashModule's DeepLinkViewModel until a screen handles it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkTest {
    private val deepLinks = startKoin { modules(splashModule()) }.koin.get<DeepLinkViewModel>()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun rideLinkIsHeldUntilHandledAndUnknownLinksKeepIt() {
        // The second daddr cannot be read as coordinates, so the expected request lists only one
        // destination.
        val ride = deepLinks.setDeepLinkByUri(Uri.parse("tapsi://ride?saddr=35.7,51.4&daddr=35.8,51.5&daddr=bad"))
        assertEquals(
            DeepLinkDefinition.RideRequest(LatLng(35.7, 51.4), listOf(LatLng(35.8, 51.5)), null, null, 0, false),
            ride
        )
        // Handling an unknown link must not replace the ride link: currentDeepLink still returns
        // it below.
        assertNull(deepLinks.setDeepLinkByUri(Uri.parse("https://example.com/x")))
        // Marking a different link as handled leaves the held link untouched; only handling the
        // held link itself clears it.
        deepLinks.deepLinkHandled(DeepLinkDefinition.Standard.Inbox)
        assertEquals(ride, deepLinks.currentDeepLink())
        deepLinks.deepLinkHandled(ride!!)
        assertNull(deepLinks.currentDeepLink())
    }

    @Test
    fun menuLinksTravelThroughTheIntentExtra() {
        val ticket = deepLinks.parseDeepLink(Uri.parse("tapsi://support/ticket?id=42")) as DeepLinkDefinition.Ticket
        val intent = DeepLinkDefinition.putDeepLink(Intent(), ticket)
        // The intent's data points at another link, yet the Ticket from the extra is the one held,
        // so the extra takes precedence over the data.
        intent.data = Uri.parse("tapsi://inbox")
        val held = deepLinks.setDeepLinkByIntent(intent) as DeepLinkDefinition.Navigation
        assertEquals("42", (held.deepLinkDestination.destination as MenuDestination.Ticket).ticketId)
        assertEquals(DeepLinkDefinition.Standard.Bnpl, deepLinks.parseDeepLink(Uri.parse("https://tapsi.ir/deeplink/BNPL")))
        // The identity check requires the NoTicket singleton itself for a support link without a
        // ticket id.
        assertTrue(deepLinks.parseDeepLink(Uri.parse("tapsi://support")) === DeepLinkDefinition.Standard.NoTicket)
    }

    @Test
    fun aCreditLinkWithAFractionalAmountOpensCreditWithoutAnAmount() {
        // 12.5 is not a whole amount, so the link still opens Credit but with a null amount, and
        // it is still held.
        val credit = deepLinks.setDeepLinkByUri(Uri.parse("tapsi://credit?amount=12.5")) as DeepLinkDefinition.Credit
        assertNull(credit.amount)
        assertEquals(credit, deepLinks.currentDeepLink())
    }
}
