/*
 * Answer choices for a rating question, each carrying a key, where a badge adds text and an icon
 * and a text option adds an optional question.
 */
package app.di

import taxi.tap30.passenger.domain.entity.RatingReasonQuestion

sealed class RatingOption(open val key: String) {

    data class BadgeOption(val text: String, override val key: String, val icon: String): RatingOption(key)
    data class TextOption(val text: String, override val key: String, val param: RatingReasonQuestion?): RatingOption(key)
}
