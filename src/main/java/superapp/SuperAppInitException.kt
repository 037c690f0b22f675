/*
 * A Throwable carrying a SuperAppInitFailure, so callers can branch on the failure kind.
 */
package superapp

class SuperAppInitException(val failure: SuperAppInitFailure) : Throwable()
