/*
 * Holds the text of an FAQ answer and an optional link to more information.
 */
package app.loyalty.faq

import navigation.FaqLink

data class ChildFAQItem(
    val answer: String,
    val moreInfo: FaqLink?
): FaqItem()
