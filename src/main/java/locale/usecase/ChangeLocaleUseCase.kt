/*
 * Forwards a locale string to the locale store to change it.
 */
package locale.usecase

import passenger.api.LocaleStore

class ChangeLocaleUseCase(private val repository: LocaleStore) {
    fun execute(locale: String) {
        repository.changeLocale(locale)
    }
}
