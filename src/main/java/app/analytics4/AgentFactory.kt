/*
 * Builds the app's two analytics loggers. The Firebase one needs only the context. The Metrix one
 * first registers SDK listeners that copy each received user id and each changed session id into
 * the given SessionState, then returns a new logger.
 */
package app.analytics4

import android.content.Context
import app.firebase.FirebaseAgent
import app.metrix.MetrixEventLogger
import app.metrix.SessionState
import ir.metrix.MetrixSdk
import ir.metrix.UserIdListener
import ir.metrix.SessionIdListener

fun initializeFirebaseAgent(context: Context, packageName: String): FirebaseAgent {
    return FirebaseAgent(context)
}

fun initializeMetrixAgent(dataStore: SessionState): MetrixEventLogger {
    MetrixSdk.setUserIdListener(object : UserIdListener {
        override fun onUserIdReceived(userId: String) {
            dataStore.updateUserId(userId)
        }
    })
    MetrixSdk.setSessionIdListener(object : SessionIdListener {
        override fun onSessionIdChanged(sessionId: String) {
            dataStore.updateSessionId(sessionId)
        }
    })
    return MetrixEventLogger()
}
