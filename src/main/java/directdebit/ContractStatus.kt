/*
 * Status checks on Contract, and isEnabled is simply the negation of isInactive.
 */
package directdebit

import taxi.tapsi.passenger.feature.directdebit.Contract

val Contract.isEnabled: Boolean get() = status != Contract.Status.Inactive
val Contract.isActive: Boolean get() = status == Contract.Status.Active
val Contract.isInactive: Boolean get() = status == Contract.Status.Inactive
