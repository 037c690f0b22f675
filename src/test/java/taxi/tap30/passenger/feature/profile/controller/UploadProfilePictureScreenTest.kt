/*
 * Runs the profile picture flow through the menu host. A red PNG is written to the cache, returned
 * as the gallery's result, loaded into the crop view and saved. The test then compares the
 * server's user, the app's ProfileSource stream and the bytes served at the picture's address. The
 * last part repeats the pick and pops the crop destination unsaved.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.profile.ProfileSource
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.MenuDestination
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.frames
import testing.grantDeclared
import testing.menuHost
import java.io.File
import java.net.URL

/**
 * A picture picked from the gallery on the menu's profile page is uploaded, becomes the profile's picture and is served at its address;
 * the page shows it again when a crop page opened later is left unsaved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadProfilePictureScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aPickedPictureIsUploadedAndBecomesTheProfilesPicture() {
        val user = app.signIn("09120000052").apply { firstName = "Ali"; lastName = "Rezaei" }
        val host = menuHost(MenuDestination.Profile)
        val activity = host.requireActivity()
        frames { (activity.findViewById<ProfileFieldView>(R.id.profile_name_field)?.getChildAt(0) as? android.widget.TextView)?.text?.toString() == "Ali" }
        // A 300 × 200 bitmap filled red and written as PNG. PNG is lossless, so the quality
        // argument of 100 does not change its bytes.
        val picked = File(app.context.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        grantDeclared(app.context, Manifest.permission.READ_EXTERNAL_STORAGE)

        activity.findViewById<View>(R.id.circleiamgeview_profile_profileimage)!!.performClick()
        // Clicking the image starts an activity for result, which Robolectric records. Its intent
        // is answered below with RESULT_OK and the file's Uri as data, as a picker would.
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        frames { activity.findViewById<CropImageView>(R.id.cropimageview_uploadprofilepicture)?.drawable != null }
        activity.findViewById<View>(R.id.textview_uploadprofilepicture_save)!!.performClick()

        // Saving must both return to the profile destination and set the server user's pictureUrl
        // before the app's copy is compared.
        frames { host.navController.currentDestination?.id == R.id.profileScreen && user.pictureUrl != null }
        // first() takes the stream's first emitted profile, so the saved address must already be
        // there once the wait above has passed.
        val held = runBlocking { app.koin.get<ProfileSource>().profileStream().first().profilePictureUrl }
        assertEquals(user.pictureUrl, held)
        // The address the app now holds answers the picture the app sent.
        val sent = app.context.cacheDir.listFiles { f -> f.name.startsWith("profile_picture_") }!!.single().readBytes()
        assertArrayEquals(sent, URL(held).readBytes())

        // The page shows the picture; another picked and its crop page left unsaved, the page shows it again.
        val shown = { activity.findViewById<ImageView>(R.id.circleiamgeview_profile_profileimage)?.drawable is BitmapDrawable }
        frames(shown)
        activity.findViewById<View>(R.id.circleiamgeview_profile_profileimage)!!.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        frames { activity.findViewById<CropImageView>(R.id.cropimageview_uploadprofilepicture)?.drawable != null }
        // Popping the back stack leaves the crop destination without its save being clicked. The
        // waits then require the crop view to be gone and the profile image to be a bitmap again.
        host.navController.popBackStack()
        frames { activity.findViewById<View>(R.id.cropimageview_uploadprofilepicture) == null }
        frames(shown)
    }
}
