/*
 * A settings screen that lets the user toggle the map traffic layer, switch the app language, open
 * an optional update link and play a small game that is swapped in over the settings content. In
 * onViewCreated it binds the views, wires the click handlers and shows the app version, then
 * observes the view model state for the saved locale, map config and optional update. A language
 * change goes from a row click to a confirmation dialog. On confirm it updates the radio selection
 * and calls changeLocale, and a later restartLiveData emission applies the stored locale and
 * restarts the app. The binding is valid only between onViewCreated and onDestroyView.
 */
package taxi.tap30.passenger.feature.setting

import analytics2.log
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import clicks.setSafeOnClickListener
import passenger.api.AppConfigApi
import app.ui.binding3.SettingsBinding
import ui.snap.ConfirmationDialog
import app.bratenor.ui.BrateNorGameComponent
import app.passenger.ride.Navigator2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import settings.SettingsEvents
import settings2.SettingsViewModel
import settings.getPackageInfo
import app.ui.items.SelectionTracker
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tapsi.passengers.R
import app.util2.fadeInAndVisible
import app.util2.fadeOutAndGone
import app.util2.localePref
import app.util2.toggleCheckState
import app.util2.LocaleUtils.updateLocale
import app.ui.input.gone
import app.ui.input.visible

class SettingsScreen : BaseFragment() {
    /**
     * Built on the first game-button click and then reused; dispose pauses it and clears it.
     */
    private var brateNorGame: BrateNorGameComponent? = null

    /**
     * Holds the currently selected language radio button, keyed by the identifiers 0 to 3 used
     * below, so that the previous choice can be unchecked.
     */
    private val radioButtonPreserver = SelectionTracker<RadioButton>()
    private val appRestarter: Navigator2 by inject(Navigator2::class.java)
    private val mapSettings: AppConfigApi by inject(AppConfigApi::class.java)
    private val viewModel: SettingsViewModel by viewModel()
    private var _binding: SettingsBinding? = null
    /**
     * Throws IllegalStateException if read before bind or after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = checkNotNull(_binding)

    override val layoutId: Int = R.layout.screen_settings

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any binding access below.
        _binding = SettingsBinding.bind(view)
        binding.fancytoolbarSetting.setNavigationOnClickListener(::onBackClicked)
        binding.layoutSettingsShowtrafic.setOnClickListener { onShowTrafficClicked(binding) }
        binding.layoutSettingsPersianlanguage.setOnClickListener {
            onPersianClicked(binding)
        }
        binding.layoutSettingsEnglishlanguage.setOnClickListener {
            onEnglishClicked(binding)
        }
        binding.layoutSettingsArabiclanguage.setOnClickListener {
            onArabicClicked(binding)
        }
        binding.layoutSettingsAzarilanguage.setOnClickListener {
            confirmAzariChange(binding)
        }

        // If the package info is unavailable, the version text is set to null.
        binding.tvAppVersion.text = getPackageInfo(binding.tvAppVersion.context)?.versionName
        // The map style is read only once here, so both rows are shown only for the Google style,
        // and a later style change shows only when the view is next created.
        if (mapSettings.getMapStyle() == MapStyle.Google) {
            binding.layoutSettingsShowtrafic.visibility = View.VISIBLE
            binding.locationSettingsArea.visibility = View.VISIBLE
        } else {
            binding.layoutSettingsShowtrafic.visibility = View.GONE
            binding.locationSettingsArea.visibility = View.GONE
        }

        // Each part of the state is applied only once it has loaded, so the radio selection,
        // checkbox and update banner stay untouched until then.
        viewModel.observe(this) {
            it.locale.onLoad { restoreLocaleSelection(binding, it) }
            it.mapConfig.onLoad { applyMapConfig(binding, it) }
            it.optionalUpdate.onLoad { showOptionalUpdate(binding, it) }
        }

        // Observed with the view lifecycle, so an emission after the view is destroyed does not
        // restart the app.
        viewModel.restartLiveData.observe(viewLifecycleOwner) {
            restartWithLocale()
        }
        setupGameButton(binding)
    }

    private fun setupGameButton(
        binding: SettingsBinding,
    ) {
        // With no config, or a disabled one, the button is hidden and neither click listener is
        // set.
        val gameConfig = viewModel.getGameConfig();
        val context = requireContext()
        if (gameConfig == null || gameConfig.enabled(context).not()) {
            binding.findingGameButton.gone()
            return
        }
        binding.findingGameButton.setSafeOnClickListener {
            log(SettingsEvents.settingGameIcon)
            binding.findingGameViewContainer.fadeInAndVisible()
            binding.settingsRootLayout.gone()
            // An enabled config must carry levels, speed multiplier, day start and day end,
            // because each is force-unwrapped here.
            if (brateNorGame == null) {
                val game =
                    BrateNorGameComponent(
                        binding.brateNorGameView,
                        requireContext(),
                        gameConfig.levels!!,
                        gameConfig.speedDisplayMultiplier!!,
                        gameConfig.dayStart!!,
                        gameConfig.dayEnd!!,
                        lifecycleScope,
                        {},
                        {},
                        {},
                    )
                // Passes true only when the current service type is Delivery.
                launch {
                    game.initialize(
                        viewModel.getCurrentApplicationServiceType() == AppServiceType.Delivery,
                    )
                }
                // Later clicks only re-show the container and keep the same game instance.
                brateNorGame = game
            }
        }
        // Undoes the swap made by the game button, in the same way as onBackPressed.
        binding.gameBackButton.setSafeOnClickListener {
            binding.findingGameViewContainer.fadeOutAndGone()
            binding.settingsRootLayout.visible()
        }
    }

    private fun applyMapConfig(
        binding: SettingsBinding,
        mapConfig: MapConfig,
    ) {
        // Only sets the checkbox and does not report back to the view model.
        binding.checkboxSettingsShowtrfic.isChecked = mapConfig.isTrafficEnabled
    }

    /**
     * The toggle comes first, so isChecked already holds the new state; for example, an unchecked
     * box becomes true and MapConfig(true) is sent.
     */
    private fun toggleTrafficCheckbox(binding: SettingsBinding) {
        with(binding.checkboxSettingsShowtrfic) {
            toggle()
            viewModel.mapConfigUpdated(
                MapConfig(
                    isChecked,
                ),
            )
        }
    }

