/*
 * Defines the card body variants, each a CardContent whose Content() draws its text inside the
 * shared Container so all of them get the same outer inset. Callers pick a variant and call
 * Content() from a composable scope; a variant holds no state beyond its constructor values. Every
 * variant uses the theme's primary content color, with titles and the price in the medium label
 * style and everything else in the small body style.
 */
package app.cardcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.insertNumberSeparator
import app.compose.localized
import app.theme.AppTheme

interface CardContent {
    @Composable fun Content()

    /**
     * Being an object, every use shares one instance that always renders the same fixed dash.
     */
    object PlaceholderItem : CardContent {
        @Composable
        override fun Content() {
            Container {
                Text(
                    text = "-",
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.body.small
                )
            }
        }
    }

    /**
     * Shows only the title, in the same label style used for titles in TitleAndDescription.
     */
    data class JustTitle(val title: String) : CardContent {
        @Composable
        override fun Content() {
            Container {
                Text(
                    text = title,
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.label.medium
                )
            }
        }
    }

    data class TitleAndDescription(val title: String, val description: String) :
        CardContent {
        @Composable
        override fun Content() {
            Container {
                // End alignment puts the narrower of the two texts flush with the trailing edge of
                // the wider one, so title and description share one edge.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = title,
                        color = AppTheme.colors.content.primary,
                        style = AppTheme.typography.label.medium
                    )
                    // The padding2 top gap keeps the description from touching the title above it.
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = AppTheme.paddings.padding2),
                        color = AppTheme.colors.content.primary,
                        style = AppTheme.typography.body.small
                    )
                }
            }
        }
    }

    /**
     * Uses the same small body style as the description in TitleAndDescription, so a description
     * looks the same with or without a title.
     */
    data class JustDescription(val description: String) : CardContent {
        @Composable
        override fun Content() {
            Container {
                Text(
                    text = description,
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.body.small
                )
            }
        }
    }

    data class Price(val price: Int, val unit: String) : CardContent {
        @Composable
        override fun Content() {
            Container {
                // The two texts use different styles, so Top alignment lines up their top edges
                // rather than their baselines.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The Int price is first passed to localized(), and that result then goes
                    // through insertNumberSeparator to give the shown text.
                    Text(
                        text = insertNumberSeparator(
                            price.localized()
                        ),
                        color = AppTheme.colors.content.primary,
                        style = AppTheme.typography.label.medium
                    )
                    // The padding4 start gap separates the unit from the number.
                    Text(
                        text = unit,
                        modifier = Modifier.padding(start = AppTheme.paddings.padding4),
                        color = AppTheme.colors.content.primary,
                        style = AppTheme.typography.body.small
                    )
                }
            }
        }
    }
}
