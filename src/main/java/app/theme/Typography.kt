/*
 * Groups the headline, label and body text style sets into one value.
 */
package app.theme

data class Typography(
    val headline: Headline,
    val label: Label,
    val body: Body,
)
