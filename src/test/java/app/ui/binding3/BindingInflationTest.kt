package app.ui.binding3

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ViewTapcRetryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.binding.HearingImpairedIntroBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val inflater = LayoutInflater.from(context)

    private fun assertAllViewsBound(binding: Any) {
        binding.javaClass.fields.forEach { assertNotNull(it.name, it.get(binding)) }
    }

    @Test
    fun bindingsInflateTheirLayoutsAndFindEveryView() {
        val share = RideShareBinding.inflate(inflater)
        assertAllViewsBound(share)
        assertSame(share.rootView, share.root)
        assertAllViewsBound(ItemTicketmessagesBinding.inflate(inflater))
        assertAllViewsBound(HearingImpairedIntroBinding.inflate(inflater))
        assertAllViewsBound(ViewTapcRetryBinding.inflate(inflater))
    }

    @Test
    fun attachToParentAddsTheRoot() {
        val parent = FrameLayout(context)
        val binding = RideShareBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
    }

    @Test
    fun bindingAViewWithoutTheViewsNamesTheFirstMissingOne() {
        val error = runCatching { RideShareBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        val firstId = context.resources.getResourceName(taxi.tapsi.passengers.R.id.button_quatevik_shareemail)
        assertEquals("Missing required view with ID: $firstId", error!!.message)
    }
}
