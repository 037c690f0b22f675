package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.api.errors.Date
import app.api.errors.Year
import app.loyalty.nav.LoyaltyIntroViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker.LocaleBasedDatePicker
import taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker.LoyaltyBirthDatePickerDialog
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.screen
import testing.waitUntil

/**
 * A passenger who is not in the club is sent from the loading screen to the intro, with the server's sign-up prompt, and
 * signs up there: picks a birth date in the date picker sheet (in the year's last month, and opens the sheet again on
 * it) and a gender; the server records the member with that birth date and the club's home opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltySignUpScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun signingUpWithABirthDateOpensTheClubHome() {
        val phone = "09120000184"
        val host = clubMenu(app, phone, member = null)
        val intro = host.screen<LoyaltyIntroScreen>()
        val prompt = LoyaltyIntroViewModel.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).signupErrorPayload
        assertEquals("Join the loyalty club" to "Earn stars on every ride and spend them in the club store", prompt.title to prompt.description)
        intro.requireView().requireViewById<View>(R.id.loyaltyIntroButton).performClick()
        val signUp = host.screen<LoyaltySignUpScreen>().requireView()
        val signUpButton = signUp.requireViewById<View>(R.id.signUpButton)
        assertEquals(false, signUpButton.isEnabled)

        signUp.requireViewById<View>(R.id.signUpBirthDateContainer).performClick()
        waitUntil { host.childFragmentManager.fragments.any { it is LoyaltyBirthDatePickerDialog && it.view != null } }
        val sheet = host.childFragmentManager.fragments.first { it is LoyaltyBirthDatePickerDialog }.requireView()
        val picker = sheet.requireViewById<LocaleBasedDatePicker>(R.id.localeBasedDatePicker)
        picker.selectDate(Date(Year(1370), 11, 10))
        waitUntil { sheet.requireViewById<View>(R.id.ConfirmBirthDateButton).isEnabled }
        val birthDate = picker.selectedTimeEpoch!!
        sheet.requireViewById<View>(R.id.ConfirmBirthDateButton).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.screenLoyaltySignUp }
        assertNotEquals(app.context.getString(R.string.select_birth_date_hint), signUp.requireViewById<TextView>(R.id.signUpBirthDateTextView).text.toString())
        // The sheet opens again on the chosen date; closed, it leaves the date as it was.
        signUp.requireViewById<View>(R.id.signUpBirthDateContainer).performClick()
        waitUntil { host.childFragmentManager.fragments.any { it is LoyaltyBirthDatePickerDialog && it.view != null && it.view !== sheet } }
        val again = host.childFragmentManager.fragments.last { it is LoyaltyBirthDatePickerDialog } as LoyaltyBirthDatePickerDialog
        waitUntil { again.requireView().requireViewById<View>(R.id.ConfirmBirthDateButton).isEnabled }
        again.dismiss()
        waitUntil { host.navController.currentDestination?.id == R.id.screenLoyaltySignUp }

        signUp.requireViewById<RadioButton>(R.id.signUpMaleRadioButton).performClick()
        signUpButton.performClick()
        host.screen<LoyaltyHomeScreen>()
        val user = app.server.state.session.user(phone)
        assertEquals(birthDate.timeMillis, LoyaltyEndpoints.store(app.server).members.getValue(user.id).birthDate)
    }
}
