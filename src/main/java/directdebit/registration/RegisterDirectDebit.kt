/*
 * Forwards the phone number and ssn to the repository's register call and returns its result
 * unchanged.
 */
package directdebit.registration

import repository.DirectDebitRepository
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistration

class RegisterDirectDebit(private val repository: DirectDebitRepository) {
    suspend fun execute(phoneNumber: String, ssn: String): DirectDebitRegistration {
        return repository.register(phoneNumber, ssn)
    }
}
