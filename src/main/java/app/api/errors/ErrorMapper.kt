package app.api.errors

import com.google.gson.Gson

class ErrorMapper(private val gson: Gson) {

    /**
     * Try to map the throwable to a specific [AppException]
     * @param mapping Mapping from an error key to action to produce an exception.
     */
    fun execute(
        error: Throwable,
        mapping: Map<String?, (errorMessage: String?) -> Throwable?>
    ): Throwable {
        val appException = fromAppError(error)
        // Map their code to an exception. If the code is not mapped, pass the exception.
        return mapping[appException?.code]?.invoke(appException?.message) ?: appException ?: error
    }

    /**
     * Process the error and tries to parse the code and message on it.
     */
    private fun fromAppError(error: Throwable) =
        ErrorParser(gson).execute(error)
}
