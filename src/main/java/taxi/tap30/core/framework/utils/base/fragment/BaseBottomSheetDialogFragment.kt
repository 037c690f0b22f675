/*
 * Base for bottom-sheet dialogs that builds the dialog, inflates the layout, logs a screen event
 * and relays results between fragments. The sheet's behaviour is set to defaultState twice: when
 * the dialog is made and again once the view exists. When isFixedSize is true, the sheet is also
 * pinned expanded when the dialog is shown. Each resume locks or unlocks the host activity's menu
 * according to drawerState. Results flow through an activity-shared ResultViewModel: setResult
 * pushes a pair in, and eventsLiveData delivers it to onResultProvided, which marks it consumed
 * when it returns true.
 */
package taxi.tap30.core.framework.utils.base.fragment

import analytics2.AnalyticsScreenEvent
import analytics2.log
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callback.OnResultProvidedListener
import app.menu3.MenuHost
import app.res.Ids
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import resources.R
import result2.ResultViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.viewmodel.BaseStatefulViewModel

/**
 * Base class for BottomSheetDialogFragments
 *
 * @param layoutResId is the layout of this fragment
 * */
abstract class BaseBottomSheetDialogFragment(
    private val layoutResId: Int,
    private val themeResId: Int? = R.style.BottomSheetDialogRounded,
    @StyleRes private val wrapperThemeResId: Int = R.style.Tap30Base
) : BottomSheetDialogFragment(), OnResultProvidedListener {

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created; later changes
     * have no effect.
     */
    open var isFixedSize: Boolean = false

    /**
     * Read on every onResume; nothing happens if the activity is not a MenuHost.
     */
    open var drawerState = DrawerState.Locked

    /** The state the sheet's behaviour is given when the dialog is made (one a caller may set). */
    open val defaultState: Int = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Uses the runtime class, so each subclass logs its own simple name unless it overrides this.
     */
    open val analyticsName = this::class.java.simpleName

    override fun getTheme(): Int {
        // A null themeResId falls back to the superclass theme.
        return themeResId ?: super.getTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a theme, the dialog is built directly using getTheme(), which here is themeResId;
        // otherwise the superclass makes it.
        val dialog = themeResId?.let {
            BottomSheetDialog(requireContext(), theme)
        } ?: run {
            super.onCreateDialog(savedInstanceState)
        }
        (dialog as BottomSheetDialog).behavior.state = defaultState
        if (isFixedSize) {
            dialog.setOnShowListener {
                expandBottomSheet(it)
            }
        }
        return dialog
    }

    companion object {
        // Expands the sheet and keeps it expanded whenever the user starts dragging it
        fun expandBottomSheet(it: DialogInterface) {
            // The dialog must contain a FrameLayout with this id; otherwise the non-null cast
            // throws.
            val bottomSheet = (it as BottomSheetDialog)
                .findViewById<View>(Ids.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The callback stays for the dialog's life: every drag start is reset to expanded.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wrapping the context in wrapperThemeResId lets the layout resolve attributes from that
        // theme as well as the dialog's own theme.
        val window = LayoutInflater.from(ContextThemeWrapper(context, wrapperThemeResId))
        return window.inflate(layoutResId, container, false)
            .apply {
                // A clickable root consumes touches that reach it; disabled, it still consumes
                // them without reacting.
                isClickable = true
                isFocusable = true
                isEnabled = false
                // Logged on every view creation, so recreating the view logs the screen again.
                AnalyticsScreenEvent(analyticsName).log()
            }
    }

    override fun onResume() {
        super.onResume()
        when (drawerState) {
            DrawerState.Locked -> {
                (requireActivity() as? MenuHost)?.lockMenu()
            }
            DrawerState.Unlocked -> {
                (requireActivity() as? MenuHost)?.unlockMenu()
            }
            else -> {
                // Leaves the state of the drawer unaffected
            }
        }
    }

    /**
     * view model of feature
     */
    val viewModel: ResultViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Shared with the activity, so every fragment of that activity gets the same instance;
        // this is how a result set in one fragment reaches another.
        getSharedViewModel(null, ResultViewModel::class, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied again once the view exists; nothing is set if there is no BottomSheetDialog.
        val behavior = (this.dialog as? BottomSheetDialog)?.behavior
        behavior?.state = defaultState
        // Bound to the view lifecycle, so delivery stops when the view is destroyed.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) {
            dispatchResult(it)
        }
    }

    /**
     * A null pair is ignored. A result is consumed only when the override returns true; the
     * default false leaves it in the model.
     */
    private fun dispatchResult(result: Pair<Any, Any>?) {
        result?.let {
            if (onResultProvided((it.first), (it.second))) {
                viewModel.onResultConsumed((it.first), (it.second))
            }
        }
    }

    /**
     * Subclasses may override this method to intercept results that they have requested through
     * ResultViewModel
     */
    override fun onResultProvided(request: Any, result: Any): Boolean = false

    fun pressBackOnActivity() {
        // Does nothing when the fragment is detached.
        activity?.onBackPressed()
    }

    fun setResult(request: Any, data: Any) {
        // Goes into the shared model, which emits it to every observer of eventsLiveData.
        viewModel.onResultProvided(request, data)
    }

    open fun onFragmentResult(requestCode: Int, data: Any): Boolean = false

    open fun showError(
        error: String
    ) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    fun <STATE> BaseStatefulViewModel<STATE>.subscribe(stateChange: (STATE) -> Unit) {
        // The owner is the fragment itself, not viewLifecycleOwner.
        observe(this@BaseBottomSheetDialogFragment, stateChange)
    }

    /**
     * Null values are dropped before onNext is called.
     */
    fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        observe(this@BaseBottomSheetDialogFragment,
            BottomSheetNonNullObserver(
                onNext
            )
        )
    }

    private class BottomSheetNonNullObserver<T>(private val onNext: (T) -> Unit) :
        Observer<T> {
        override fun onChanged(value: T) {
            value?.let { onNext(it) }
        }
    }

}
