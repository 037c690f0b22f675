package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.api.errors.Date
import app.api.errors.Year
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker.LocaleBasedDatePicker
import taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker.LoyaltyBirthDatePickerDialog
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.screen
import testing.waitUntil

/**
 * A passenger who is not in the club signs up from the intro: picks a birth date in the date picker sheet and a
 * gender; the server records the member with that birth date and the club's home opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltySignUpScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun signingUpWithABirthDateOpensTheClubHome() {
        val user = app.signIn("09120000184")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val loyalty = LoyaltyEndpoints.store(app.server)

        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.LoyaltyHome)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.screen<LoyaltyIntroScreen>().requireView().requireViewById<View>(R.id.loyaltyIntroButton).performClick()
        val signUp = host.screen<LoyaltySignUpScreen>().requireView()
        val signUpButton = signUp.requireViewById<View>(R.id.signUpButton)
        assertEquals(false, signUpButton.isEnabled)

        signUp.requireViewById<View>(R.id.signUpBirthDateContainer).performClick()
        waitUntil { host.childFragmentManager.fragments.any { it is LoyaltyBirthDatePickerDialog && it.view != null } }
        val sheet = host.childFragmentManager.fragments.first { it is LoyaltyBirthDatePickerDialog }.requireView()
        val picker = sheet.requireViewById<LocaleBasedDatePicker>(R.id.localeBasedDatePicker)
        picker.selectDate(Date(Year(1370), 5, 10))
        waitUntil { sheet.requireViewById<View>(R.id.ConfirmBirthDateButton).isEnabled }
        val birthDate = picker.selectedTimeEpoch!!
        sheet.requireViewById<View>(R.id.ConfirmBirthDateButton).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.screenLoyaltySignUp }
        assertNotEquals(app.context.getString(R.string.select_birth_date_hint), signUp.requireViewById<TextView>(R.id.signUpBirthDateTextView).text.toString())

        signUp.requireViewById<RadioButton>(R.id.signUpMaleRadioButton).performClick()
        signUpButton.performClick()
        host.screen<LoyaltyHomeScreen>()
        assertEquals(birthDate.timeMillis, loyalty.members.getValue(user.id).birthDate)
    }
}
