/*
 * Fetches the Firebase Cloud Messaging registration token asynchronously and, once the fetch
 * succeeds, stores it in persistent storage under the "cloud_messaging_token" key. It does the
 * write through a local delegated property, whose setter calls setData and whose getter reads the
 * stored value, falling back to the fresh token.
 */
package app.splash

import app.prefs.PersistentStorage
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CloudMessagingTokenHandler(
    private val persistentStorage: PersistentStorage
) {
    fun execute() {
        FirebaseMessaging.getInstance()
            .token
            .addOnSuccessListener { token ->
                var cloudMessagingToken by object : ReadWriteProperty<Any?, String> {
                    override fun getValue(thisRef: Any?, property: KProperty<*>) =
                        persistentStorage.getData(
                            key = "cloud_messaging_token",
                            clazz = String::class.java,
                            defaultValue = token
                        ) as String

                    override fun setValue(
                        thisRef: Any?,
                        property: KProperty<*>,
                        value: String,
                    ) {
                        persistentStorage.setData("cloud_messaging_token", String::class.java, value)
                    }
                }
                // Assigning goes through setValue, so each successful fetch overwrites the stored
                // token.
                cloudMessagingToken = token
            }
    }
}
