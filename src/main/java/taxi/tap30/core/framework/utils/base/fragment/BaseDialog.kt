/*
 * Base for plain dialog fragments that logs a screen event when the view is created and shares a
 * ResultViewModel with the activity. setResult sends results into that model, but this class does
 * not itself observe the model's events. The subscribe helpers observe with the dialog as
 * lifecycle owner, and the LiveData variant drops null values before calling onNext.
 */
package taxi.tap30.core.framework.utils.base.fragment

import analytics2.AnalyticsScreenEvent
import analytics2.log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callback.OnResultProvidedListener
import result2.ResultViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.viewmodel.BaseStatefulViewModel

/**
 * Base class for all Dialogs
 */
abstract class BaseDialog : DialogFragment(),
    OnResultProvidedListener {

    /**
     * Uses the runtime class, so each subclass logs its own simple name.
     */
    open val analyticsName: String = this::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // May be null when the subclass provides no layout; the event is logged either way.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        AnalyticsScreenEvent(analyticsName).log()
        return view
    }

    /**
     * view model of feature
     */
    val viewModel: ResultViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Activity-scoped, so results set here reach other fragments that observe the same model.
        getSharedViewModel(null, ResultViewModel::class, null)
    }

    /**
     * Subclasses may override this method to intercept results that they have requested through
     * ResultViewModel
     */
    override fun onResultProvided(request: Any, result: Any): Boolean = false

    fun setResult(request: Any, data: Any) {
        // Emits the pair to observers of the shared model's events.
        viewModel.onResultProvided(request, data)
    }

    open fun onFragmentResult(requestCode: Int, data: Any): Boolean = false


    fun <STATE> BaseStatefulViewModel<STATE>.subscribe(stateChange: (STATE) -> Unit) {
        // Observes with the dialog fragment as owner.
        observe(this@BaseDialog, stateChange)
    }

    fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        // Wraps onNext so null emissions are skipped.
        observe(this@BaseDialog,
            DialogNonNullObserver(
                onNext
            )
        )
    }

    private class DialogNonNullObserver<T>(private val onNext: (T) -> Unit) :
        Observer<T> {
        override fun onChanged(value: T) {
            value?.let { onNext(it) }
        }
    }

}
