package app.gps

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationSettingsStatusCodes
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tapsi.passengers.R

/**
 * Asks the passenger to turn the GPS on (the `turn_on_gps_dialog` destination). The positive button
 * checks the location settings and, where they can be fixed, shows the system's resolution dialog;
 * the negative button reads the caller's text when one is given.
 */
class TurnOnGpsDialog : DialogFragment() {

    private val args: TurnOnGpsDialogArgs by navArgs()

    private val viewModel: TurnGpsOnViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.locationSettingsStatusUpdate.observe(this) { status ->
            runCatching {
                if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    status.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
                }
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_gps_off)
            .setTitle(R.string.turnongps_title)
            .setMessage(R.string.turnongps_description)
            // Set again once shown, so that a tap waits for the settings check instead of closing.
            .setPositiveButton(R.string.turnongps_positive, null)
            .setNegativeButton(args.declineButtonText ?: getString(R.string.turnongps_negative)) { _, _ -> dismiss() }
            .create()
            .apply {
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        viewModel.getLocationSettingsStatusUpdate()
                    }
                }
            }

    companion object {
        const val REQUEST_CHECK_SETTINGS = 1
    }
}
