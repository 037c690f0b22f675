package app.ui.animation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * Transitions for AnimatedContent that grows or shrinks: growing, the size changes first and the
 * new content fades in after it; shrinking, the old content fades out first and the size follows.
 * Each step takes [durationMillis].
 */
fun expandFading(durationMillis: Int): ContentTransform =
    fadeIn(tween(durationMillis, delayMillis = durationMillis)) togetherWith fadeOut(tween(durationMillis))

fun expandSizing(durationMillis: Int): SizeTransform = SizeTransform { _, _ -> tween(durationMillis) }

fun shrinkFading(durationMillis: Int): ContentTransform =
    fadeIn(tween(durationMillis)) togetherWith fadeOut(tween(durationMillis))

fun shrinkSizing(durationMillis: Int): SizeTransform = SizeTransform { _, _ -> tween(durationMillis, delayMillis = durationMillis) }
