/*
 * Lets the user pick between always-on and night-only reminders for a shown number, then add,
 * update or delete that setting. onViewCreated reads the argument bundle built by
 * createQuateVikReminderSettingControllerBundle to show the number, check the starting radio
 * button and set the initial button states. Both the submit button and a confirmed remove send an
 * OnClickResult to the injected ReminderSettingStream through change, then pop the back stack.
 * is_edit_mode chooses between ADD and UPDATE, and alwaysRemind is read from the Always radio
 * button at click time.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding3.QuateVikReminderSettingBinding
import ui.snap.ConfirmationDialog
import org.koin.android.ext.android.inject
import app.quatevik.ReminderSettingStream
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import clicks.setSafeOnClickListener

class QuateVikReminderSettingScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.controller_sharerideremindersetting

    private val presenter: ReminderSettingStream by inject()
    override val applyTopMargin: Boolean = true
    /**
     * Bound from the fragment's view, so it is only touched from onViewCreated onward and inside
     * click callbacks.
     */
    private val binding by viewBound { it: View -> QuateVikReminderSettingBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the screen was opened without arguments; build them with
        // createQuateVikReminderSettingControllerBundle so the keys match.
        requireArguments().apply {
            with(binding) {
                // Inside apply, arguments is the fragment's own property, so this reads the same
                // bundle that requireArguments returned.
                textviewSharerideremindersettingNumber.text =
                    arguments?.getString("number")
                fancytoolbarSharerideremindersetting.setNavigationOnClickListener {
                    this@QuateVikReminderSettingScreen.findNavController()
                        .popBackStack()
                }
                buttonShareridesettingRemove.setSafeOnClickListener {

                    onRemoveClicked()
                }
                buttonShareridesettingSubmit.setSafeOnClickListener {

                    submit()
                }
                // In edit mode nothing has changed yet, so submit stays disabled until a radio
                // button changes; in add mode the setting can be saved at once and there is
                // nothing to remove.
                if (getBoolean("is_edit_mode")) {
                    // disabling button initially
                    buttonShareridesettingSubmit.disableMode()
                } else {
                    // enable button initially
                    buttonShareridesettingSubmit.enableMode(SmartButton.Mode.Primary)
                    // hide remove button
                    buttonShareridesettingRemove.visibility = View.GONE
                }
                // Exactly one radio button starts checked, so the Always button's isChecked alone
                // encodes the choice, with false meaning just night.
                if (getBoolean("always_remind")) {
                    radiobuttonSharerideremindersettingAlways.isChecked = true
                } else {
                    radiobuttonSharerideremindersettingJustnight.isChecked = true
                }
                // The listeners are attached after the initial check, so setting the starting
                // state does not enable submit; attaching them earlier would enable it in edit
                // mode before any change.
                radiobuttonSharerideremindersettingAlways
                    .setOnCheckedChangeListener { _, _ ->
                        buttonShareridesettingSubmit.enableMode(SmartButton.Mode.Primary)
                    }
                radiobuttonSharerideremindersettingJustnight
                    .setOnCheckedChangeListener { _, _ ->
                        buttonShareridesettingSubmit.enableMode(SmartButton.Mode.Primary)
                    }
            }
        }
    }

    /**
     * Sends DELETE only after the positive confirmation; a negative answer leaves the screen and
     * the setting as they are.
     */
    fun onRemoveClicked() {
        ConfirmationDialog.show(
            activity,
            getString(R.string.remove),
            getString(R.string.favorite_are_u_sure),
            getString(R.string.favorite_no),
            getString(R.string.favorite_yes),
            object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClicked() {
                    presenter.change(
                        OnClickResult(
                            Operation.DELETE,
                            binding.radiobuttonSharerideremindersettingAlways.isChecked
                        )
                    )
                    this@QuateVikReminderSettingScreen.findNavController().popBackStack()
                }
                override fun onNegativeClicked() {}
            })
    }

    private fun submit() {
        requireArguments().apply {
            // For example, edit mode with Always checked sends OnClickResult(UPDATE, true), while
            // add mode with Just night checked sends OnClickResult(ADD, false).
            if (getBoolean("is_edit_mode")) {
                presenter.change(
                    OnClickResult(
                        Operation.UPDATE,
                        binding.radiobuttonSharerideremindersettingAlways.isChecked
                    )
                )
            } else {
                presenter.change(
                    OnClickResult(
                        Operation.ADD,
                        binding.radiobuttonSharerideremindersettingAlways.isChecked
                    )
                )
            }
        }
        this@QuateVikReminderSettingScreen.findNavController()
            .popBackStack()
    }

    companion object Arguments {
        /**
         * These keys must match the strings read in onViewCreated and submit, or getBoolean
         * silently falls back to false.
         */
        fun createQuateVikReminderSettingControllerBundle(
            number: String,
            name: String,
            isEditMode: Boolean,
            alwaysRemind: Boolean
        ): Bundle {
            return Bundle().apply {
                putString("number", number)
                putString("name", name)
                putBoolean("is_edit_mode", isEditMode)
                putBoolean("always_remind", alwaysRemind)
            }
        }

        /**
         * alwaysRemind is filled from the current radio state for every operation, including
         * DELETE.
         */
        data class OnClickResult(val operation: Operation, val alwaysRemind: Boolean)

        enum class Operation {
            DELETE, UPDATE, ADD
        }
    }
}
