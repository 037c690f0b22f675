package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import tara.wallet.BralaVexApi

/**
 * Create an api from the given Retrofit by calling its create function.
 */
val FactoryBralaVexApiDefinition: Function2<Scope, ParametersHolder, BralaVexApi> =
    { scope: Scope, _: ParametersHolder ->
        val retrofit: Retrofit = scope.get()
        retrofit.create(BralaVexApi::class.java)

    }
