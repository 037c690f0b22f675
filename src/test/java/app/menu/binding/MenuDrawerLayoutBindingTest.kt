package app.menu.binding

import testing.ThemedActivity
import android.app.Application
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuDrawerLayoutBindingTest {
    @Test
    fun drawerMenuInflatesWithTheLibraryViewsInTheAppTheme() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val binding = MenuDrawerLayoutBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertTrue(binding.root is ConstraintLayout)
        assertTrue(binding.chevronStartIcon is MaterialButton)
        val colorPrimary = android.util.TypedValue()
        assertTrue(activity.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, colorPrimary, true))
        assertEquals(binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }
}
