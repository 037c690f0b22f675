/*
 * Gives FrameLayout subclasses a fixed construction sequence driven by their SimpleWidget
 * annotation. It inflates the named layout into this view, calls preInitialize, reads the styled
 * attributes named by attrName and passes them to applyAttributes, then calls initializeView. All
 * of this runs from the constructor's init block, so subclass overrides execute before the
 * subclass's own property initializers.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import taxi.tapsi.passengers.R
import app.payment3.isNotNull
import utils.sf

/**
 * An abstraction layer between viewgroup and our application
 */

abstract class BaseLayout
@JvmOverloads
         constructor (context: Context,
                      attrs: AttributeSet? = null,
                      defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        init(context, attrs)
    }

    @CallSuper
    open fun init(context: Context, attrs: AttributeSet?) {

        // A class without the SimpleWidget annotation stops here with an exception, before
        // anything is inflated.
        if (!javaClass.getAnnotation(SimpleWidget::class.java).isNotNull()) {
            throw IllegalStateException("BaseLayout instances must implement SimpleWidget interface.")
        }

        val descriptor = (javaClass
                .getAnnotation(SimpleWidget::class.java) as SimpleWidget?)!!

        inflateLayout(context, descriptor.layout)

        preInitialize()

        if (descriptor.attrName.isNotNull()) {
            val res: IntArray? = try {
                // The name is looked up by reflection as a static IntArray field on
                // R.styleable. Any lookup failure ends in the IllegalStateException
                // below.
                R.styleable::class.java.getField(descriptor.attrName).get(descriptor.attrName) as IntArray
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                null
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                null
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }

            // A missing, inaccessible or null field yields null above and is turned into this
            // exception. A wrong attrName therefore fails at construction instead of leaving the
            // attributes unapplied.
            if (res == null) {
                throw IllegalStateException("SimpleLayout attribute-set name '%s' not found isIn class".sf(descriptor.attrName))
            }

            applyStyledAttributes(context, attrs, res)
        }

        initializeView()
    }


    // Hook that runs after inflation and before any attributes are applied.
    open fun preInitialize() = Unit

    abstract fun applyAttributes(attributes: TypedArray)

    open fun initializeView() = Unit

    /**
     * Adds provided layout into containing layout
     */
    fun inflateLayout(context: Context, layout: Int) {
        // attachToRoot is true, so the layout's root becomes a child of this FrameLayout.
        LayoutInflater.from(context).inflate(layout, this, true)
    }

    // The TypedArray is recycled in finally, so it is released even when applyAttributes throws;
    // implementations must not keep the array.
    fun applyStyledAttributes(context: Context, attrs: AttributeSet?, attributeSet: IntArray) {
        val array = context.obtainStyledAttributes(attrs, attributeSet, 0, 0)
        try {
            applyAttributes(array)
        } finally {
            array.recycle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun getString(@StringRes resId: Int): String = context.resources.getString(resId)
    fun getDim(@DimenRes dimenRes: Int) = context.resources.getDimensionPixelSize(dimenRes)

}
