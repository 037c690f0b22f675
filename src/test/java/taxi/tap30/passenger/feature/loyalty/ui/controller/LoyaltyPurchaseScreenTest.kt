/*
 * Both tests open the loyalty store from the menu for a member holding 100 stars. They expand a
 * category, open an item's page and buy it through the confirmation sheet and the success sheet.
 * They check both the screens and the member record on the server. labelReadsOnTheButton and
 * readsOn check that a label stands inside its button or counter and meets a contrast ratio of at
 * least 3 against that view's background colour. The second test also goes back to the store and
 * finds the purchase in the list.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyConfirmPurchaseBinding
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyPurchaseItemBinding
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltySuccessfulPurchaseBinding
import databinding.StoreItemBinding
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.row
import testing.screen
import testing.waitUntil

/**
 * Buying in the loyalty store as the menu opens it: an item the member's stars cover is bought through its page and
 * the confirmation sheet, the stars are spent, the bought item opens and is then listed among the purchases; one they
 * do not cover cannot be bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyPurchaseScreenTest {
    /**
     * A new rule, and so a new member on a new server, is built for each test method.
     */
    @get:Rule
    val app = StandInApp()

    /** The purchase button's label stands on the button, in a colour that reads on the button's. */
    private fun ScreenLoyaltyPurchaseItemBinding.labelReadsOnTheButton() = loyaltyPurchaseBuyTextView.parent == loyaltyPurchaseSubmitButton &&
        readsOn(loyaltyPurchaseBuyTextView, loyaltyPurchaseSubmitButton)

    /**
     * The text's current colour is compared with the default colour of the view's GradientDrawable
     * background; black on white gives 21, which passes. A background that is not a
     * GradientDrawable throws ClassCastException, and a null colour fails on !!.
     */
    private fun readsOn(text: TextView, on: View) =
        ColorUtils.calculateContrast(text.currentTextColor, (on.background as GradientDrawable).color!!.defaultColor) >= 3

    @Test
    fun anItemTheStarsCoverIsBoughtAndOneTheyDoNotCannotBe() {
        // 100 stars cover the 50-star discount but fall short of the 120-star cinema.
        val member = LoyaltyEndpoints.Member(birthDate = 0L).apply { points = 100 }
        val host = clubMenu(app, "09120000181", member, destination = MenuDestination.LoyaltyStore)
        // primaryNavigationFragment is only read once the store is the current destination, so the
        // view read next is the store's.
        waitUntil { host.navController.currentDestination?.id == R.id.screenLoyaltyStore }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .requireViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView)
        // Two rows are the two categories, both collapsed.
        waitUntil { list.adapter?.itemCount == 2 }

        // "fun" holds the cinema (120 stars) and the coffee (30): the cinema's page offers no purchase.
        list.row(1).requireViewById<View>(R.id.loyaltyExpandImageView).performClick()
        // Expanding row 1 puts its items right under it, so row 2 is the first of them.
        list.row(2).performClick()
        with(ScreenLoyaltyPurchaseItemBinding.bind(host.screen<LoyaltyPurchaseItemScreen>().requireView())) {
            assertEquals(View.VISIBLE, loyaltyPurchaseInsufficientStarTextView.visibility)
            // The button stays in place but cannot be clicked; the test checks isClickable, not
            // isEnabled.
            assertFalse(loyaltyPurchaseSubmitButton.isClickable)
            assertTrue(labelReadsOnTheButton())
            loyaltyPurchaseBackImageView.root.performClick()
        }

        // "discounts" holds one item of 50 stars.
        val storeList = host.screen<LoyaltyStoreScreen>().requireView()
            .requireViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView)
        // At least 2 rows means both categories are back after returning from the item page.
        waitUntil { (storeList.adapter?.itemCount ?: 0) >= 2 }
        // Row 0 is "discounts"; once it is expanded, row 1 is its only item.
        storeList.row(0).requireViewById<View>(R.id.loyaltyExpandImageView).performClick()
        // Its title tells what it is, and its price, which the stars cover, reads on its counter.
        with(StoreItemBinding.bind(storeList.row(1))) {
            assertEquals("Ride discount, 10% off", loyaltyStoreItemTitleTextView.text.toString())
            // The star text must sit inside the counter layout and meet the contrast rule against
            // the counter's background.
            assertTrue(loyaltyStoreItemStarTextView.parent == loyaltyStoreItemCounterLayout && readsOn(loyaltyStoreItemStarTextView, loyaltyStoreItemCounterLayout))
        }
        storeList.row(1).performClick()
        with(ScreenLoyaltyPurchaseItemBinding.bind(host.screen<LoyaltyPurchaseItemScreen>().requireView())) {
            assertEquals(View.GONE, loyaltyPurchaseInsufficientStarTextView.visibility)
            assertTrue(labelReadsOnTheButton())
            loyaltyPurchaseSubmitButton.performClick()
        }
        // The sheet opened by the click is added by a fragment transaction; running it now lets
        // single() find exactly one sheet, and single() throws if there is none or more than one.
        host.childFragmentManager.executePendingTransactions()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<LoyaltyConfirmPurchaseScreen>().single()
        ScreenLoyaltyConfirmPurchaseBinding.bind(sheet.requireView()).loyaltyConfirmPurchaseAcceptButton.performClick()

        waitUntil { host.childFragmentManager.fragments.any { it is LoyaltySuccessfulPurchaseScreen } }
        // 100 stars minus the 50-star price leaves 50.
        assertEquals(50, member.points)
        assertEquals(1, member.purchases.size)
        // The confirmation sheet is gone once the success sheet shows.
        assertTrue(host.childFragmentManager.fragments.none { it is LoyaltyConfirmPurchaseScreen })

        val success = host.childFragmentManager.fragments.filterIsInstance<LoyaltySuccessfulPurchaseScreen>().single()
        ScreenLoyaltySuccessfulPurchaseBinding.bind(success.requireView()).loyaltySuccessfulPurchaseShowItemButton.performClick()
        // The check runs straight after the click, so the move to the purchased-item page is
        // expected at once.
        assertEquals(R.id.screenLoyaltyPurchasedItem, host.navController.currentDestination?.id)
    }

    /**
     * This test makes the same 50-star purchase as the first, then leaves through the success
     * sheet's back-to-store button.
     */
    @Test
    fun backToTheStoreAfterAPurchaseLeavesOneStoreOpenAndThePurchaseIsListed() {
        val member = LoyaltyEndpoints.Member(birthDate = 0L).apply { points = 100 }
        val host = clubMenu(app, "09120000182", member, destination = MenuDestination.LoyaltyStore)
        waitUntil { host.navController.currentDestination?.id == R.id.screenLoyaltyStore }
        val list = host.screen<LoyaltyStoreScreen>().requireView().requireViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView)
        waitUntil { list.adapter?.itemCount == 2 }
        // Row 0 is the discounts category, and row 1, once it is expanded, is its item.
        list.row(0).requireViewById<View>(R.id.loyaltyExpandImageView).performClick()
        list.row(1).performClick()
        ScreenLoyaltyPurchaseItemBinding.bind(host.screen<LoyaltyPurchaseItemScreen>().requireView()).loyaltyPurchaseSubmitButton.performClick()
        host.childFragmentManager.executePendingTransactions()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<LoyaltyConfirmPurchaseScreen>().single()
        ScreenLoyaltyConfirmPurchaseBinding.bind(sheet.requireView()).loyaltyConfirmPurchaseAcceptButton.performClick()
        waitUntil { host.childFragmentManager.fragments.any { it is LoyaltySuccessfulPurchaseScreen } }

        val success = host.childFragmentManager.fragments.filterIsInstance<LoyaltySuccessfulPurchaseScreen>().single()
        ScreenLoyaltySuccessfulPurchaseBinding.bind(success.requireView()).loyaltySuccessfulPurchaseBackToStoreButton.performClick()
        // The back-to-store button must land on the store itself.
        assertEquals(R.id.screenLoyaltyStore, host.navController.currentDestination?.id)
        // One back leaves the store: the page under it is not a second store.
        assertTrue(host.navController.previousBackStackEntry?.destination?.id != R.id.screenLoyaltyStore)

        // The bought item is listed among the purchases.
        host.screen<LoyaltyStoreScreen>().requireView().requireViewById<View>(R.id.loyaltyPurchasesButton).performClick()
        val purchases = host.screen<LoyaltyPurchaseListScreen>().requireView().requireViewById<RecyclerView>(R.id.purchaseHistoryList)
        // The single row is the one purchase just made.
        waitUntil { purchases.adapter?.itemCount == 1 }
        // Purchase rows use the store item layout, so StoreItemBinding can read their title.
        assertEquals("Ride discount, 10% off", StoreItemBinding.bind(purchases.row(0)).loyaltyStoreItemTitleTextView.text.toString())
    }
}
