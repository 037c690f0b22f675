package ui.text.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Resolves the fonts of a font list that best match a requested weight and style.
 *
 * Fonts with the requested style are preferred. For weights below 400 the closest lighter
 * weight is preferred, for weights above 500 the closest heavier one. For weights from 400
 * to 500 weights up to 500 are searched first, then weights of 500 and above.
 */
internal class FontMatcher {
    /**
     * Only a FontListFontFamily is accepted; any other FontFamily throws IllegalArgumentException
     * before matching starts.
     */
    fun matchFont(
        fontFamily: FontFamily,
        fontWeight: FontWeight,
        fontStyle: FontStyle
    ): List<Font> {
        val fontFamilyImpl = fontFamily as? FontListFontFamily
            ?: throw IllegalArgumentException(
                "Only FontFamily instances that presents a " +
                        "list of Fonts can be used"
            )

        return matchFont(fontFamilyImpl, fontWeight, fontStyle)
    }

    fun matchFont(
        fontFamily: FontListFontFamily,
        fontWeight: FontWeight,
        fontStyle: FontStyle
    ): List<Font> {
        return matchFont(fontFamily.fonts, fontWeight, fontStyle)
    }

    /**
     * Returns every font of the chosen weight, in list order. An empty list gives an empty result.
     */
    fun matchFont(
        fontList: List<Font>,
        fontWeight: FontWeight,
        fontStyle: FontStyle
    ): List<Font> {
        // Stays the full list when no font has the requested style, so weight matching then
        // ignores style.
        var preferredFontsList: List<Font> = fontList

        // find exact match weight and style
        fontList.filter { font ->
            font.weight == fontWeight && font.style == fontStyle
        }.let {
            if (it.isNotEmpty()) {
                return it
            }
        }

        // now match only by style
        fontList.filter { font ->
            font.style == fontStyle
        }.let {
            if (it.isNotEmpty()) {
                preferredFontsList = it
            }
        }

        when {
            // find closest match font weight lighter than the request weight, if not present promote.
            fontWeight < FontWeight.W400 -> {
                val filterByClosestWeight = preferredFontsList.filterByClosestWeight(
                    fontWeight = fontWeight,
                    preferLower = true
                )

                return filterByClosestWeight
            }
            // find match font weight heavier than request weight, if not present demote.
            fontWeight > FontWeight.W500 -> {

                val filterByClosestWeight = preferredFontsList.filterByClosestWeight(
                    fontWeight = fontWeight,
                    preferLower = false
                )
                return filterByClosestWeight
            }

            // Try to match up to Medium weight, preferring heavier weights.
            else -> {

                // E.g. W450 with 400, 500 and 700 gives 500. With only 300 and 700 it gives 300,
                // since a lighter font up to 500 still beats leaving that range.
                var fonts = preferredFontsList.filterByClosestWeight(
                    fontWeight = fontWeight,
                    preferLower = false,
                    max = FontWeight.W500 // try to find only up to medium
                )

                // Reached only when no font weighs 500 or less. E.g. W450 with 600 and 800 gives
                // 600.
                if (fonts.isEmpty()) { // if none found, then filter between medium to heavier.
                    fonts = preferredFontsList.filterByClosestWeight(
                        fontWeight = fontWeight,
                        preferLower = false,
                        min = FontWeight.W500 // only medium and heavier
                    )
                }
                return fonts
            }
        }
    }

    /**
     * Picks the closest weight within min..max, taking the side given by preferLower and falling
     * back to the other side. Returns all receiver fonts of that weight.
     */
    internal fun List<Font>.filterByClosestWeight(
        fontWeight: FontWeight,
        preferLower: Boolean,
        min: FontWeight? = null, // only filter if heavier than or equal to this weight
        max: FontWeight? = null // only filter if lighter than or equal to this weight
    ): List<Font> {
        var heavierOrExact: FontWeight? = null
        var lighter: FontWeight? = null

        for (index in indices) {
            val findMatchFont = get(index)

            if ((min == null || findMatchFont.weight >= min) &&
                (max == null || findMatchFont.weight <= max)
            ) {
                when {
                    // select closest but lighter than request weight
                    findMatchFont.weight < fontWeight -> {
                        if (lighter == null || findMatchFont.weight > lighter!!) {
                            lighter = findMatchFont.weight
                        }
                    }
                    // select exact match weight
                    findMatchFont.weight == fontWeight -> {
                        // An exact weight satisfies either preference, so both candidates take it
                        // and the search stops.
                        heavierOrExact = findMatchFont.weight
                        lighter = heavierOrExact
                        break
                    }
                    // select closest but heavier than request weight
                    findMatchFont.weight > fontWeight -> {
                        if (heavierOrExact == null || findMatchFont.weight < heavierOrExact!!) {
                            heavierOrExact = findMatchFont.weight
                        }
                    }

                }
            }
        }
        // E.g. W300 with 200 and 500, preferLower: 200. With only 500: falls back to 500.
        if ((preferLower && lighter == null || !preferLower && heavierOrExact != null)) {
            lighter = heavierOrExact
        }

        // If no font was in range, lighter is null and the result is empty.
        val filterByClosestWeight = filter { it.weight == lighter }

        return filterByClosestWeight
    }
}
