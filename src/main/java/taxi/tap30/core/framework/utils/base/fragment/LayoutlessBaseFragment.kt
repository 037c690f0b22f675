/*
 * Base fragment without a layout of its own that supplies shared behaviour to subclasses. Results
 * pass between fragments through a shared ResultViewModel, and drawer lock state is applied on
 * resume and whenever drawerState changes. Back presses are routed through onBackPressed().
 * Runtime permission requests become a suspending call: requestPermission resets a
 * CompletableDeferred, and onRequestPermissionsResult completes it when the matching request code
 * returns. Coroutines started with launch run in fragmentScope on the UI dispatcher, and their
 * children are cancelled in onDestroy.
 */
package taxi.tap30.core.framework.utils.base.fragment

import analytics2.AnalyticsEvent
import analytics2.log
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callback.OnResultProvidedListener
import app.util.DispatcherProviders.coroutineDispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.menu3.MenuHost
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import result2.ResultViewModel
import app.viewmodel.BaseStatefulViewModel

/**
 * A base fragment that holds the structure shared by all inheriting classes
 */
abstract class LayoutlessBaseFragment : Fragment(), OnResultProvidedListener, MenuHost {

    /**
     * A new deferred is created on each requestPermission call. It is completed there directly
     * when nothing needs asking, otherwise from onRequestPermissionsResult, and that completion
     * resumes the awaiting caller.
     */
    private var permissionResult = CompletableDeferred<List<Pair<String, Boolean>>>()
    /**
     * Cleared at the start of each request. Already granted permissions are added first, then the
     * outcomes the system reports.
     */
    private val permissionResults = mutableListOf<Pair<String, Boolean>>()
    /**
     * Obtained through Koin's shared view model lookup, so fragments of the same activity exchange
     * results through one instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<ResultViewModel>() }
    /**
     * Stays 0 until the first request that needs a system dialog. Results carrying any other code
     * are ignored.
     */
    private var permissionRequestCode: Int = 0
    /**
     * Lives on the fragment instance, not the view, so onViewInitialized runs once even when the
     * view is recreated from the back stack.
     */
    private var viewInitialized = false
    open val applyTopMargin: Boolean = false
    val coroutineContexts = coroutineDispatcherProvider()
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope
     * itself.
     */
    val job = SupervisorJob()
    val fragmentScope = CoroutineScope(coroutineContexts.uiDispatcher() + job)

    //region DrawerState

    /**
     * Sets how the drawer menu affects this fragment
     */
    open var drawerState: DrawerState = DrawerState.NotChanged
        set(value) {
            field = value
            // Applied at once. This calls requireActivity for Locked or Unlocked, so those values
            // may only be set while attached.
            applyDrawerState()
        }

    //endregion DrawerState

    open fun onBackPressed(): Boolean = false

    companion object {
        @Deprecated("PERMISSION_CODE is deprecated")
        const val PERMISSION_CODE = 300
    }

