/*
 * A full-screen search fragment that asks a view model for results while the user types or speaks,
 * shows them as a list or a no-result panel, and returns the picked result, or none, to the
 * previous screen before popping itself. A first query with no text is sent in onCreate.
 * onViewCreated then wires the list, the view model subscription, the text watcher, the voice
 * button and keyboard focus. Each text change and each accepted speech result calls searchQuery
 * with the view model's camera location, and the subscription routes the resulting Resource to
 * showResults. Both the back button and a list tap end in selectResult, which sets the
 * GetSearchRequest result, hides the keyboard and navigates back.
 */
package taxi.tap30.passenger.search.ui

import analytics2.log
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.fadeInAndVisible
import app.util2.fadeOutAndGone
import events.selectSearchResultEvent
import keyboard.hideSoftKeyboardWithClearFocus
import keyboard.onSearch
import keyboard.showKeyboard
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import taxi.tap30.api.toCoordinates
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import clicks.setSafeOnClickListener
import app.search.SearchItemAdapter
import app.search.SearchMapViewModel
import app.search.SearchScreenArgs
import search.model.SearchResultItem
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.SearchResultNto
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.search.R
import taxi.tap30.passenger.search.databinding.ScreenSearchFullscreenBinding
import app.ui.input.gone

class SearchScreen : BaseFragment() {

    val args: SearchScreenArgs by navArgs()

    /**
     * Built on first access, which is in onCreate, so the navigation args must already be readable
     * then; the camera location from the args goes to the view model as a parameter.
     */
    val viewModel: SearchMapViewModel by lazy(SYNCHRONIZED) {
        getViewModel<SearchMapViewModel>(parameters = { parametersOf(true, true, args.cameraLocation) })
    }

    override val layoutId: Int = R.layout.screen_search_fullscreen
    override val applyTopMargin: Boolean = false

    val viewBinding by viewBound(ScreenSearchFullscreenBinding::bind)

