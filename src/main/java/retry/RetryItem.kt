/*
 * Declares a type with no members, implemented by RetryItemImpl.
 */
package retry

interface RetryItem
