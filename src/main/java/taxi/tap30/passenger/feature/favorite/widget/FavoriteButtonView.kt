/*
 * Compound favorite button: a layout with a title, an icon and an optional tools icon, configured
 * from XML attributes at construction and changed later through setters. Every member reaches its
 * child views through one lazily bound view binding, which only works once the layout has been
 * inflated in init. Visibility of both icons depends on whether a drawable is supplied.
 */
package taxi.tap30.passenger.feature.favorite.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.setSafeOnClickListener
import favorite2.FavoriteButtonBinding
import resources.R
import extensions.dp
import app.extensions.getColorFromAttr
import app.util2.load
import app.util2.setVisible
import app.ui.input.visible

class FavoriteButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Binds to child 0, so it must not be read before inflate in init has added the layout as the
     * first child.
     */
    private val viewBinding: FavoriteButtonBinding by lazy { FavoriteButtonBinding.bind(getChildAt(0)) }

    init {
        // Must run before any attribute handling below, since that handling reads the binding.
        inflate(context, R.layout.view_favorite_button, this)

        // Each attribute is applied only if it is present. The typed array is recycled once all of
        // them have been read.
        context.theme.obtainStyledAttributes(attrs, R.styleable.FavoriteButtonView, 0, 0)?.apply {
            getResourceId(R.styleable.FavoriteButtonView_drawable, 0)
                .takeIf { it != 0 }
                ?.let(viewBinding.favoriteButtonIconImageView::setImageResource)

            getDrawable(R.styleable.FavoriteButtonView_drawableBackground)?.let(viewBinding.favoriteButtonIconImageView::setBackground)


            getString(R.styleable.FavoriteButtonView_titleText)?.let(viewBinding.favoriteButtonTitleTextView::setText)

            val showTools = getBoolean(R.styleable.FavoriteButtonView_showTools, false)
            viewBinding.favoriteButtonToolsImageView.setVisible(showTools)

            // Runs after showTools, so a non-zero toolsDrawable shows the tools icon even when
            // showTools is false or absent.
            getResourceId(R.styleable.FavoriteButtonView_toolsDrawable, 0)
                .takeIf { it != 0 }
                ?.let {
                    viewBinding.favoriteButtonToolsImageView.setImageResource(it)
                    viewBinding.favoriteButtonToolsImageView.visible()
                }
        }?.recycle()
    }

    fun activeButton(active: Boolean) {

        // The activated state lets state-list drawables on the container switch appearance. The
        // title color below is resolved from a theme attribute, so it follows the current theme.
        viewBinding.favoriteButtonContainerConstraintLayout.isActivated = active

        val colorRes = if (active) R.attr.colorAccentActive else R.attr.colorTitle
        viewBinding.favoriteButtonTitleTextView.setTextColor(context.theme.getColorFromAttr(colorRes))

    }

    fun getTitle(): String? {
        return viewBinding.favoriteButtonTitleTextView.text?.toString()
    }

    fun getTitleTextView(): TextView = viewBinding.favoriteButtonTitleTextView

    fun loadIcon(url: String) {
        // The icon is loaded from the URL at a fixed 32 dp size.
        viewBinding.favoriteButtonIconImageView.load(url, 32.dp)
    }

    fun setContainerHeight(height: Int) {
        viewBinding.favoriteButtonContainerConstraintLayout.also { layout ->
            val params = layout.layoutParams
            params.height = height
            layout.layoutParams = params
        }
    }

    fun setDrawable(@DrawableRes drawable: Int?) {
        // Passing null hides the icon but keeps its previous image, so showing it again without a
        // new drawable brings the old one back.
        viewBinding.favoriteButtonIconImageView.setVisible(drawable != null)
        drawable?.let {
            viewBinding.favoriteButtonIconImageView.setImageResource(it)
        }
    }

    fun setOnToolsClickListener(onClick: () -> Unit) {
        viewBinding.favoriteButtonToolsImageView.setSafeOnClickListener { onClick() }
    }

    fun setTitle(title: String) {
        viewBinding.favoriteButtonTitleTextView.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        viewBinding.favoriteButtonTitleTextView.setTextColor(color)
    }

    fun setToolsDrawable(@DrawableRes drawable: Int?) {
        // Passing null hides the tools icon; a non-null resource both shows it and replaces its
        // image.
        viewBinding.favoriteButtonToolsImageView.setVisible(drawable != null)
        drawable?.let {
            viewBinding.favoriteButtonToolsImageView.setImageResource(it)

        }
    }

    fun setToolsIconSize(iconSize: Int) {
        viewBinding.favoriteButtonToolsImageView.apply {
            val params = layoutParams
            // Padding is added so that the drawn icon itself matches iconSize. For example,
            // iconSize 24 with 4 px padding on each side gives 32 by 32.
            params.height = iconSize + paddingTop + paddingBottom
            params.width = iconSize + paddingLeft + paddingRight
            layoutParams = params
        }
    }
}
