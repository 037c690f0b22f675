package taxi.tap30.passenger.search.ui.gps

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import intents.startActivityIfExists
import taxi.tapsi.passengers.R

/**
 * Shown after a safety request while the GPS is off: asks the passenger to turn it on (so their location can go with
 * the request); the positive button opens the device's location settings.
 */
class SafetyTurnOnGpsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.safety_turnongps_title)
            .setMessage(R.string.safety_turnongps_description)
            .setPositiveButton(R.string.turnongps_positive) { _, _ ->
                requireContext().startActivityIfExists(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.turnongps_negative) { _, _ -> dismiss() }
            .create()
}
