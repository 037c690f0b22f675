package taxi.tap30.core.framework.utils.base.fragment

import analytics2.AnalyticsEvent
import analytics2.AnalyticsScreenEvent
import analytics2.log
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callback.OnResultProvidedListener
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.menu3.MenuHost
import app.util.DispatcherProviders.coroutineDispatcherProvider
import res.R
import result2.ResultViewModel
import app.viewmodel.BaseStatefulViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Base for screens that inflate layoutId, share results through ResultViewModel, map back presses
 * to onBackPressed and pass menu calls to the host activity.
 */
abstract class BaseFragment : Fragment(), OnResultProvidedListener, MenuHost {

    companion object {
        @Deprecated(message = "")
        const val PERMISSION_CODE = 300
    }

    open val applyTopMargin: Boolean = false

    /**
     * onRequestPermissionsResult handles only the code that was last passed to requestPermissions.
     */
    private var pendingRequestCode: Int = 0

    abstract val layoutId: Int

    /**
     * Stays true across view recreation, so onViewInitialized runs once per fragment instance.
     */
    private var viewInitialized = false

    /**
     * Cached view: onCreateView returns it until onDestroyView sets it to null.
     */
    var createdView: View? = null

    /**
     * It automatically sets fragment name to the screen name for
     * analytic screens. by overriding this method you can change it :)
     */
    open val analyticsName: String = this.javaClass.simpleName

    /**
     * The setter applies the lock at once through requireActivity(), so it may only be set while
     * attached.
     */
    open var drawerState: DrawerState = DrawerState.NotChanged
        set(value) {
            field = value
            updateDrawerLock()
        }

    /**
     * Replaced on each requestPermission call, so each call awaits its own prompt's answers.
     */
    private var permissionResult: CompletableDeferred<List<Pair<String, Boolean>>> =
        CompletableDeferred()
    /**
     * Replaced on each requestPermission call, so entries don't pile up across calls.
     */
    private var permissionResults = mutableListOf<Pair<String, Boolean>>()

