/*
 * Wires a buy-now-pay-later registration flow into a navigation graph as one destination that
 * hosts its own nested nav host of three screens: intro, registration form and success. A
 * Koin-provided view model holds the shared state, which every screen reads and which decides the
 * first screen. Registration results drive the flow: success navigates forward to the success
 * screen, while failure is reported through a callback. Back, activation and error events are
 * handed back to the caller through the lambdas passed in.
 */
package bnpl.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import app.state.Fail
import app.state.IdleState
import app.state.Success
import bnpl.R
import bnpl.navigation.BnplRegistrationRoutes.Screen.Intro
import bnpl.navigation.BnplRegistrationRoutes.Screen.Registration
import bnpl.navigation.BnplRegistrationRoutes.Screen.Successful
import bnpl3.BNPLActivationSuccessful
import bnpl3.BNPLRegistration
import bnpl.registration.viewmodel.BNPLRegistrationViewModel
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.compose.TapsiAnimatedNavHost
import app.compose.state
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import app.animation.OnBoarding
import app.credit2.openUrl

/**
 * Adds a single route named rootName to the outer graph; the inner intro, registration and success
 * routes exist only inside the nested host built below.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerNavGraph(
    showIntro: Boolean,
    rootName: String,
    onActivatePressed: () -> Unit,
    onError: (title: String) -> Unit,
    onBackPressed: () -> Unit
) {
    composable(rootName) {
        // showIntro reaches the view model only as a Koin construction parameter; this function
        // does not otherwise read it.
        val bnplRegistrationViewModel = getViewModel<BNPLRegistrationViewModel> { parametersOf(showIntro) }
        // Delegating to the collected state means each state change recomposes this whole block,
        // re-running the route choice and the register-state checks below.
        val viewModelState by bnplRegistrationViewModel.state()
        val context = LocalContext.current
        // Skip the intro page when the education hint is idle
        val initialRoute = if (viewModelState.education is IdleState) {
            Registration.navigationName()
        } else {
            Intro.navigationName()
        }
        // Every forward move between the inner screens goes through this navHost.
        WithNavigation { navHost ->
            val registerState = viewModelState.registerState
            // This check runs in composition, so it re-runs on each recomposition while the state
            // is unchanged; the success page is navigated to once for each new success state.
            if (registerState is Success) {
                LaunchedEffect(registerState) { navHost.navigate(Successful.navigationName()) }
            } else if (registerState is Fail) {
                // A missing title is passed on as an empty string, so onError always receives a
                // non-null title.
                onError(registerState.title ?: "")
                // clearedState is called straight after the error is reported, within the same
                // composition pass.
                bnplRegistrationViewModel.clearedState()
            }

            Box(contentAlignment = Alignment.TopStart) {
                // With initialRoute set to Registration, the intro screen is skipped at start and
                // can only be reached by navigating to it.
                TapsiAnimatedNavHost(
                    navController = LocalNavigation.current,
                    startDestination = initialRoute
                ) {
                    // Activating from the intro pushes the registration screen on top of it, so
                    // backing out of the form returns to the intro.
                    composable(route = Intro.navigationName()) {
                        OnBoarding(
                            promo = viewModelState.education.data?.onBoardingData,
                            primaryButtonText = stringResource(R.string.activation_of_credit_payment),
                            outlineButtonText = null,
                            onBackPressed = onBackPressed,
                            onActivatePressed = {
                                navHost.navigate(Registration.navigationName())
                            },
                            imagePlaceHolder = ImagePreviewLambdas.imagePlaceHolder,
                            iconLoader = ImagePreviewLambdas.iconLoader,
                        )
                    }
                    composable(route = Registration.navigationName()) {
                        // The error flag is fixed at false; text edits go to ssnUpdated and the
                        // button calls registerClicked, whose outcome comes back as registerState
                        // and is handled above.
                        BNPLRegistration(
                            nationalCode = viewModelState.ssn,
                            isError = false,
                            registerState = viewModelState.registerState,
                            onSsnChanged = bnplRegistrationViewModel::ssnUpdated,
                            onBackPressed = onBackPressed,
                            onActivatePressed = { bnplRegistrationViewModel.registerClicked() },
                            onTACClicked = {
                                openUrl(context, bnplRegistrationViewModel.getTACLink())
                            },
                            phoneNumber = viewModelState.phoneNumber
                        )
                    }
                    composable(route = Successful.navigationName()) {
                        // This screen is shown only after the Success branch above navigates here,
                        // so registerState is also passed in as the credit details.
                        BNPLActivationSuccessful(
                            providerInfo = viewModelState.providerConfig,
                            registrationCreditInfo = viewModelState.registerState,
                            onActivatePressed = onActivatePressed,
                            iconLoader = ImagePreviewLambdas.paddedIconLoader,
                            onTaraServicesPressed = {
                                if (it != null) {
                                    // A null link from the services button is ignored, and nothing
                                    // is opened.
                                    openUrl(context, it)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
