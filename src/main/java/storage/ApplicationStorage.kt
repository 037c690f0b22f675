package storage

import android.app.Application

/**
 * The running Application, for classes that need it without a Context of their own.
 */
class ApplicationStorage(val application: Application)
