/*
 * Base for widgets whose concrete class carries a SimpleWidget annotation naming a layout and an
 * optional styleable name. Each constructor runs init, which inflates the layout into this
 * FrameLayout and calls preInitialize. When an attribute name is given, init next looks up that
 * int[] in R.styleable by reflection and passes the obtained TypedArray to applyAttributes. It
 * ends with initializeView. These subclass hooks run inside the superclass constructor, before the
 * subclass's own field initializers have run.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import java.lang.reflect.Field;

import taxi.tapsi.passengers.R;
import utils.Strings;

/**
 * Simple ui widget abstract layout
 */
abstract public class SimpleLayout extends FrameLayout {

    public SimpleLayout(final Context context) {
        super(context);
        init(context, null);
    }

    public SimpleLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(final Context context, final AttributeSet attrs) {
        // Fails fast when the concrete class lacks the annotation, as judged by Strings.isPresent.
        if (!Strings.isPresent(this.getClass().getAnnotation(SimpleWidget.class))) {
            throw new IllegalStateException("SimpleLayout instances must implement SimpleWidget interface.");
        }

        final SimpleWidget simpleWidget = this.getClass().getAnnotation(SimpleWidget.class);

        inflateLayout(context, simpleWidget.layout());

        preInitialize();

        if (Strings.isPresent(simpleWidget.attrName())) {
            int[] attrSet = null;

            try {
                // getField finds only public fields, so a mistyped name surfaces as
                // NoSuchFieldException and is caught below.
                final Field field = R.styleable.class.getField(simpleWidget.attrName());
                // R.styleable entries are static fields, so the object passed to get is ignored.
                attrSet = (int[]) field.get(simpleWidget.attrName());
            } catch (final NoSuchFieldException | IllegalAccessException | NullPointerException e) {
                e.printStackTrace();
            }

            // Any lookup failure leaves attrSet null and ends in this exception, so a wrong
            // attribute name never passes silently.
            if (attrSet == null) {
                throw new IllegalStateException(Strings.format("SimpleLayout attribute-set name '%s' not found isIn class", simpleWidget.attrName()));
            }

            // attrs is null for the one-argument constructor, and then no XML values are read.
            applyTypedAttributes(context, attrs, attrSet);
        }

        initializeView();
    }

    public int getDim(@DimenRes int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public String getString(@StringRes int strRes) {
        return getContext().getResources().getString(strRes);
    }

    abstract public void applyAttributes(TypedArray attrs);

    /**
     * Do nothing on the simple layout
     */
    public void preInitialize() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Do nothing on the simple layout
     */

    public void initializeView() {

    }

    /**
     * Recycling in finally returns the TypedArray even when applyAttributes throws.
     */
    public final void applyTypedAttributes(final Context context, final AttributeSet attrs, final int[] attrSet) {
        final TypedArray typedAttributes = context.obtainStyledAttributes(attrs, attrSet, 0, 0);

        try {
            applyAttributes(typedAttributes);
        } finally {
            typedAttributes.recycle();
        }
    }

    /**
     * attachToRoot true adds the inflated views as children of this layout.
     */
    public void inflateLayout(Context context, @LayoutRes int layoutId) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(layoutId, this, true);
    }
}
