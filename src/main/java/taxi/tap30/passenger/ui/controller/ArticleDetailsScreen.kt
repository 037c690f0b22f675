/*
 * Shows one Article passed in the fragment arguments. setupToolbar sets the toolbar title, and
 * bindArticle fills the body text and image and may reveal a single More button. The button either
 * opens the article's moreInfoUrl or, for the share-ride reminder page type, navigates to a safety
 * screen chosen by the RideSafetyViewModel's safety version. The listener is held in
 * moreClickListener and cleared in dispose.
 */
package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding3.ArticleDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.RideSafetyViewModel
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R

class ArticleDetailsScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.controller_article_details

    private val viewModel: RideSafetyViewModel by viewModel()

    /**
     * Holds the More button's current listener so dispose can drop the reference. Each
     * showMoreButton call replaces it.
     */
    private var moreClickListener: View.OnClickListener? = null

    companion object {
        const val ARG_ARTICLE = "ARG_ARTICLE"
    }

    override fun dispose() {
        super.dispose()
        moreClickListener = null
    }


    private val viewBinding by viewBound(ArticleDetailsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        bindArticle()
    }

    private fun bindArticle() {


        viewModel.observe(this) {
        }

        // The arguments must hold a Serializable Article under ARG_ARTICLE. Missing arguments, or
        // a missing or different value, make this line throw.
        val article = requireArguments().getSerializable(ARG_ARTICLE) as Article

        viewBinding.textviewArticledetailContent.text = article.body
        viewBinding.imageviewArticledetailImage.visibility = View.VISIBLE
        viewBinding.imageviewArticledetailImage.setImageResource(article.imageResource)

        // More Info URL
        val url = article.moreInfoUrl
        if (url != null) {

            // No title is passed, so the button keeps its layout text.
            showMoreButton{
                val i = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url.toString())
                }
                startActivity(i)
            }
        }

        // More Info Page
        val screen = article.articlePageMoreInfo
        // If both moreInfoUrl and a page type are set, this later showMoreButton call replaces the
        // URL listener, and the button navigates instead.
        if (screen != null) {
            when (screen) {
                ArticlePageMoreInfo.SHARE_RIDE_REMINDER -> {
                    val screenUrl = article.articlePageMoreInfoDescription
                    showMoreButton(screenUrl){
                        // The safety version is read on tap, not at bind time. V1 goes to the
                        // share-ride list and V2 to safety settings. Any other value, including
                        // null, makes the click do nothing.
                        when(viewModel.safetyVersion.value){
                            RideSafetyViewModel.SafetyVersion.V1 -> {
                                findNavController().navigate(R.id.action_article_detail_to_share_ride_list)
                            }
                            RideSafetyViewModel.SafetyVersion.V2-> {
                                 findNavController().navigate(R.id.action_article_detail_to_safety_setting)
                            }
                            else ->{}
                        }
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * title replaces the label only when it is non-null, so each caller decides whether the layout
     * text stays.
     */
    private fun showMoreButton(title: String? = null, onClick: () -> Unit) {
        viewBinding.buttonArticledetailMore.apply {
            moreClickListener = View.OnClickListener {
                onClick()
            }
            visibility = View.VISIBLE
            enableMode(SmartButton.Mode.Primary)
            setOnClickListener(moreClickListener)
            if (title != null) viewBinding.buttonArticledetailMore.text = title
        }
    }

    private fun setupToolbar() {
        // Reads the argument independently of bindArticle, so the same precondition on ARG_ARTICLE
        // applies here.
        val article = requireArguments().getSerializable(ARG_ARTICLE) as Article
        viewBinding.fancytoolbarArticleDetails.title = article.title.toString()
        viewBinding.fancytoolbarArticleDetails.setNavigationOnClickListener { onBackClicked(it) }
    }

    fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }

}
