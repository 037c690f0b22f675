/*
 * A Kotlin zero-argument function that, on each invoke, asks Koin's getSharedViewModel for a
 * TorvaVexViewModel shared through the given fragment, passing the stored qualifier and parameters
 * supplier. It keeps no result itself; repeated calls are avoided only when a Lazy wraps it, as
 * the service category screen does.
 */
package taxi.tap30.passenger.feature.home.newridepreview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import torvavex.TorvaVexViewModel;

import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the shared TorvaVexViewModel for the given fragment.
 */
public final class SharedViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        return SharedViewModelExtKt.getSharedViewModel(this.fragment, this.qualifier, Reflection.getOrCreateKotlinClass(TorvaVexViewModel.class), this.parameters);
    }

    public SharedViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        // The value 0 is the lambda's arity, matching Function0's empty parameter list.
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
