package extensions

import android.animation.Animator

/** Animators gathered to be played together by an AnimatorSet. */
typealias AnimatorCollection = ArrayList<Animator>
