package taxi.tap30.passenger.menu.presentation.ui

import android.os.Bundle
import android.view.View
import app.menu.binding.MenuButtonBinding
import menu.R
import navigation.RouteNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import app.di4.NotificationViewModel
import app.util2.fadeInAndVisible
import app.util2.fadeOutAndGone

class MenuButton : BaseFragment() {

  /**
   * Activity-scoped, so this instance is shared with other fragments in the same activity.
   */
  private val viewModel by sharedViewModel<NotificationViewModel>()

  private val navigator: RouteNavigator by inject()
  override val layoutId: Int = R.layout.menu_button

  private val viewBinding: MenuButtonBinding by viewBound { view ->
    MenuButtonBinding.bind(view)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observing with viewLifecycleOwner stops updates once this view is destroyed. The badge shows
    // only for a positive count; zero or less hides it.
    viewModel.observe(viewLifecycleOwner) { notificationInfo ->
      if (notificationInfo.badgeCount > 0) {
        viewBinding.menuUnreadText.fadeInAndVisible()
      } else {
        viewBinding.menuUnreadText.fadeOutAndGone()
      }
    }
  }
}
