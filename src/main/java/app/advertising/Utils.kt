/*
 * Helpers for lowercasing nullable strings under Locale.US and for running a block that logs any
 * thrown Exception to LogHub.
 */
package app.advertising

import app.store2.LogHub
import java.util.Locale

fun String?.toLowerCase(): String? = this?.lowercase(Locale.US)

/**
 * Only Exception is caught.
 */
fun tryAndCatch(vararg errorLogTags: String, block: () -> Unit)
{
   try
   {
      block()
   }
   catch (e: Exception)
   {
      LogHub.error.setThrowable(e).addTags(*errorLogTags).submit()
   }
}
