/*
 * Lazily creates one SessionNumberStorage backed by the referrer component's MetrixStorage and
 * caches it. get() returns that same instance typed as Any.
 */
package session2

import app.di.Components

object SessionNumberStorageProvider {

    private val referrerComponent
        get() = Components.referrerComponent

    private val metrixStorage
        get() = referrerComponent.metrixStorage()

    private var instance: SessionNumberStorage? = null

    fun getSessionNumberStorage(): SessionNumberStorage {
        return instance ?: SessionNumberStorage(metrixStorage).also { instance = it }
    }

    fun get(): Any = getSessionNumberStorage()
}
