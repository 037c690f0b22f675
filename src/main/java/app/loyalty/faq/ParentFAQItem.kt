/*
 * Holds a single question text as a FaqItem entry.
 */
package app.loyalty.faq

data class ParentFAQItem(val question: String) : FaqItem()
