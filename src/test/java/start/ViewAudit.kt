package start

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.zalrerex.cartographer.CartographerOverlayView
import org.robolectric.util.ReflectionHelpers

/**
 * Looks at the shown views of a page as a person would on the phone: where each stands, and which controls and texts
 * cannot be used there: 0 px, off the screen, covered by another view (a touch at a control's centre goes to another
 * view; another view is drawn over a text), a button with no word or image, a text in its background's colour.
 */
object ViewAudit {
    /** Every shown view, indented by depth: its class, id, size and place on the screen (pixels). */
    fun describe(root: View): List<String> {
        val lines = mutableListOf<String>()
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val at = onScreen(view)
            lines += "${"  ".repeat(depth)}${view.javaClass.simpleName} ${name(view)} ${view.width}x${view.height} at ${at.left},${at.top}" +
                ((view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.toString().take(30)}\"" } ?: "")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        return lines
    }

    /** The faults of the shown controls and texts in [roots] (the page's windows, bottom first). */
    fun faults(roots: List<View>): List<String> {
        val faults = mutableListOf<String>()
        for (root in roots) {
            val screen = root.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
            val backgrounds = backgrounds(root)
            for (view in shown(root)) {
                val control = view.isClickable && view.isEnabled || view is EditText
                val text = view is TextView && !view.text.isNullOrBlank()
                // The map's markers move with its camera, off the screen and under the page's bars as on a device.
                if (!control && !text || generateSequence(view.parent as? View) { it.parent as? View }.any { it is CartographerOverlayView }) continue
                val what = "${view.javaClass.simpleName} ${name(view)}" + (if (text) " \"${(view as TextView).text.toString().take(30)}\"" else "")
                if (view.width == 0 || view.height == 0) { faults += "$what is 0 px (${view.width}x${view.height})"; continue }
                val rect = onScreen(view)
                if (!screen.contains(rect) && !scrolled(view)) faults += "$what is off the screen (at $rect)"
                val x = rect.centerX().coerceIn(screen.left, screen.right - 1)
                val y = rect.centerY().coerceIn(screen.top, screen.bottom - 1)
                // Covered where a touch at its centre and at four points around it goes to other views (the page behind a
                // sheet is still touched around the sheet).
                val points = listOf(x to y) + listOf(1, 3).flatMap { i -> listOf(1, 3).map { j -> (rect.left + rect.width() * i / 4) to (rect.top + rect.height() * j / 4) } }
                if (control) points.map { (px, py) -> topmost(root, px, py, ::takesTouch) }.takeIf { taken -> taken.none { it == null || it === view || within(it, view) } }
                    ?.let { taken -> faults += "$what is covered: a touch at its centre goes to ${taken[0]!!.javaClass.simpleName} ${name(taken[0]!!)}" }
                if (text) topmost(root, x, y, ::draws)?.takeIf { it !== view && !within(it, view) }
                    ?.let { faults += "$what is covered by ${it.javaClass.simpleName} ${name(it)}" }
                // A control that fills its window (a sheet's area outside it, which closes it) is no button.
                if (control && !text && view !is EditText && (view.width < root.width || view.height < root.height) && wordless(view)) faults += "$what has no word or image"
                if (text) backgrounds[view]?.let { behind ->
                    if (contrast((view as TextView).currentTextColor, behind) < 1.5) faults += "$what is in its background's colour (#%08X on #%08X)".format(view.currentTextColor, behind)
                }
            }
        }
        return faults
    }

    /**
     * A finger's tap at the centre of [view] on the screen, through its window as a device delivers it. Fails when the
     * view is 0 px, off the screen or the touch goes to another view (one that covers it).
     */
    fun tap(view: View, label: String) {
        check(view.width > 0 && view.height > 0) { "\"$label\" is 0 px (${view.width}x${view.height})" }
        val screen = view.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
        val rect = onScreen(view)
        check(screen.contains(rect.centerX(), rect.centerY())) { "\"$label\" is off the screen (at $rect)" }
        val root = view.rootView
        val at = IntArray(2).also(root::getLocationOnScreen)
        val time = android.os.SystemClock.uptimeMillis()
        val x = (rect.centerX() - at[0]).toFloat()
        val y = (rect.centerY() - at[1]).toFloat()
        android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0).let { root.dispatchTouchEvent(it); it.recycle() }
        var leaf: View = root
        while (leaf is ViewGroup) leaf = ReflectionHelpers.getField<Any?>(leaf, "mFirstTouchTarget")?.let { ReflectionHelpers.getField<View>(it, "child") } ?: break
        // A view that reads the touch and takes no more (the rating scale acts on the finger going down) is reached when the
        // touch comes to it first.
        if (leaf === root) topmost(root, rect.centerX(), rect.centerY()) { it === view || takesTouch(it) }?.let { leaf = it }
        // It goes to the view, into it, or to a parent holding it (a text on a tooltip, a frozen list in a clickable row):
        // not to another view that covers it.
        if (!within(leaf, view) && !within(view, leaf)) {
            android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_CANCEL, x, y, 0).let { root.dispatchTouchEvent(it); it.recycle() }
            error("\"$label\" is not reached by a touch: it goes to ${leaf.javaClass.simpleName} ${name(leaf)}")
        }
        android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0).let { root.dispatchTouchEvent(it); it.recycle() }
    }

    private fun shown(root: View): List<View> {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            views += view
            if (view is ViewGroup && view !is AbstractComposeView) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return views
    }

    private fun onScreen(view: View): Rect = IntArray(2).also(view::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun name(view: View): String =
        if (view.id == View.NO_ID) "(no id)" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")

    /** [view] is [ancestor] or stands inside it. */
    private fun within(view: View, ancestor: View): Boolean = generateSequence(view) { it.parent as? View }.any { it === ancestor }

    /** Inside a list, a scrolling view, a pager or a bottom sheet, which show their views a part at a time. */
    private fun scrolled(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }.any {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager ||
            it.javaClass.name == "androidx.viewpager2.widget.ViewPager2" ||
            ((it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>)
    }

    /** The view on top at X Y (screen pixels) that [match]es: later and higher children stand over earlier ones and their parent. */
    private fun topmost(view: View, x: Int, y: Int, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE || !onScreen(view).contains(x, y)) return null
        if (view is ViewGroup && view !is AbstractComposeView)
            (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.asReversed().forEach { child -> topmost(child, x, y, match)?.let { return it } }
        return view.takeIf(match)
    }

    private fun takesTouch(view: View): Boolean = view.isClickable || view.isLongClickable ||
        ReflectionHelpers.getField<Any?>(view, "mListenerInfo")?.let { ReflectionHelpers.getField<Any?>(it, "mOnTouchListener") } != null ||
        view is ScrollView || view is NestedScrollView || view is RecyclerView

    private fun draws(view: View): Boolean = paints(view.background) || view is ImageView && view.drawable != null ||
        view is TextView && !view.text.isNullOrBlank()

    private fun paints(drawable: Drawable?): Boolean = when (drawable) {
        null -> false
        is ColorDrawable -> Color.alpha(drawable.color) > 0
        is GradientDrawable -> drawable.color?.defaultColor?.let { Color.alpha(it) > 0 } ?: true
        is MaterialShapeDrawable -> drawable.fillColor?.defaultColor?.let { Color.alpha(it) > 0 } ?: false
        is RippleDrawable -> (0 until drawable.numberOfLayers).any { drawable.getId(it) != android.R.id.mask && paints(drawable.getDrawable(it)) }
        else -> runCatching { (drawable.javaClass.getMethod("getColor").invoke(drawable) as ColorStateList).defaultColor }.map { Color.alpha(it) > 0 }.getOrDefault(true)
    }

    private fun wordless(view: View): Boolean = when (view) {
        is ImageView -> view.drawable == null && !paints(view.background)
        is TextView -> view.compoundDrawablesRelative.all { it == null } && view.compoundDrawables.all { it == null } &&
            (view as? com.google.android.material.button.MaterialButton)?.icon == null
        is ViewGroup -> shown(view).none { it !== view && (draws(it) || it is AbstractComposeView) } && !paints(view.background)
        else -> !paints(view.background)
    }

    /**
     * The colour under each shown text's centre: the page drawn with the texts' colours made clear, so that what is behind
     * them (their own background, a parent's, an image) is what shows.
     */
    private fun backgrounds(root: View): Map<View, Int> {
        if (root.width == 0 || root.height == 0) return emptyMap()
        val texts = shown(root).filterIsInstance<TextView>().filter { !it.text.isNullOrBlank() && it.width > 0 && it.height > 0 }
        val colours = texts.map { it.textColors }
        texts.forEach { it.setTextColor(Color.TRANSPARENT) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); root.draw(this) }
        texts.forEachIndexed { i, text -> text.setTextColor(colours[i]) }
        val at = IntArray(2).also(root::getLocationOnScreen)
        return texts.mapNotNull { text ->
            val rect = onScreen(text).apply { offset(-at[0], -at[1]) }
            val x = rect.centerX(); val y = rect.centerY()
            if (x in 0 until bitmap.width && y in 0 until bitmap.height) (text as View) to bitmap.getPixel(x, y) else null
        }.toMap().also { bitmap.recycle() }
    }

    /** The contrast ratio of two colours (1 for the same colour, 21 for black on white); a clear text colour shows nothing. */
    private fun contrast(foreground: Int, background: Int): Double {
        if (Color.alpha(foreground) < 40) return 1.0
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        val (a, b) = luminance(foreground) to luminance(background)
        return (maxOf(a, b) + 0.05) / (minOf(a, b) + 0.05)
    }
}