    //region lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on each view creation and tied to the view lifecycle. A result is marked
        // consumed only when onResultProvided returns true, which the default never does.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { resultPair ->
            // A result the fragment handled is marked as consumed
            if (resultPair != null && onResultProvided(resultPair.first, resultPair.second)) {
                viewModel.onResultConsumed(resultPair.first, resultPair.second)
            }
        }
        if (!viewInitialized) {
            viewInitialized = true
            onViewInitialized(view)
        }
    }

    /**
     * Called only the first time the view of this fragment is created
     */
    open fun onViewInitialized(view: View) {}

    override fun onResume() {
        super.onResume()
        // Restores this fragment's lock state each time it becomes active again.
        applyDrawerState()
    }

    private fun applyDrawerState() {
        // NotChanged, or any other value, leaves the activity's menu as it is.
        when (drawerState) {
            DrawerState.Locked -> {
                (requireActivity() as? MenuHost)?.lockMenu()
            }

            DrawerState.Unlocked -> {
                (requireActivity() as? MenuHost)?.unlockMenu()
            }

            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback takes its enabled state from onBackPressed(). When this fragment does not
        // handle back, it disables itself before re-dispatching to the activity, so that call
        // reaches the next handler instead of coming back here; then it is enabled again.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = this@LayoutlessBaseFragment.onBackPressed()
            if (!isEnabled) {
                requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // Only child coroutines are cancelled; the job itself is not cancelled.
        fragmentScope.coroutineContext.cancelChildren()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // For a non-matching code the deferred stays pending.
        if (requestCode == permissionRequestCode) {
            permissions.forEachIndexed { index, s ->
                if (grantResults.isNotEmpty() && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    permissionResults.add(s to true)
                } else {
                    permissionResults.add(s to false)
                }
            }

            // The copy keeps the returned list separate from later clear() calls.
            permissionResult.complete(permissionResults.toList())
        }
    }

    //endregion lifecycle

    //region helpers

    suspend fun requestPermission(
        permissions: List<String>,
        requestCode: Int = PERMISSION_CODE
    ): List<Pair<String, Boolean>> {
        val permissionNotGrantedList = mutableListOf<String>()
        permissionResult = CompletableDeferred()
        permissionResults.clear()
        permissions.forEach {
            val permissionState = ContextCompat.checkSelfPermission(
                requireContext(),
                it
            )
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                permissionNotGrantedList.add(it)
            } else {
                permissionResults.add(it to true)
            }
        }

        // Example: A is granted and B is not. Results already hold A to true, only B is requested,
        // and the final list is [A to true, B to its outcome].
        if (permissionNotGrantedList.size == 0) {
            permissionResult.complete(permissionResults.toList())
        } else {
            permissionRequestCode = requestCode
            requestPermissions(permissionNotGrantedList.toTypedArray(), requestCode)
        }

        // Suspends until one of the two paths above completes the deferred.
        return permissionResult.await()
    }

    fun <T> observeOnView(data: LiveData<T>, observer: Observer<in T>) {
        // viewLifecycleOwner throws outside the view's lifetime, so call this only while the view
        // exists.
        data.observe(viewLifecycleOwner, observer)
    }

    open fun showError(errorTitle: String) {
        Toast.makeText(requireContext(), errorTitle, Toast.LENGTH_SHORT).show()
    }

    fun pressBackOnActivity() {
        activity?.onBackPressed()
    }

    fun <T> subscribe(data: LiveData<T>, onNext: (T) -> Unit) {
        // Null values are dropped. Observation follows the fragment lifecycle, not the view.
        data.observe(this) { it?.let { onNext(it) } }
    }

    fun <STATE> subscribe(stateViewModel: BaseStatefulViewModel<STATE>, stateChange: (STATE) -> Unit) {
        stateViewModel.observe(this, stateChange)
    }

    fun <STATE> subscribeOnView(stateViewModel: BaseStatefulViewModel<STATE>, stateChange: (STATE) -> Unit) {
        stateViewModel.observe(viewLifecycleOwner, stateChange)
    }

    override fun onResultProvided(request: Any, result: Any): Boolean = false

    fun setResult(request: Any, data: Any) {
        // Published to the shared view model, where every fragment observing eventsLiveData can
        // receive it.
        viewModel.onResultProvided(request, data)
    }

    // endregion helpers

    //region DrawerMenu

    override fun openMenu() {
        // The event is logged even when the activity is not a MenuHost.
        log(AnalyticsEvent("menu_select"))
        (requireActivity() as? MenuHost)?.openMenu()
    }

    override fun closeMenu(callback: (() -> Unit)?) {
        (requireActivity() as? MenuHost)?.closeMenu(callback)
    }

    /**
     * Locks users ability to access drawer menu
     * */
    override fun lockMenu() {
        (requireActivity() as? MenuHost)?.lockMenu()
    }

    /**
     * Unlocks users ability to access drawer menu
     * */
    override fun unlockMenu() {
        (requireActivity() as? MenuHost)?.unlockMenu()
    }

    //endregion DrawerMenu

    open fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Does nothing when detached or when no view has focus.
        imm?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * Suspends the caller while block runs on the background dispatcher, then returns its value.
     */
    suspend fun <T> onBg(block: suspend () -> T): T =
        withContext(coroutineContexts.bgDispatcher()) {
            block()
        }

    suspend fun <T> onUI(block: suspend () -> T): T =
        withContext(coroutineContexts.uiDispatcher()) {
            block()
        }

    /**
     * Runs on the UI dispatcher and is cancelled with the other children in onDestroy.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = fragmentScope.launch { block() }
}
