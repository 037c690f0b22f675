/*
 * Carries the alignment source and the optional texts that GalrotixParagraph renders.
 */
package app.galrotix.paragraph

data class GalrotixParagraphConfig(
    val layout: AlignmentProvider,
    val title: String?,
    val description: String?,
)
