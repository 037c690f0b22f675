/*
 * Reads the current locale string from the locale store on each call.
 */
package locale.usecase

import passenger.api.LocaleStore

class GetLocaleUseCase(private val repository: LocaleStore) {
    fun execute(): String = repository.locale
}
