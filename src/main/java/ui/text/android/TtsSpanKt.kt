package ui.text.android

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

/**
 * Convert a [TtsAnnotation] to the corresponding [TtsSpan] for Android
 * To support a [TtsAnnotation], write a conversion method from the
 * [TtsAnnotation] to the corresponding [TtsSpan] and match the [TtsAnnotation]
 * with the corresponding method in the `when` statement below
 */
internal fun TtsAnnotation.toSpan(): TtsSpan =
    when (this) {
        is VerbatimTtsAnnotation -> toSpan()
    }

/**
 * The when in TtsAnnotation.toSpan has no else branch, so each new annotation type needs its own
 * conversion there.
 */
internal fun VerbatimTtsAnnotation.toSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(this.verbatim).build()
