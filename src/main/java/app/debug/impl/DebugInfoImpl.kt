/*
 * Holds the Application as a public property; DebugInfo declares nothing to implement.
 */
package app.debug.impl

import android.app.Application
import app.debug.DebugInfo

class DebugInfoImpl(val application: Application) : DebugInfo
