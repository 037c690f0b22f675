/*
 * Lists articles in a linear RecyclerView and opens the detail screen for a tapped one.
 * onViewCreated wires the toolbar back action, then builds the ArticleAdapter with
 * articleClickListener. A tap navigates with the chosen article stored in a Bundle.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.items.ArticleAdapter
import app.ui.binding3.ArticleBinding
import app.util2.setUpAsLinear
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R

class ArticleScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.controller_article

    private val viewBinding by viewBound(ArticleBinding::bind)

    private lateinit var adapter: ArticleAdapter

    private var articleClickListener = object : ArticleAdapter.ArticleClickListener{
        override fun onClick(article: Article?) {
            // Null articles from the adapter are ignored instead of navigating without an article.
            if (article != null) {
                this@ArticleScreen.findNavController().navigate(
                    R.id.action_article_to_article_detail_screen,
                    Bundle().apply { putSerializable("ARG_ARTICLE", article) }
                )
            }
        }
    }



    override val applyTopMargin: Boolean
        get() = false

    private fun setupAdapter() {
        // requireContext throws when the fragment is detached, so this runs only from
        // onViewCreated.
        adapter = ArticleAdapter(requireContext(), articleClickListener)
        viewBinding.recyclerviewArticleList.setUpAsLinear(adapter = adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupAdapter()
    }

    private fun setupToolbar() {
        viewBinding.fancytoolbarArticle.setNavigationOnClickListener { onNavigationClick(it) }
    }

    fun onNavigationClick(it: View) {
        pressBackOnActivity()
    }

}
