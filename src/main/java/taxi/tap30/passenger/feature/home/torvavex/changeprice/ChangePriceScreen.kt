/*
 * Shows a bottom sheet that compares the passenger's old and new price and reports whether the
 * change was accepted. The navigation arguments fill both price labels and the shared currency,
 * and the old price is struck through. Each button sends a ChangePriceResult under the
 * ChangePriceRequest key and then dismisses the dialog. Back presses are swallowed, so only the
 * two buttons close the sheet.
 */
package taxi.tap30.passenger.feature.home.torvavex.changeprice

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import changeprice.args.ChangePriceScreenArgs
import clicks.setSafeOnClickListener
import app.util2.toPersianDigits
import localization.isRtl
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenChangepriceBinding

class ChangePriceScreen() : BaseBottomSheetDialogFragment(R.layout.screen_changeprice) {

    private val args: ChangePriceScreenArgs by navArgs()
    private val binding by viewBound(ScreenChangepriceBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //not cancelable
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The callback stays enabled and does nothing else, so it consumes every back press
            // while this fragment's lifecycle is active.
            isEnabled = true
        }

        binding.changePriceOldPriceText.text = args.oldPassengerShare.toPersianDigits(true)
        binding.changePriceNewPriceText.text = args.newPassengerShare.toPersianDigits(true)
        binding.changePriceNewPriceCurrencyText.text = args.currency
        binding.changePriceOldPriceCurrencyText.text = args.currency
        // OR keeps the flags the text view already has and adds only the strike-through.
        binding.changePriceOldPriceText.paintFlags = binding.changePriceOldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        binding.changePriceArrowIcon.setImageResource(if (isRtl()) R.drawable.ic_arrow_left else R.drawable.ic_arrow_right)

        binding.changePriceAcceptButton.setSafeOnClickListener {
            // Accept reports true, and reject below reports false under the same key; both then
            // dismiss the sheet.
            setResult(ChangePriceRequest, ChangePriceResult(true))
            dialog?.dismiss()
        }

        binding.changePriceRejectButton.setSafeOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(false))
            dialog?.dismiss()
        }
    }
}
