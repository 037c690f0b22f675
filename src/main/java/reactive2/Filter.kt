/*
 * Wraps one predicate; Subscriber.matches requires every wrapped predicate to accept an item.
 */
package reactive2

class Filter<T>(

    val checker: (T) -> Boolean
)