    /**
     * Lazy because getString needs an attached context; it is first built in setupVoiceButton and
     * reused for every launch.
     */
    val speechIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )

            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE, getString(R.string.speech_recognition_locale)
            )
            putExtra(
                RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_recognition_prompt)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends a query with null text at creation, so a search around the camera location starts
        // before the user types anything.
        viewModel.searchQuery(null, viewModel.cameraLocation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // set enter transition on android 5.0+
        if (Build.VERSION.SDK_INT >= 21) {
            // The shared-element enter transition is inflated from R.transition.move and only set
            // on API 21 or newer.
            sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(
                R.transition.move
            )
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is installed before the subscription starts because showResults reaches it
        // through an as? cast; if the adapter were missing, the cast would give null and loading
        // or items would be skipped without error.
        setupResultsList()
        observeViewModel()
        setupSearchInput()
        setupVoiceButton()
        focusSearchInput()
        viewBinding.searchScreenBackButton.setSafeOnClickListener {
            selectResult(null)
        }

        // The argument text is only a hint, so the input starts empty and the first query stays
        // the null-text one from onCreate.
        viewBinding.searchScreenInput.hint = args.searchText
        if (args.removeTopMargin) {
            viewBinding.dummyView.gone()
        }
    }

    fun setupVoiceButton() {
        // When the fragment has no view, none of the voice setup runs.
        view?.let { fragmentView ->
            if (speechIntent.resolveActivity(fragmentView.context.packageManager) == null) {
                // Speech recognizer not available
            } else {
                // The icon is made visible only when some activity resolves the speech intent; the
                // click listener and the voice auto-start below are set either way.
                viewBinding.searchBarVoiceIcon.visibility = View.VISIBLE
            }

            viewBinding.searchBarVoiceIcon.setOnClickListener { startVoiceRecognition() }
            if (args.initiateByVoice) {
                startVoiceRecognition()
            }
        }
    }

    fun observeViewModel() {
        subscribeOnView(viewModel) {
            showResults(it.searchResultItemLocations)
        }
    }

    fun setupResultsList() {
        // A tap first selects the item, which pops the back stack, and then logs the selection
        // event.
        viewBinding.searchRecyclerView.adapter = SearchItemAdapter {
            selectResult(it)
            log(selectSearchResultEvent)
        }
        viewBinding.searchRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun focusSearchInput() {
        val searchInput = viewBinding.searchScreenInput

        // If the input is already laid out and has no pending layout, the keyboard is shown at
        // once; otherwise both steps wait for the next layout pass.
        if (ViewCompat.isLaidOut(searchInput) && !searchInput.isLayoutRequested) {
            searchInput.showKeyboard()
            viewBinding.searchScreenInput.requestFocus()
        } else {
            searchInput.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the keyboard and focus are requested
                    // only once.
                    v.removeOnLayoutChangeListener(this)
                    viewBinding.searchScreenInput.showKeyboard()
                    viewBinding.searchScreenInput.requestFocus()
                }
            })
        }
    }

    /**
     * A null error shows the default description; Success with an empty list passes null, while
     * Fail passes its title, which is shown as given.
     */
    fun showNoResults(error: String?) {
        viewBinding.searchRecyclerView.fadeOutAndGone()

        viewBinding.searchNoResultLayout.root.fadeInAndVisible()
        error?.let {
            viewBinding.searchNoResultLayout.searchNoResultDescription.text = it
        } ?: run {
            viewBinding.searchNoResultLayout.searchNoResultDescription.text =
                    resources.getString(R.string.search_noresult_description)
        }
    }

    fun showResultsList() {
        viewBinding.searchNoResultLayout.root.fadeOutAndGone()
        viewBinding.searchRecyclerView.fadeInAndVisible()
    }

    /**
     * Hides the keyboard and clears input focus before launching; any exception from the launch,
     * such as no activity matching the intent, is printed and otherwise ignored.
     */
    fun SearchScreen.startVoiceRecognition() {
        hideKeyboard()
        try {
            startActivityForResult(speechIntent, 12875)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resource states other than Loading, Success and Fail match no branch and leave the screen
     * unchanged.
     */
    fun showResults(resource: Resource<List<SearchResultItem>>) {
        when {
            // Loading is shown as a loading placeholder in the list, not as the no-result
            // layout.
            resource is Loading -> {
                (viewBinding.searchRecyclerView.adapter as? SearchItemAdapter)?.showLoading()
                viewBinding.searchRecyclerView.scheduleLayoutAnimation()
                showResultsList()
            }
            resource is Success -> {
                if (resource.data.isEmpty()) {
                    showNoResults(null)
                } else {
                    // The list is made visible before items are set, so a panel from an earlier
                    // empty or failed result is replaced.
                    showResultsList()
                    (viewBinding.searchRecyclerView.adapter as? SearchItemAdapter)?.let {
                        it.showItems(resource.data)
                        viewBinding.searchRecyclerView.scheduleLayoutAnimation()
                    }
                }
            }
            resource is Fail -> {
                showNoResults(resource.title)
            }
        }
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // Besides the base behaviour, this also takes focus away from the search input.
        viewBinding.searchScreenInput.hideSoftKeyboardWithClearFocus()
    }

    /**
     * A null result means no choice: the view model is not told, and the response carries a null
     * item. setResult runs before popBackStack so the value is in place when the previous screen
     * resumes.
     */
    fun selectResult(result: SearchResultItem?) {
        result?.let {
            viewModel.userSelectedResult(it)
        }

        setResult(
            GetSearchRequest,
            GetSearchResponse(
                result?.let { SearchResultNto(it.id, it.location.toCoordinates(), it.title) }
            )
        )
        hideKeyboard()
        findNavController().popBackStack()
    }

    fun setupSearchInput() {
        viewBinding.searchScreenInput.onSearch {
        }
        viewBinding.searchScreenInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the setText done after speech recognition, so each
                // change sends a new query with the current camera location.
                viewModel.searchQuery(s.toString(), viewModel.cameraLocation)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun onActivityResult(requestCode: Int, result: Int, data: Intent?) {
        super.onActivityResult(requestCode, result, data)
        // No request code is checked; any result with RESULT_OK and data is read as speech output.
        if (result == Activity.RESULT_OK && data != null) {
            // Takes the first candidate longer than one character: for ["a", "taxi"] it picks
            // "taxi"; if none qualifies, the input and query stay unchanged.
            val text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.find { it.length > 1 }
            if (text != null) {
                viewBinding.searchScreenInput.setText(text)
                viewModel.searchQuery(text, viewModel.cameraLocation)
            }
        }
    }

    companion object
}