    private val sharedViewModel: ResultViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(null, ResultViewModel::class, null)
    }

    val coroutineContexts: CoroutineDispatcherProvider = coroutineDispatcherProvider()

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings.
     */
    val job: CompletableJob = SupervisorJob()

    val fragmentScope: CoroutineScope = CoroutineScope(coroutineContexts.uiDispatcher() + job)

    /**
     * Sets a result on the shared view model. It's delivered to fragments through
     * `onResultProvided` and consumed as soon as one of them handles it.
     */
    fun setResult(request: Any, data: Any) {
        sharedViewModel.onResultProvided(request, data)
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        return false
    }

    /**
     * Simply shows a toast to user and @param errorTitle
     */
    open fun showError(errorTitle: String) {
        Toast.makeText(
            requireContext(),
            errorTitle,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Launches a new coroutine in [fragmentScope]. Its children are cancelled in [onDestroy].
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        fragmentScope.launch { block() }

    /**
     * Hides keyboard from user
     */
    open fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                0
            )
        }
    }

    override fun closeMenu(callback: (() -> Unit)?) {
        (requireActivity() as? MenuHost)?.closeMenu(callback)
    }

    /**
     * Used in screens that should not have a menu drawer
     */
    override fun lockMenu() {
        (requireActivity() as? MenuHost)?.lockMenu()
    }

    override fun unlockMenu() {
        (requireActivity() as? MenuHost)?.unlockMenu()
    }

    /**
     * Opens menu. override the method and do all of your analytics stuff here..
     */
    override fun openMenu() {
        log(AnalyticsEvent("menu_select"))
        (requireActivity() as? MenuHost)?.openMenu()
    }

    fun pressBackOnActivity() {
        activity?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // If onBackPressed returns false, the callback is disabled before the activity handles
            // back again, so that call goes to the next handler instead of returning here. It is
            // enabled again afterwards.
            if (!onBackPressed()) {
                isEnabled = false
                requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs [block] with the UI dispatcher
     */
    suspend inline fun <T> onUI(crossinline block: suspend () -> T): T = withContext(
        coroutineContexts.uiDispatcher()
    ) { block() }

    /**
     * Runs [block] with the background dispatcher
     */
    suspend inline fun <T> onBg(crossinline block: suspend () -> T): T =
        withContext(coroutineContexts.bgDispatcher()) { block() }

    /**
     * Override it to dispose view or *Binding*
     */
    open fun dispose() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged on every call, even when the cached view is returned.
        AnalyticsScreenEvent(analyticsName).log()
        if (createdView != null) {
            return createdView!!
        }
        // attachToRoot is false because the fragment manager adds the view. With a null container
        // layoutParams stays null and no margin is set.
        return inflater.inflate(layoutId, container, false).apply {
            if (applyTopMargin && layoutParams is ViewGroup.MarginLayoutParams) {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    context.resources.getDimensionPixelSize(
                        R.dimen.status_bar_height
                    )
            }
        }.also {
            createdView = it
        }
    }

    override fun onDestroy() {
        // Cancels children only; the job stays active, so fragmentScope still accepts launches
        // afterwards.
        fragmentScope.coroutineContext.cancelChildren()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        createdView = null
        dispose()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are paired with permissions by index. Empty grantResults marks every permission
        // as denied.
        if (requestCode == pendingRequestCode) {
            permissions.forEachIndexed { index, permission ->
                if (grantResults.isNotEmpty() && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    permissionResults.add(permission to true)
                } else {
                    permissionResults.add(permission to false)
                }
            }
            permissionResult.complete(permissionResults)
        }
    }


    fun updateDrawerLock() {
        when (drawerState) {
            // NotChanged leaves the activity's current lock as it is.
            DrawerState.Locked -> (requireActivity() as? MenuHost)?.lockMenu()
            DrawerState.Unlocked -> (requireActivity() as? MenuHost)?.unlockMenu()
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on resume because other screens can change the activity's lock while this one
        // is hidden.
        updateDrawerLock()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.eventsLiveData.observe(viewLifecycleOwner) {
            // A result is consumed only when this fragment handles it and returns true; otherwise
            // it stays for other observers.
            if (it != null && onResultProvided(it.first, it.second)) {
                sharedViewModel.onResultConsumed(it.first, it.second)
            }
        }
        if (!viewInitialized) {
            viewInitialized = true
            onViewInitialized(view)
        }
    }

    /**
     * Called only once after view's been called for creation.
     */
    open fun onViewInitialized(view: View) {

    }

    /**
     * Observes state changes with the view's lifecycle owner, so they are only delivered
     * while the fragment's view exists.
     */
    fun <STATE> BaseStatefulViewModel<STATE>.subscribeOnView(stateChange: (STATE) -> Unit) {
        observe(viewLifecycleOwner, stateChange)
    }

    @JvmName("subscribeOnViewTo")
    fun <STATE> subscribeOnView(stateViewModel: BaseStatefulViewModel<STATE>, stateChange: (STATE) -> Unit) {
        stateViewModel.observe(viewLifecycleOwner, stateChange)
    }

    /**
     * Observes with the view's lifecycle owner, so data is only delivered while the
     * fragment's view exists.
     */
    fun <T> LiveData<T>.observeOnView(observer: Observer<in T>) {
        observe(viewLifecycleOwner, observer)
    }

    /**
     * Observes with the fragment's own lifecycle, so the observer outlives the view.
     * Null values are skipped.
     */
    fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        // Nulls never reach onNext.
        observe(this@BaseFragment, Observer { it?.let(onNext) })
    }

    /**
     * Observes with the fragment's own lifecycle, so the observer outlives the view.
     */
    fun <STATE> BaseStatefulViewModel<STATE>.subscribe(stateChange: (STATE) -> Unit) {
        observe(this@BaseFragment, stateChange)
    }

    @JvmName("subscribeTo")
    fun <STATE> subscribe(stateViewModel: BaseStatefulViewModel<STATE>, stateChange: (STATE) -> Unit) {
        stateViewModel.observe(this, stateChange)
    }

    suspend fun requestPermission(
        permissions: List<String>, requestCode: Int = PERMISSION_CODE
    ): List<Pair<String, Boolean>> {
        permissionResult = CompletableDeferred()
        permissionResults = mutableListOf()

        // Permissions already granted go straight into the results; only denied ones are
        // requested.
        val deniedPermissions = mutableListOf<String>()
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                deniedPermissions.add(permission)
            } else {
                permissionResults.add(permission to true)
            }
        }
        // Nothing to ask for, so complete without a system prompt.
        if (deniedPermissions.size == 0) {
            permissionResult.complete(permissionResults)
        } else {
            pendingRequestCode = requestCode
            requestPermissions(deniedPermissions.toTypedArray(), requestCode)
        }
        // Suspends until onRequestPermissionsResult completes it with a matching code.
        return permissionResult.await()
    }

}
