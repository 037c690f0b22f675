/*
 * The loaded Resource; its data is the loaded value, typed T.
 */
package app.state

data class Success<out T>(override val data: T) : Resource<T>(data)
