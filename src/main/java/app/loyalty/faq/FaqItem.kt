/*
 * Sealed root of the FAQ rows; ChildFAQItem extends it as the answer row.
 */
package app.loyalty.faq

sealed class FaqItem
