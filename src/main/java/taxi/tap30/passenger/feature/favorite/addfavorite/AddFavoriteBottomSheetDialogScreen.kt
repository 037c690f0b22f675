/*
 * Saves the location passed in the navigation arguments as a favorite, which the user labels as
 * home, work or a custom titled icon. On view creation the shared view model fetches smart
 * locations. A successful fetch hides the home and work buttons that are already taken and
 * preselects the icon from the arguments, while a failed fetch shows a toast and dismisses the
 * sheet. Picking an icon updates selectedIconId, fades the title and icon-chooser fields in or
 * out, and recomputes whether save is enabled. Save builds a title from that id for addFavorite,
 * and addFavoriteSingleLive drives the save spinner, the toasts, and the dismiss-with-result on
 * success.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import analytics2.log
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.favorite3.FavoriteNavArgs
import app.favorite3.FavoriteViewModel
import app.di.AttrRes
import app.resources6.addHomeFavoriteEvent
import app.resources6.addWorkFavoriteEvent
import app.resources6.dismissCreateFavoriteBottomSheetDialogEvent
import app.resources6.logAddCustomFavoriteEvent
import app.resources6.selectFavoriteIconChangeEvent
import app.resources6.IdResources
import app.resources6.LayoutResources
import app.resources6.StringIds
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.util2.loadIcon
import app.util2.setVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import favorite2.DialogScreenAddFavoriteBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.input.gone
import app.ui.input.setAvailability
import app.ui.input.visible
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView
import app.extensions.getColorFromTheme

class AddFavoriteBottomSheetDialogScreen :
    BaseBottomSheetDialogFragment(LayoutResources.dialog_screen_add_favorite) {

    private val navArgs by navArgs<FavoriteNavArgs>()
    private val favoriteViewModel by sharedViewModel<FavoriteViewModel>()
    private val viewBinding by viewBound(DialogScreenAddFavoriteBinding::bind)
    /**
     * Holds the icon id that save sends and uses to pick the title. It stays -1 until
     * bindFavorites or an icon result from the chooser sets it.
     */
    private var selectedIconId: Int = -1
    /**
     * Kept so updateSaveButtonState can detach the previous watcher before attaching a new one.
     * Without this, each custom-icon selection would stack another listener on the title input.
     */
    private var titleWatcher: TextWatcher? = null

    /**
     * Handles the icon picked on the chooser screen. It records the icon's id and shows the icon
     * on the chooser button, then returns true to mark the result handled. Any other request goes
     * to the base class, and a non-SmartLocationIcon result for this request fails the cast.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return if (request == IconSelectedRequest) {
            val icon = result as SmartLocationIcon
            selectedIconId = icon.id
            viewBinding.addFavoriteChooseIconButton.loadIcon(icon.url)
            true
        } else {
            super.onResultProvided(request, result)
        }
    }

    /**
     * Fades the title input and the icon chooser together over 300 ms. Showing makes the views
     * visible in the start action so the fade-in can be seen. Hiding marks them gone only in the
     * end action, so the fade-out plays before the layout collapses.
     */
    private fun animateFavoriteFields(show: Boolean) {
        viewBinding.addFavoriteTitleInputLayout.animate()
            .setDuration(300L)
            .alpha(if (show) 1f else 0f)
            .withStartAction {
                if (show) {
                    viewBinding.addFavoriteTitleInputLayout.visible()
                    viewBinding.addFavoriteTitleInputLayout.requestFocus()
                }
            }
            .withEndAction {
                if (!show)
                    viewBinding.addFavoriteTitleInputLayout.gone()
            }
            .start()
        viewBinding.addFavoriteChooseIconButton.animate()
            .setDuration(300L)
            .alpha(if (!show) 0f else 1f)
            .withStartAction {
                if (show) {
                    viewBinding.addFavoriteChooseIconButton.visible()
                    // The triangle is tinted with the theme's colorPrimary each time the chooser
                    // is shown.
                    viewBinding.addFavoriteChooseIconButtonTriangle.setColorFilter(
                        requireContext().getColorFromTheme(AttrRes.colorPrimary)
                    )
                    viewBinding.addFavoriteChooseIconButtonTriangle.visible()
                }
            }
            .withEndAction {
                if (!show) {
                    viewBinding.addFavoriteChooseIconButton.gone()
                    viewBinding.addFavoriteChooseIconButtonTriangle.gone()
                }
            }
            .start()
    }

    private fun bindClickListeners() {
        // Cancel logs the dismiss event and closes the sheet without saving anything.
        viewBinding.addFavoriteCancelButton.setOnClickListener {
            log(dismissCreateFavoriteBottomSheetDialogEvent)
            dismiss()
        }

        viewBinding.addFavoriteSaveButton.setOnClickListener {
            // HOME and WORK ignore any typed text and use fixed localized titles. Every other id
            // uses the typed text, so selectedIconId set to STAR with "Gym" typed saves the title
            // "Gym".
            val title = when (selectedIconId) {
                SmartLocationIcon.HOME.id -> {
                    log(addHomeFavoriteEvent)
                    getString(StringIds.addfavorite_title_home)
                }

                SmartLocationIcon.WORK.id -> {
                    log(addWorkFavoriteEvent)
                    getString(StringIds.addfavorite_title_work)
                }

                else -> {
                    logAddCustomFavoriteEvent(
                        title = viewBinding.addFavoriteTitleInput.text.toString()
                    )
                    viewBinding.addFavoriteTitleInput.text.toString()
                }
            }

            // A blank details field is sent as null rather than an empty string, so "  " becomes
            // null. The location and smart location type come unchanged from the navigation
            // arguments.
            favoriteViewModel.addFavorite(
                navArgs.location,
                title,
                viewBinding.addFavoriteDetailsInput.text?.toString()?.takeIf { it.isNotBlank() },
                navArgs.smartLocationType,
                selectedIconId
            )
        }
    }

    /**
     * HOME and WORK save under a fixed title, so the save button is usable at once. Any other icon
     * needs a typed title, and the button follows whether the title text is blank. Each call that
     * takes this branch replaces the previous watcher on the input.
     */
    private fun updateSaveButtonState(icon: SmartLocationIcon) {
        if (icon == SmartLocationIcon.HOME || icon == SmartLocationIcon.WORK) {
            viewBinding.addFavoriteSaveButton.isEnable(true)
        } else {
            // Sets the initial state from the current text, because the watcher reacts only to
            // later edits.
            viewBinding.addFavoriteSaveButton.isEnable(!viewBinding.addFavoriteTitleInput.text.isNullOrBlank())
            titleWatcher?.let { viewBinding.addFavoriteTitleInput.removeTextChangedListener(it) }
            titleWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(s: Editable) {
                    // Whitespace-only text counts as blank, so typing " " keeps save disabled.
                    viewBinding.addFavoriteSaveButton.isEnable(s.isNotBlank())
                }
            }.also { viewBinding.addFavoriteTitleInput.addTextChangedListener(it) }
        }
    }

    /**
     * Runs on every Success emission of the favorite locations. Each run resets the selection to
     * the icon from the arguments and reassigns the click listeners. setOnClickListener replaces
     * the earlier listeners, so repeated runs do not duplicate handlers.
     */
    private fun bindFavorites(favorites: List<Favorite>) {
        selectedIconId = navArgs.smartLocationIcon.id
        hideTakenFavoriteTypeButtons(favorites)
        selectIcon(navArgs.smartLocationIcon)

        viewBinding.addFavoriteHomeFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.HOME)
        }
        viewBinding.addFavoriteWorkFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.WORK)
        }
        viewBinding.addFavoriteOtherFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.STAR)
        }

        bindClickListeners()
    }

    private fun hideTakenFavoriteTypeButtons(favorites: List<Favorite>) {
        // A home or work slot counts as taken when any existing favorite carries that icon id.
        if (favorites.firstOrNull { it.iconId == SmartLocationIcon.HOME.id } != null) {
            viewBinding.addFavoriteHomeFavoriteTypeButton.gone()
        }
        if (favorites.firstOrNull { it.iconId == SmartLocationIcon.WORK.id } != null) {
            viewBinding.addFavoriteWorkFavoriteTypeButton.gone()
        }
        // The custom button is hidden only when both home and work are gone, leaving no type
        // buttons at all. Hiding only one of them leaves the custom button in place.
        if (viewBinding.addFavoriteHomeFavoriteTypeButton.visibility == View.GONE && viewBinding.addFavoriteWorkFavoriteTypeButton.visibility == View.GONE) {
            viewBinding.addFavoriteOtherFavoriteTypeButton.gone()
        }
    }

    private fun selectIcon(icon: SmartLocationIcon) {
        selectedIconId = icon.id
        // Only HOME and WORK hide the title and icon-chooser fields; any other icon shows them.
        animateFavoriteFields(icon != SmartLocationIcon.HOME && icon != SmartLocationIcon.WORK)
        viewBinding.addFavoriteHomeFavoriteTypeButton.activeButton(icon == SmartLocationIcon.HOME)
        viewBinding.addFavoriteWorkFavoriteTypeButton.activeButton(icon == SmartLocationIcon.WORK)
        viewBinding.addFavoriteOtherFavoriteTypeButton.activeButton(
            icon != SmartLocationIcon.WORK && icon != SmartLocationIcon.HOME
        )
        updateSaveButtonState(icon)
    }

    private fun loadIcons() {
        viewBinding.addFavoriteHomeFavoriteTypeButton.loadIcon(SmartLocationIcon.HOME.url)
        viewBinding.addFavoriteWorkFavoriteTypeButton.loadIcon(SmartLocationIcon.WORK.url)
        viewBinding.addFavoriteOtherFavoriteTypeButton.loadIcon(SmartLocationIcon.STAR.url)
        // The chooser starts with the STAR image until a different icon comes back through
        // onResultProvided.
        viewBinding.addFavoriteChooseIconButton.loadIcon(SmartLocationIcon.STAR.url)
    }

    /**
     * Below Lollipop the details hint moves from the input layout onto the input itself.
     */
    private fun applyLegacyHints() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            viewBinding.addFavoriteDetailsInputLayout.hint = ""
            viewBinding.addFavoriteDetailsInput.hint = getString(StringIds.favorite_address_details)
        }
    }

    /**
     * Shows either the page spinner or the form container, never both.
     */
    private fun setLoading(loading: Boolean) {
        viewBinding.addFavoritePageLoading.setVisible(loading)
        viewBinding.addFavoriteContainerLayout.setVisible(!loading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyLegacyHints()
        loadIcons()
        viewBinding.addFavoriteChooseIconButton.setOnClickListener {
            findNavController().navigate(IdResources.action_select_favorite_icon)
            log(selectFavoriteIconChangeEvent)
        }
        favoriteViewModel.fetchSmartLocations()
        // Follows the favorite locations state: Loading shows the spinner, Success binds the
        // sheet, and Fail shows a toast and closes it. Idle changes nothing.
        favoriteViewModel.subscribe { viewState ->
            when (val state = viewState.favoriteLocations) {
                is Loading -> setLoading(true)
                is Success -> {
                    setLoading(false)
                    bindFavorites(state.data)
                }
                is Fail -> {
                    setLoading(false)
                    Toast.makeText(context, state.title, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                IdleState -> Unit
            }
        }
        // Observes save results with the fragment as the lifecycle owner, and null emissions are
        // skipped.
        favoriteViewModel.addFavoriteSingleLive.observe(this) { result: Resource<Favorite>? ->
            if (result != null) {
                with(viewBinding) {
                    // Favorite type buttons are disabled only while the favorite is being saved
                    val isLoading = result is Loading
                    addFavoriteHomeFavoriteTypeButton.setAvailability(!isLoading)
                    addFavoriteWorkFavoriteTypeButton.setAvailability(!isLoading)
                    addFavoriteOtherFavoriteTypeButton.setAvailability(!isLoading)
                    when (result) {
                        is Loading -> addFavoriteSaveButton.showLoading(true)
                        is Success -> {
                            addFavoriteSaveButton.showLoading(false)
                            Toast.makeText(
                                context,
                                getString(StringIds.message_favorite_added_successfully_title),
                                Toast.LENGTH_SHORT
                            ).show()
                            // The success toast uses the context before the sheet is dismissed,
                            // and the added result is then sent to whoever requested it.
                            dismiss()
                            setResult(FavoriteAddedResult, FavoriteAddedResult)
                        }
                        is Fail -> {
                            addFavoriteSaveButton.showLoading(false)
                            // A failure leaves the sheet open so the user can try again. A failure
                            // without a title stops the spinner but shows no message.
                            result.title?.let { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                        IdleState -> Unit
                    }
                }
            }
        }
    }

    /**
     * IconSelectedRequest is the key that onResultProvided compares the incoming request against
     * to recognise an icon-chooser result.
     */
    companion object Request {
        object IconSelectedRequest
    }
}
