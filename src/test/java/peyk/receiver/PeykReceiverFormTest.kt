/*
 * Binds PeykReceiversViewModel from the app's Koin modules and fills it from a cached contact
 * pushed through the UpdateCachedReceiver use case. It checks that a partial phone number blocks
 * submission, and that a full one with a +98 prefix and spaces is stored in its 11-digit form. It
 * then checks that a successful submit leaves one receiver in GetReceiverInfo, marked Filled with
 * the contact's name, that number and the place's location.
 */
package peyk.receiver

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import app.velleren.receivers.PeykReceiversViewModel
import delivery.PeykPersonInfoState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import person.info.CachedPersonInfo
import person.info.PersonInfoSource
import person.info.UpdateCachedPersonInfoUseCase
import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import testing.startAppKoin
import testing.waitUntil
import usecase.GetReceiverInfo

/**
 * The delivery's receiver form as the app binds it: a picked contact fills the form, the typed phone number is
 * normalised, and submitting adds the receiver to the delivery as filled; a number that is no mobile number is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeykReceiverFormTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * PrefDelegate must be initialised before startAppKoin runs on the next property, and
     * initialisers run in declaration order.
     */
    init {
        PrefDelegate.init(context)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun pickedContactIsSubmittedAsFilledReceiver() {
        val viewModel = koin.get<PeykReceiversViewModel>()
        val place = Place("Vanak", "Vanak Sq.", Coordinates(35.75, 51.41))
        // The named qualifier selects the receiver's update use case. The contact carries a name
        // and place but no phone number, which the test types in afterwards.
        koin.get<UpdateCachedPersonInfoUseCase>(named("UpdateCachedReceiver")).execute(
            PersonInfoSource.Contact(CachedPersonInfo(name = "Sara", place = place, phoneNumber = null, houseNumber = null, houseUnit = null))
        )
        waitUntil { viewModel.currentState.name.data == "Sara" }

        // Too few digits, so requestSubmit returns false.
        viewModel.phoneNumberUpdated("+98 912-345")
        assertFalse(viewModel.requestSubmit(0))

        // The +98 prefix and the spaces are normalised to the leading-zero form.
        viewModel.phoneNumberUpdated("+98 912 345 6789")
        assertEquals(PhoneNumber("09123456789"), viewModel.currentState.phoneNumber.data)
        assertTrue(viewModel.requestSubmit(0))

        val receiver = koin.get<GetReceiverInfo>().execute().value.single()
        assertEquals(PeykPersonInfoState.Filled, receiver.state)
        assertEquals("Sara", receiver.personInfo?.name)
        assertEquals(PhoneNumber("09123456789"), receiver.personInfo?.phoneNumber)
        // Only the location is compared, not the whole place.
        assertEquals(place.location, receiver.personInfo?.place?.location)
    }
}
