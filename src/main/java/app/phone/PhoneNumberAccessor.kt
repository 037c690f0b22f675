package app.phone

import phone.PhoneNumber

/**
 * Holds one phone number, such as the call centre's. Null until one is set.
 */
interface PhoneNumberAccessor {
    var number: PhoneNumber?
}
