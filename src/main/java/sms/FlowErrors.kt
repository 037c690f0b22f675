/*
 * Turns a failed resource back into idle, leaving other states untouched.
 */
package sms

import app.state.Fail
import app.state.IdleState
import app.state.Resource

fun <T> Resource<T>.clearErrors(): Resource<T> = if (this is Fail) IdleState else this
