/*
 * Requests install referrer data from the Google Play install referrer service and hands the
 * result to the shared ReferrerCapturer callbacks. requestReferrer builds a fresh client, starts
 * its connection, and handles the setup and disconnect callbacks on cpuExecutor. A successful
 * response becomes a ReferrerData whose timestamps are TimeSpans in seconds, and an unsupported
 * feature is reported as unavailable. Every other failure goes through retryOrFallback, which
 * reschedules requestReferrer after RETRY_DELAY until the retry budget runs out.
 */
package referrer

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import app.store2.LogHub
import common.cpuExecutor
import ir.metrix.referrer.ReferrerData
import ir.metrix.referrer.a_2
import lifecycle.ReferrerLifecycle
import app.advertising.TimeSpan
import time.seconds
import java.util.concurrent.TimeUnit

class GooglePlayReferrerCapturer(
    // FIXME: They are implementation of an abstract class, why we save them twice???
    private val referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    private val context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    override val sourceType: a_2 = a_2.GOOGLE_PLAY

    /**
     * Built anew for each request, since a Play client cannot be reused once its connection is ended.
     */
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Incremented inside the delayed retry task, just before requestReferrer runs again;
     * retryOrFallback compares it against 2 to decide between retrying and giving up.
     */
    private var retryCount = 0

    companion object {
        private val RETRY_DELAY = seconds(3L)
    }

    fun requestReferrer() {
        LogHub.debug("Referrer", "Performing $sourceType referrer data request")
        try {
            referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                // A dropped service connection is treated like a failed request; if data for this
                // source is already stored, retryOrFallback does nothing.
                override fun onInstallReferrerServiceDisconnected() {
                    cpuExecutor {
                        retryOrFallback()
                    }
                }

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    cpuExecutor {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                // A RemoteException yields null here, so the capture below is
                                // skipped once retryOrFallback has run.
                                val response = try {
                                    referrerClient.installReferrer
                                } catch (e: RemoteException) {
                                    // We consider failing to get the referrer data as google play failure
                                    // and will retry later until allowed number of retries reached.
                                    retryOrFallback()
                                    null
                                }
                                if (response != null) {
                                    onReferrerCaptured(
                                        ReferrerData(
                                            isReferrerAPIAvailable = true,
                                            store = sourceType.name,
                                            installTimeStamp = TimeSpan(
                                                response.installBeginTimestampSeconds,
                                                TimeUnit.SECONDS
                                            ),
                                            clickTimeStamp = TimeSpan(
                                                response.referrerClickTimestampSeconds,
                                                TimeUnit.SECONDS
                                            ),
                                            referrer = response.installReferrer
                                        )
                                    )
                                }
                            }
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> retryOrFallback()
                            // FEATURE_NOT_SUPPORTED is final: it stores unavailable data at once,
                            // and with the retrieved flag set no later failure retries.
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> onReferrerUnavailable()
                            else -> retryOrFallback()
                        }
                        // Runs after every handled code, including ones that scheduled a retry.
                        // The retry builds a new client and starts its connection.
                        referrerClient.endConnection()
                    }
                }
            })
        } catch (e: Exception) {
            // Building the client or starting the connection can throw; that failure goes through
            // retryOrFallback like any other.
            LogHub.error("Referrer", "Error establishing connection with $sourceType referrer client.")
            retryOrFallback()
        }
    }

    /**
     * Does nothing once data for this source is stored, whether captured or unavailable, so a late
     * disconnect or a repeated failure cannot schedule more attempts. Trace: a failure with
     * retryCount 0 schedules a retry that raises it to 1, a second failure raises it to 2, and the
     * next failure sees 2 and reports the referrer unavailable, so at most three requests run.
     */
    private fun retryOrFallback() {
        if (!referrerStore.isRetrieved(sourceType)) {
            LogHub.warn("Referrer", "Capturing referrer data of ${sourceType.name} failed. Scheduling a retry.")
            // Retry at most twice before reporting the referrer as unavailable
            if (retryCount < 2) {
                cpuExecutor(RETRY_DELAY) {
                    retryCount++
                    requestReferrer()
                }
            } else {
                onReferrerUnavailable()
            }
        }
    }
}
