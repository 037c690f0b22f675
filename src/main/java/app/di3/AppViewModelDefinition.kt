package app.di3

import app.mylocation.MyLocationComponentViewModel
import app.mylocation.MyLocationPresenter
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are read by position, so callers must pass the component view model, the two-argument
 * subscription creator, then the no-argument listener remover. Only the arity is checked for the
 * two functions, not their parameter types.
 */
internal val AppViewModelDefinition: Function2<Scope, ParametersHolder, MyLocationPresenter> =
    lambda@{ scope, parametersHolder ->
        MyLocationPresenter(
            application = scope.androidApplication(),
            componentViewModel = parametersHolder.elementAt(0, MyLocationComponentViewModel::class),
            locationSubscriptionCreator = parametersHolder.elementAt(1, Function2::class),
            removeTouchListener = parametersHolder.elementAt(2, Function0::class)
        )
    }
