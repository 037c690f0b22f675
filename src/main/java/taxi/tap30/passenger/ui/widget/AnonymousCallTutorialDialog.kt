/*
 * Shows a dialog with a phone number and two buttons. The number travels from newInstance through
 * the fragment arguments into onCreate, and onCreateView puts it on screen in Persian numerals.
 * The positive button runs the listener given to setOnPositiveButtonClicked and then dismisses;
 * the negative button only dismisses.
 */
package taxi.tap30.passenger.ui.widget

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.text2.PersianNumerals
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton
import taxi.tapsi.passengers.R

class AnonymousCallTutorialDialog : DialogFragment() {

    companion object {

        /**
         * The number is stored in the arguments Bundle under the same key that onCreate reads
         * back, so it stays with the fragment's arguments.
         */
        fun newInstance(phoneNumber: String): AnonymousCallTutorialDialog {

            val args = Bundle()
            val fragment = AnonymousCallTutorialDialog()
            args.run {
                putString("arg_phone_number", phoneNumber)
            }

            fragment.arguments = args
            return fragment

        }
    }


    lateinit var phoneNumber: String
    lateinit var clickListener: () -> Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
        }

        // Both assertions throw if the fragment was built without that argument, so instances must
        // be created through newInstance.
        phoneNumber = arguments!!.getString("arg_phone_number")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.anonymous_tutorial_dialog, container, false)
        val tvPhoneNumber = rootView.findViewById<TextView>(R.id.tv_phone_number)
        tvPhoneNumber?.text = PersianNumerals.persianizePhoneNumber(phoneNumber)

        val positive: PrimaryButton = rootView.findViewById<PrimaryButton>(R.id.button_dialog_positive)!!
        val negative: SecondaryButton = rootView.findViewById<SecondaryButton>(R.id.button_dialog_negative)!!

        positive.setOnClickListener { onPositiveClicked(it) }
        negative.setOnClickListener { onNegativeClicked(it) }

        return rootView
    }

    /**
     * clickListener is lateinit, so setOnPositiveButtonClicked must have been called before this
     * click, or the property access throws.
     */
    private fun onPositiveClicked(view: View) {
        clickListener.invoke()
        dialog?.dismiss()
    }

    private fun onNegativeClicked(view: View) {
        dialog?.dismiss()
    }

    fun setOnPositiveButtonClicked(func: () -> Unit) {
        clickListener = func
    }

}
