package taxi.tap30.passenger.menu.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.compose.state
import navigation.MenuDestination
import app.menu2.GeneralMenu
import app.credit2.openUrl
import navigation.RouteNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.ui.theme.PassengerTheme
import app.di4.MenuViewModel

class MenuScreen : BaseFragment() {

  private val viewModel by sharedViewModel<MenuViewModel>()

  private val navigator: RouteNavigator by inject()

  // Opens the destination, then closes the menu.
  private fun navigateTo(menuDestination: MenuDestination) {
    navigator.navigate(requireActivity(), menuDestination)
    requireActivity().onBackPressed()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {

      // The ComposeView itself, so the banner click below opens the link with this view's context.
      val context = this

      setContent {
        PassengerTheme {

          val uiData = viewModel.state().value

          GeneralMenu(
            menuState = uiData,
            profile = uiData.profile.data,
            onBackPressed = { activity?.onBackPressed() },
            onMenuItemClick = { navigateTo(it) },
            onUrlItemClick = { openUrl(context.context, it) },
            onProfilePressed = {
              navigateTo(MenuDestination.Profile)
            },
          )
        }
      }
    }
  }

  /**
   * No layout resource; the view is a ComposeView built in onCreateView.
   */
  override val layoutId: Int = -1
}
