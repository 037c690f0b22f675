/*
 * Holds a title and the texts of a positive and a negative choice.
 */
package app.driver

data class RideQuestionInfo(
    val title: String,
    val positiveText: String,
    val negativeText: String,
)
