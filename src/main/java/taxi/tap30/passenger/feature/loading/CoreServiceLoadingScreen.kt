/*
 * Shows a loading screen while a core service loads, drawn with Compose inside the bound layout's
 * compose view. The view model's state picks the content: idle or loading shows a loading page,
 * success pops this screen off the back stack, and failure shows a page whose retry button calls
 * the view model. The system back press and the toolbar back button both go through navigateBack,
 * which pops only once loading has succeeded and otherwise sends the user to the home page.
 */
package taxi.tap30.passenger.feature.loading

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import app.compose.state
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Success
import app.ui.loading.CoreServiceLoadingViewModel
import app.ui.loading.FailurePage
import app.ui.loading.LoadingPage
import app.passenger.ride.Navigator2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding2.RequestLoadingScreenBinding
import taxi.tapsi.passengers.R
import app.ui.theme.PassengerTheme
import app.passenger.ui2.ToolbarBackButton
import app.ui.theme.getBoldTitle
import app.ui.theme.getTapsiLightColors
import app.ui.theme.smallButton
import app.ui.theme.tapsiShapes

class CoreServiceLoadingScreen(
  override val layoutId: Int = R.layout.request_loading_screen
) : BaseFragment() {

  private val viewBinding by viewBound { RequestLoadingScreenBinding.bind(it) }
  private val navigator: Navigator2 by inject()
  private val viewModel by viewModel<CoreServiceLoadingViewModel>()

  /**
   * Returning true marks the back press as handled, so only navigateBack chooses where to go.
   */
  override fun onBackPressed(): Boolean {
    navigateBack()
    return true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The Box stacks the back-button row over the state content, so the button stays visible on
    // the loading and failure pages.
    viewBinding.composeView.setContent {
      PassengerTheme {
        Box(contentAlignment = Alignment.TopStart) {
          Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
          ) {
            ToolbarBackButton(
              modifier = Modifier
                .padding(
                  horizontal = 16.dp, vertical = 12.dp
                )
                .shadow(
                  shape = tapsiShapes.smallButton,
                  elevation = 5.dp
                ),
              tint = getTapsiLightColors().getBoldTitle(),
              contentDescription = stringResource(id = R.string.back),
              onClick = {
                navigateBack()
              }
            )
          }

          // Reading state() through the delegate makes each new view model state recompose the
          // when below.
          val state by viewModel.state()

          // On Success, LaunchedEffect keyed on Unit pops once when that branch enters composition
          // rather than on every recomposition; the else branch draws nothing.
          when (state.coreServiceState) {
            IdleState, Loading -> LoadingPage()
            is Success<*> -> LaunchedEffect(Unit) { findNavController().popBackStack() }
            is Fail<*> -> FailurePage(onRetryButtonClicked = {
              viewModel.onRetryButtonClicked()
            })
            else -> {}
          }
        }
      }
    }
  }

  // Returns to the previous screen once the core service is loaded, otherwise goes to the home page.
  private fun navigateBack() {
    // Reads currentState directly because this also runs from onBackPressed, outside composition.
    if (viewModel.currentState.coreServiceState is Success) {
      findNavController().popBackStack()
    } else {
      navigator.navigateToHomePage(requireActivity())
    }
  }
}
