/*
 * Builds the featured loyalty item adapter with 100 as its balance and gives it two items priced
 * 100 and 101. It binds each row through a view holder, as a RecyclerView would, and checks which
 * star counter is white. It also checks the title text, and that tapping the second row hands
 * exactly that item to the click listener.
 */
package loyalty

import android.app.Application
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.loyalty.faq.LoyaltyItemClickListener
import app.network.error.PrefDelegate
import app.loyalty.faq.createLoyaltyHomeFeaturedItemAdapter
import databinding.StoreItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.datastore.LoyaltyItemDetail

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyHomeFeaturedAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // The star counts are written in the locale's digits, read from the preferences.
    @Before
    fun initPreferences() = PrefDelegate.init(context)

    @Test
    fun onlyItemsTheStarsCoverGetTheWhiteCounterAndATapOpensTheTappedItem() {
        val opened = mutableListOf<String>()
        // The listener records the id of every item it is handed, so the test can check which item
        // a tap opened.
        val adapter = createLoyaltyHomeFeaturedItemAdapter(100, object : LoyaltyItemClickListener {
            override fun onItemClicked(loyaltyItemDetail: LoyaltyItemDetail) {
                opened += loyaltyItemDetail.id
            }
        })
        // The prices sit on either side of the 100 balance, one equal to it and one a single star
        // above it.
        adapter.setItemsAndNotify(listOf(item("coffee", 100), item("cinema", 101)))

        val coffee = bind(adapter, 0)
        val cinema = bind(adapter, 1)
        // A price equal to the balance is affordable.
        assertEquals(Color.WHITE, StoreItemBinding.bind(coffee).loyaltyStoreItemStarTextView.currentTextColor)
        assertNotEquals(Color.WHITE, StoreItemBinding.bind(cinema).loyaltyStoreItemStarTextView.currentTextColor)
        assertEquals("Cinema ticket", StoreItemBinding.bind(cinema).loyaltyStoreItemTitleTextView.text.toString())

        // Clicking the second row's itemView should report only that row's id, not the one bound
        // before it.
        cinema.performClick()
        assertEquals(listOf("cinema"), opened)
    }

    /**
     * The title is chosen by id: "coffee" gets Coffee and every other id gets Cinema ticket. The
     * icon is empty and the background is white.
     */
    private fun item(id: String, price: Int) = LoyaltyItemDetail(
        id = id,
        price = price,
        icon = "",
        description = LoyaltyItemDetail.Description(if (id == "coffee") "Coffee" else "Cinema ticket", "summary", "text"),
        background = LoyaltyItemDetail.Background("", "#FFFFFF")
    )

    /**
     * Creates a holder for the position's view type inside a bare FrameLayout parent, binds it,
     * and returns its itemView, which is what a RecyclerView would do for that position.
     */
    private fun bind(adapter: app.adapter.EasyBindingAdapter<*>, position: Int): View {
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }
}
