/*
 * Connects the in-ride tip screen's suggested-charge chips, free-text amount field and submit
 * button to two view models. Amounts are shown and typed in display units, which are the suggested
 * charges multiplied by the currency exchange rate. Amounts are divided back by that rate when
 * submitted. onViewCreated wires the listeners and the submission observer, and updateTipData
 * fills the chips and field whenever tipping info arrives. A text watcher keeps chip selection and
 * the submit button's enabled state in step with the field.
 */
package app.ride.tip

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import analytics2.confirmTipNpsEvent
import analytics2.inRideTipConfirmEvent
import app.api.errors.stringLocale
import app.state.Loading
import app.state.Fail
import app.state.Success
import app.util2.makeLongToast
import app.util2.getNumericChars
import com.google.android.material.textfield.TextInputLayout
import app.ui.input.showKeyboard
import app.ui.input.gone
import app.ui.input.visible
import taxi.tap30.core.ui.CreditIncreaseAmount
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo
import ui.numberformat.addThousandSeparator

internal class TipInputController(
    private val context: Context,
    private val initialText: String? = null,
    private val tipCreditErrorText: TextView,
    private val tipCreditInCreaseAmount: CreditIncreaseAmount,
    private val desiredTipLayout: LinearLayout,
    private val editTextCurrency: TextView,
    private val tipTextinputlayout: TextInputLayout,
    private val tipEdittext: EditText,
    private val resources: Resources,
    private val tipStatusViewModel: TipStatusViewModel,
    private val tipViewModel: TipViewModel,
    private val tipSubmit: PrimaryButton,
    private val payWithCredit: Boolean = true,
    private val onTippingCompleted: (paymentTransaction: PaymentTransaction?, tip: Tip) -> Unit
) {

    /**
     * Clearing the field fires the text watcher, which, when tipping info is loaded, deselects
     * chips and disables submit because the amount parses to 0.
     */
    private fun onCustomTipClicked(view: View) {
        setInputMode(true)
        tipEdittext.setText("")
        editTextCurrency.visibility = View.VISIBLE
        tipCreditInCreaseAmount.deselectAll()
        tipTextinputlayout.visible()
        editTextCurrency.visible()
        tipEdittext.showKeyboard()
    }

    /**
     * Nothing is submitted, and the second analytics event is not logged, while the tipping info
     * has no data yet.
     */
    private fun onTipSubmitClicked(view: View) {
        analytics2.log(inRideTipConfirmEvent)
        tipViewModel.currentState.tippingInfo.data?.let { tippingInfo ->
            tipStatusViewModel.submitTip(getValue(tippingInfo), payWithCredit)
            analytics2.log(confirmTipNpsEvent)
        }
    }

    /**
     * An empty or unparsable field yields 0, so callers treat it like "no amount" rather than
     * failing.
     */
    private fun getEnteredAmount(): Long {
        return tipEdittext.text.toString().getNumericChars().toLongOrNull() ?: 0
    }

    /**
     * Used for initialText from onViewCreated and updateTipData. Unlike onCustomTipClicked, the
     * field is prefilled instead of cleared.
     */
    private fun enterCustomAmount(customAmount: String) {

        tipCreditInCreaseAmount.deselectAll()
        setInputMode(true)
        tipTextinputlayout.visible()
        tipEdittext.setText(customAmount)
        tipEdittext.showKeyboard()
    }

    private fun showError(errorMessage: String) {
        tipCreditErrorText.visibility = View.VISIBLE
        tipCreditErrorText.text = errorMessage
    }

    /**
     * Converts the typed display amount back to submission units. For example, with a rate of 10,
     * typing 1500 submits 1500 / 10 = 150.
     */
    fun getValue(tipInfo: TippingInfo) =
        (getEnteredAmount() / tipInfo.currency.currencyExchangeRate)
            .toInt()

    /**
     * Switches between the "desired tip" entry point and the text field with its currency label.
     * Exactly one side is visible at a time.
     */
    private fun setInputMode(enabled: Boolean) {
        desiredTipLayout.visibility = if (enabled) View.GONE else View.VISIBLE
        editTextCurrency.visibility = if (enabled) View.VISIBLE else View.GONE
        tipTextinputlayout.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    private fun updateSubmitEnabled() {
        // Submit stays disabled while a submission is pending (Loading) and whenever the field
        // parses to zero or nothing.
        tipSubmit.isEnable(
            !(tipStatusViewModel.submitTipSingleLiveEvent.value is Loading)
                    && getEnteredAmount() > 0
        )
    }

    /**
     * Should be called when the view is torn down so the chip view can release what it holds.
     */
    fun onDestroyView() {
        tipCreditInCreaseAmount.dispose()
    }

    fun onViewCreated(lifecycleOwner: LifecycleOwner) {

        editTextCurrency.visibility = View.GONE

        // This runs before the text watcher is attached, so this initial setText does not trigger
        // chip matching or the submit check.
        initialText?.let(::enterCustomAmount)

        desiredTipLayout.setOnClickListener(::onCustomTipClicked)

        tipEdittext.addThousandSeparator()

        tipEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The chip matching the typed amount is highlighted if there is one. The work is
            // skipped entirely while tipping info has no data, so submit's enabled state is left
            // as is then.
            override fun afterTextChanged(s: Editable) {
                // Highlight the suggested charge that matches the typed amount, if any
                tipViewModel.currentState.tippingInfo.data?.let { tippingInfo ->
                    val index = tippingInfo.suggestedCharges.indexOfFirst {
                        // The chip amount is compared in the display units the field and the
                        // chips show.
                        (it * tippingInfo.currency.currencyExchangeRate).toInt() == getEnteredAmount().toInt()
                    }

                    if (index < 0) {
                        tipCreditInCreaseAmount.deselectAll()
                    } else {
                        tipCreditInCreaseAmount.select(index)
                    }
                    updateSubmitEnabled()
                }
            }
        })

        // A tapped chip writes its display amount into the field and moves the cursor to the end.
        // The watcher then reselects that chip and rechecks submit.
        tipCreditInCreaseAmount.setListener { amount ->
            with(amount.toString()) {
                tipEdittext.setText(this)
                tipEdittext.setSelection(this.length)
            }
        }

        tipSubmit.setOnClickListener(::onTipSubmitClicked)

        // The button's loading spinner tracks the submission: it is on for Loading and off for
        // both Success and Fail. Success hands the transaction and tip to the completion callback.
        tipStatusViewModel.submitTipSingleLiveEvent.observe(lifecycleOwner, Observer { resource ->
            when (resource) {
                is Success -> {

                    tipCreditErrorText.gone()
                    tipSubmit.showLoading(false)
                    onTippingCompleted(
                        resource.data.paymentTransaction,
                        resource.data.tip
                    )

                }
                is Loading -> {

                    tipCreditErrorText.gone()
                    tipSubmit.showLoading(true)

                }
                is Fail -> {

                    (resource.throwble as? SubmitTipError)?.message?.also {
                        updateSubmitEnabled()
                        showError(it)
                    } ?: resource.title?.also {
                        it.makeLongToast(context)
                    }
                    tipSubmit.showLoading(false)

                }
                else -> Unit
            }
        })
    }

    /**
     * Chips receive the suggested charges converted to display units, labelled with the currency
     * text.
     */
    fun updateTipData(tippingInfo: TippingInfo) {

        tipCreditInCreaseAmount.setSuggestedCharges(
            tippingInfo.suggestedCharges.map {
                (it * tippingInfo.currency.currencyExchangeRate).toInt()
            },
            stringLocale,
            tippingInfo.currency.text
        )

        tipCreditInCreaseAmount.setSuggestedCharges(
            tippingInfo.suggestedCharges.map {
                (it * tippingInfo.currency.currencyExchangeRate).toInt()
            },
            stringLocale,
            tippingInfo.currency.text
        )

        editTextCurrency.text = tippingInfo.currency.text

        if (tippingInfo.tip.amount != null) {

            // The saved tip is matched against the raw suggested charges, both in submission
            // units, before conversion. No match (-1) puts the screen into free-text mode.
            val indexOfSelectedAmount =
                tippingInfo.suggestedCharges.indexOfFirst { it.toInt() == tippingInfo.tip.amount?.toInt() }

            val isInputMode = indexOfSelectedAmount == -1

            setInputMode(isInputMode)

            // The field shows the saved tip converted to display units. This setText fires the
            // watcher, and in chip mode the chip is then selected explicitly.
            tipEdittext.setText(
                (tippingInfo.tip.amount!!.times(tippingInfo.currency.currencyExchangeRate)
                    .toLong()).toString()
            )

            if (!isInputMode) {
                tipCreditInCreaseAmount.select(indexOfSelectedAmount)
            }

        } else {

            // With no saved tip, the chip at index 2 is preselected. The field gets initialText if
            // present, otherwise that same suggested charge in display units.
            setInputMode(false)
            desiredTipLayout.visibility = View.VISIBLE
            tipTextinputlayout.visibility = View.GONE
            tipCreditInCreaseAmount.select(2)

            initialText?.also(::enterCustomAmount)
                ?: tipEdittext.setText(
                    (tippingInfo.suggestedCharges[2].toFloat() *
                            tippingInfo.currency.currencyExchangeRate).toLong().toString()
                )

        }
    }
}
