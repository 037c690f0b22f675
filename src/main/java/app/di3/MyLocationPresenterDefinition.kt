package app.di3

import app.mylocation.MyLocationComponentViewModel
import app.mylocation.MyLocationPresenter
import com.zalrerex.cartographer.LatLng
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are read by position, so callers must pass the component view model, the location
 * callback (location, centre on it), then the GPS-off handler. Only the arity is checked for the
 * two functions, not their parameter types.
 */
internal val MyLocationPresenterDefinition: Function2<Scope, ParametersHolder, MyLocationPresenter> =
    lambda@{ scope, parametersHolder ->
        MyLocationPresenter(
            context = scope.androidApplication(),
            viewModel = parametersHolder.elementAt(0, MyLocationComponentViewModel::class),
            onLocationReceived = parametersHolder.elementAt<(LatLng, Boolean) -> Unit>(1, Function2::class),
            onGpsTurnedOff = parametersHolder.elementAt<() -> Boolean>(2, Function0::class)
        )
    }
