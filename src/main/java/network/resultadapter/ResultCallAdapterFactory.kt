/*
 * Lets Retrofit service methods return Call<Result<X>> by wrapping the real call in ResultCall.
 * For any other return type, get returns null, so Retrofit tries its next adapter factory.
 */
package network.resultadapter

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>?  = when {
        // Only a parameterized Call qualifies; for Call<Result<User>>, the upper bound read next
        // is Result<User>.
        getRawType(returnType) == Call::class.java && returnType is ParameterizedType -> {
            ensureParameterized(returnType)
            val upperBound = getParameterUpperBound(0, returnType as ParameterizedType)
            val rawType = getRawType(upperBound)
            if (rawType == Result::class.java && upperBound is ParameterizedType){
                ensureParameterized(upperBound)

                // Retrofit converts the body as this inner type, User in that example, while adapt
                // hands back the Result wrapper.
                val responseType = getParameterUpperBound(0, upperBound as ParameterizedType)
                object : CallAdapter<Any, Call<Result<*>>> {
                    override fun responseType(): Type = responseType

                    override fun adapt(call: Call<Any>): Call<Result<*>> = ResultCall(call) as Call<Result<*>>
                }
            } else null
        }
        else -> null
    }

    private fun ensureParameterized(type: Type) = check(type is ParameterizedType) { "Result calls must have a parameter" }
}
