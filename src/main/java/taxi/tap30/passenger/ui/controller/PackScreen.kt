/*
 * Hosts Compose content in place of an XML layout: onCreateView returns a ComposeView. PackMain is
 * drawn only while the account manager returns a non-null access token, and otherwise the view
 * stays empty.
 */
package taxi.tap30.passenger.ui.controller

import app.account.AccountManager2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.koin.android.ext.android.inject
import app.credit2.PackMain
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

class PackScreen : BaseFragment() {

    private val viewModel: AccountManager2 by inject()

    /**
     * The view comes from onCreateView, so there is no layout resource to give here.
     */
    override val layoutId: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            viewModel.getAccessToken()?.let { PackMain(it) }
        }
    }
}
