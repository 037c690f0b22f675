/*
 * Displays a fixed set of five articles in a RecyclerView, each row showing a title, a body and an
 * image. The article list is built once, when the adapter is created, from string and drawable
 * resources read through the adapter's context. onCreateViewHolder inflates item_article and gives
 * each holder the click listener, and onBindViewHolder passes the article at the row's position to
 * that holder. A row tap looks up the article by the holder's current position and sends it to the
 * listener.
 */
package app.ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.ItemViewHolder
import app.ui.binding3.ArticleItemBinding
import app.util2.mediumFont
import app.util2.regularFont
import com.bumptech.glide.Glide
import app.ui.input.visible
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tapsi.passengers.R
import clicks.setSafeOnClickListener

class ArticleAdapter(
        val context: Context,
        private val onClickListener: ArticleAdapter.ArticleClickListener) :
        RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    interface ArticleClickListener {
        fun onClick(article: Article?)
    }

    /**
     * The order of this list is the order of the rows on screen. It is built in a property
     * initializer, which runs after the constructor has stored context, so the factory methods
     * below can read resources.
     */
    private var articles: List<Article>? = listOf(safetyTipsArticle(), driverVerificationArticle(), emergencyCallArticle(), quateVikArticle(),deviationArticle())

    fun deviationArticle(): Article {
        return Article(title = context.resources.getText(R.string.deeviation_articale_title),
            body = context.resources.getText(R.string.deeviation_articale_content),
            imageResource = R.drawable.bg_route_deviation)
    }

    fun driverVerificationArticle(): Article {
        return Article(title = context.resources.getText(R.string.safety_article_driver_verification_title),
                body = context.resources.getText(R.string.safety_article_driver_verification_content),
                imageResource = R.drawable.bg_driver_verification)
    }

    fun emergencyCallArticle(): Article {
        return Article(title = context.resources.getText(R.string.safety_article_emergency_call_title),
                body = context.resources.getText(R.string.safety_article_emergency_call_content),
                imageResource = R.drawable.bg_sos)
    }

    fun safetyTipsArticle(): Article {
        return Article(title = context.resources.getText(R.string.safety_article_tips_title),
                body = context.resources.getText(R.string.safety_article_tips_content),
                imageResource = R.drawable.bg_safety_tips)
    }

    /**
     * This is the only article that sets articlePageMoreInfo and a description. It also uses
     * getString, which returns a plain String, where the other texts use getText and keep any
     * styling.
     */
    fun quateVikArticle(): Article {
        return Article(title = context.resources.getText(R.string.quatevik_article_tips_title),
                body = context.resources.getText(R.string.quatevik_article_tips_content),
                imageResource = R.drawable.bg_share_ride,
                articlePageMoreInfo = ArticlePageMoreInfo.SHARE_RIDE_REMINDER,
                articlePageMoreInfoDescription = context.resources.getString(R.string.pick_friends_for_share_ride_reminders))
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called.
        return articles?.size ?: 0
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bindView(articles?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false)
        return ArticleViewHolder(view, onClickListener)
    }

    /**
     * The holder is an inner class so that it can read the adapter's articles and context.
     */
    inner class ArticleViewHolder(itemView: View, listener: ArticleClickListener) : ItemViewHolder(itemView) {

        private val viewBinding = ArticleItemBinding.bind(itemView)

        init {
            // The article is read when the tap happens, using adapterPosition, not captured at
            // bind time. The tap therefore follows the holder's current position.
            itemView.setSafeOnClickListener {
                listener.onClick(articles?.get(adapterPosition))
            }
        }

        fun bindView(article: Article?) {
            // Fonts are applied on every bind, even for a null article. Text and image are written
            // only when the article is non-null.
            viewBinding.textviewSafetyarticleTitle.mediumFont(context)
            viewBinding.textviewSafetyarticleContent.regularFont(context)
            article?.apply {
                viewBinding.textviewSafetyarticleTitle.text = article.title
                viewBinding.textviewSafetyarticleContent.text = article.body
                // The image comes from a drawable resource id, not from a URL, and Glide loads it
                // into the row's image view.
                Glide
                    .with(viewBinding.imageviewSafetyarticleImage.context)
                    .load(article.imageResource)
                    .into(viewBinding.imageviewSafetyarticleImage)
                viewBinding.imageviewSafetyarticleImage.visible()
            }
        }
    }
}
