package app.security

import app.prefs.PersistentStorage

/**
 * The storage for the user's private data (kept encrypted by [EncryptedStorage]).
 */
interface UserPreferences : PersistentStorage
