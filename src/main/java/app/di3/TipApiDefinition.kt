package app.di3

import app.ride.tip.TipApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

// Koin `single` definition: creates the TipApi service from the shared Retrofit instance.
class TipApiDefinition : Lambda<TipApi>(2), Function2<Scope, ParametersHolder, TipApi> {

    /**
     * Resolves the unqualified Retrofit binding, so this service uses the same base URL, client
     * and converters as that instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TipApi {
        val retroFit: Retrofit = scope.get(Retrofit::class, null, null)
        return retroFit.create(TipApi::class.java)
    }

    companion object {
        @JvmField
        val INSTANCE = TipApiDefinition()
    }
}