    /**
     * On confirm, the radio selection moves before the locale change is requested; on cancel
     * nothing changes.
     */
    private fun confirmPersianChange(binding: SettingsBinding) {
        showLanguageDialog(
            object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClicked() {
                    onRadioButtonClicked(binding.radiobuttonSettingsPersian, 0)
                    viewModel.changeLocale("fa")
                }

                override fun onNegativeClicked() = Unit
            },
        )
    }

    private fun confirmAzariChange(binding: SettingsBinding) {
        showLanguageDialog(
            object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClicked() {
                    onRadioButtonClicked(binding.radiobuttonSettingsAzari, 3)
                    viewModel.changeLocale("iw")
                }

                override fun onNegativeClicked() = Unit
            },
        )
    }

    private fun confirmArabicChange(binding: SettingsBinding) {
        showLanguageDialog(
            object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClicked() {
                    onRadioButtonClicked(binding.radiobuttonSettingsArabic, 2)
                    viewModel.changeLocale("ar")
                }

                override fun onNegativeClicked() = Unit
            },
        )
    }

    private fun confirmEnglishChange(binding: SettingsBinding) {
        showLanguageDialog(
            object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClicked() {
                    onRadioButtonClicked(binding.radiobuttonSettingsEnglish, 1)
                    viewModel.changeLocale("en")
                }

                override fun onNegativeClicked() = Unit
            },
        )
    }

    /**
     * The layout is shown once update info loads. A click opens latestVersionUrl with ACTION_VIEW
     * in a new task, and runCatching swallows any failure to start it, such as when no app can
     * handle the URI.
     */
    private fun showOptionalUpdate(
        binding: SettingsBinding,
        optionalUpdateInfo: OptionalUpdateInfo,
    ) = with(binding) {
        optionalUpdateLayout.visible()
        downloadUpdateButton.setSafeOnClickListener {
            runCatching {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(optionalUpdateInfo.latestVersionUrl),
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    },
                )
            }
        }
    }

    /**
     * Title, message and the no/yes labels come from string resources, and the same listener
     * receives the result.
     */
    private fun showLanguageDialog(listener: ConfirmationDialog.ConfirmationDialogListener) {
        ConfirmationDialog.show(
            activity,
            resources?.getString(R.string.settings_change_language),
            resources?.getString(R.string.setting_are_u_sure),
            resources?.getString(R.string.setting_no),
            resources?.getString(R.string.setting_yes),
            listener,
        )
    }

    /**
     * The order matters: the current activity takes the stored locale, the restart is started from
     * it, and only then is it finished.
     */
    private fun restartWithLocale() {
        // Reads the stored locale through its preference delegate
        val localePref by localePref()
        activity?.let { updateLocale(it, localePref) }
        appRestarter.restartApp(requireActivity())
        activity?.finish()
    }

    /**
     * The current language row is made non-clickable, so choosing the active language again opens
     * no dialog; an unknown value leaves every radio button as it is.
     */
    private fun restoreLocaleSelection(
        binding: SettingsBinding,
        localeValue: String,
    ) {
        when (localeValue) {
            "fa" -> {
                onRadioButtonClicked(binding.radiobuttonSettingsPersian, 0)
                binding.layoutSettingsPersianlanguage.isClickable = false
            }
            "ar" -> {
                onRadioButtonClicked(binding.radiobuttonSettingsArabic, 2)
                binding.layoutSettingsArabiclanguage.isClickable = false
            }
            "iw" -> {
                onRadioButtonClicked(binding.radiobuttonSettingsAzari, 3)
                binding.layoutSettingsAzarilanguage.isClickable = false
            }
            "en" -> {
                onRadioButtonClicked(binding.radiobuttonSettingsEnglish, 1)
                binding.layoutSettingsEnglishlanguage.isClickable = false
            }
        }
    }

    /**
     * Clears the row listeners, then pauses and drops the game so that the next setup builds a new
     * one.
     */
    override fun dispose() {
        binding.layoutSettingsPersianlanguage.setOnClickListener(null)
        binding.layoutSettingsEnglishlanguage.setOnClickListener(null)
        binding.layoutSettingsShowtrafic.setOnClickListener(null)
        binding.layoutSettingsArabiclanguage.setOnClickListener(null)
        binding.layoutSettingsAzarilanguage.setOnClickListener(null)
        brateNorGame?.paused()
        brateNorGame = null
        super.dispose()
    }

    /**
     * While the game is visible, back only closes it and returns true to consume the press;
     * otherwise the base class handles it.
     */
    override fun onBackPressed(): Boolean {
        if (binding.findingGameViewContainer.isVisible) {
            binding.findingGameViewContainer.fadeOutAndGone()
            binding.settingsRootLayout.visible()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * The binding is cleared after super so that base teardown can still reach the views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onShowTrafficClicked(binding: SettingsBinding) = toggleTrafficCheckbox(binding)

    private fun onBackClicked(view: View) {
        pressBackOnActivity()
    }

    private fun onArabicClicked(binding: SettingsBinding) = confirmArabicChange(binding)

    private fun onEnglishClicked(binding: SettingsBinding) = confirmEnglishChange(binding)

    private fun onPersianClicked(binding: SettingsBinding) = confirmPersianChange(binding)

    /**
     * The callback flips the check state of the button the tracker passes as old, if any, and of
     * the new one. For example, with English (1) held, choosing Persian (0) unchecks English and
     * checks Persian.
     */
    fun onRadioButtonClicked(
        radioButton: RadioButton,
        identifier: Int,
    ) {
        radioButtonPreserver.preserver(
            { old, new ->
                old?.toggleCheckState()
                new.toggleCheckState()
            },
            radioButton,
            identifier,
        )
    }
}
