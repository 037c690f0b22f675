package taxi.tap30.passenger.feature.auth.interactor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast: on success hands the consent intent (to be launched for the message
 * text) to the listener, otherwise (timeout, error) reports a failure.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)

        fun onFailure()
    }

    private var listener: SmsBroadcastReceiverListener? = null

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            listener?.onSuccess(extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT))
        } else {
            listener?.onFailure()
        }
    }
}
