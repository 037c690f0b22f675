/*
 * Lazily creates one SessionEndTimeStorage backed by the referrer component's MetrixStorage and
 * caches it. get() returns that same instance typed as Any.
 */
package session2

import app.di.Components

object SessionEndTimeStorageProvider {

    private val referrerComponent
        get() = Components.referrerComponent

    private val metrixStorage
        get() = referrerComponent.metrixStorage()

    private var instance: SessionEndTimeStorage? = null

    fun getSessionEndTimeStorage(): SessionEndTimeStorage {
        return instance ?: SessionEndTimeStorage(metrixStorage).also { instance = it }
    }

    fun get(): Any = getSessionEndTimeStorage()
}
