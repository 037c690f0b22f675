/*
 * Shows thousands grouping in drawing only, leaving the text as typed. Each one-character span
 * rebuilds the grouped string from the whole text, maps its start index into it, and draws its
 * character, with the separator in front where a group begins. getSize and draw share that
 * mapping, so the width reserved matches the drawing.
 */
package ui.numberformat

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.util2.toLocaleDigits

/**
 * Draws the text with a separator of custom width inserted before
 * every group of three characters, counted from the end.
 */
class ThousandSeparatorSpan(
    private val mSeparator: Char,
    private val mSeparatorWidth: Int,
    private val mLocaleDigits: Boolean = true
) : ReplacementSpan() {

    /**
     * Indices are visited from the end so each insert only shifts text already handled; for
     * "1234567" inserts land at 4 then 1, giving "1,234,567".
     */
    fun insertSeparators(sequence: CharSequence): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(sequence)
        IntProgression.fromClosedRange(sequence.lastIndex, 0, -1).forEach { it ->
            if ((sequence.lastIndex - it) % 3 == 2 && it > 0) {
                stringBuilder.insert(it, mSeparator)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Maps an index in the plain text to the grouped string; in "1,234,567" index 2 maps to 3,
     * while index 1 lands on the separator itself.
     */
    fun adjustOffset(start: Int, s: String): Int {
        var adjustedStart = start
        // The bound grows with every separator found before it
        var i = 0
        while (i < adjustedStart) {
            if (s[i] == mSeparator) {
                ++adjustedStart
            }
            i++
        }
        return adjustedStart
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        var cs = text.toString()
        if (mLocaleDigits) {
            cs = cs.toLocaleDigits()
        }
        val overstrike = insertSeparators(cs)
        val textWithoutSeparators = adjustOffset(start, overstrike)
        // Landing on a separator draws two chars, the separator and the digit after it, matching
        // the extra width getSize adds; end is not used.
        val offset = if (overstrike[textWithoutSeparators] == mSeparator) {
            2
        } else {
            1
        }
        canvas.drawText(
            overstrike, textWithoutSeparators,
            textWithoutSeparators + offset,
            x,
            y.toFloat(), paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        var cs = text.toString()
        if (mLocaleDigits) {
            cs = cs.toLocaleDigits()
        }
        val widths = FloatArray(end - start)
        paint.getTextWidths(cs, start, end, widths)
        val textWidth = widths.sum().toInt()

        val overstrike = insertSeparators(cs)
        val textWithoutSeparators = adjustOffset(start, overstrike)
        val extra =
            if (overstrike[textWithoutSeparators] == mSeparator) {
                mSeparatorWidth
            } else {
                0
            }
        return textWidth + extra
    }
}
