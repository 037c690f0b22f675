/*
 * An abstract FrameLayout base that inflates a subclass's layout into itself and then, if the
 * subclass names an attribute set, reads the styled XML attributes for it and passes them to
 * applyAttributes. Every constructor runs init, so each instance goes through the same order:
 * inflate layoutId, preInitialize, the optional attribute pass, then initializeView. The attribute
 * array is found at runtime by looking up attributeName as a field of R.styleable. Subclasses
 * supply layoutId, attributeName and applyAttributes.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import taxi.tapsi.passengers.R
import utils.Strings

abstract class SimplerLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet, defStyleAttr
    ) {
        init(context, attributeSet)
    }

    fun init(context: Context, attributeSet: AttributeSet?) {
        inflateLayout(context, layoutId)
        preInitialize()
        // The whole attribute pass is skipped when Strings.isNotEmpty rejects attributeName;
        // initializeView still runs.
        if (Strings.isNotEmpty(attributeName)) {
            var attributes: IntArray? = null
            try {
                // The attribute set is looked up by its field name
                val myClass = R.styleable::class.java
                // getField finds only public fields, and throws NoSuchFieldException when the name
                // doesn't match; that is caught below and leaves attributes null.
                val myField = myClass.getField(attributeName)
                // R.styleable fields are static, so the receiver passed to get is ignored and the
                // field's IntArray is returned.
                attributes = myField.get(attributeName) as IntArray
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            when {
                // Any caught lookup failure ends here: error() throws IllegalStateException, so a
                // wrong name fails construction rather than silently skipping attributes. This
                // branch also lets attributes smart-cast to non-null below.
                attributes == null -> {
                    error(Strings.sf("SimpleLayout attribute-set name '%s' not found isIn class", attributeName))
                }
            }
            applyTypedAttributes(context, attributeSet, attributes)
        }
        initializeView()
    }

    open fun initializeView() {}

    @get:LayoutRes
    abstract val layoutId: Int

    fun preInitialize() {}

    abstract val attributeName: String

    abstract fun applyAttributes(array: TypedArray)

    fun applyTypedAttributes(context: Context, attributeSet: AttributeSet?, attributesRes: IntArray) {
        // With both default style arguments 0, only the XML attributes and the theme supply
        // values.
        val array = context.obtainStyledAttributes(attributeSet, attributesRes, 0, 0)
        try {
            applyAttributes(array)
        } finally {
            // Recycling in finally returns the TypedArray even when applyAttributes throws.
            array.recycle()
        }
    }

    fun inflateLayout(context: Context, layoutId: Int) {
        // attachToRoot is true, so the inflated views become children of this layout and no return
        // value is needed.
        LayoutInflater.from(context)
            .inflate(layoutId, this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun getString(resId: Int): String = context.resources.getString(resId)

    fun getDim(resId: Int): Int = context.resources.getDimensionPixelSize(resId)
}
