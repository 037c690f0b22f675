/*
 * Wraps a Retrofit Call<T> so callers get a Call<Result<T>>. Cancel, clone, request and timeout go
 * straight to the inner call. Only enqueue is supported, and it turns HTTP errors and transport
 * failures into failed Results inside a successful Response, so the caller's onFailure is never
 * invoked by this code.
 */
package network.resultadapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.Request
import okio.Timeout

// Delivers every outcome as a successful response that holds a Result, failed on errors.
internal class ResultCall<T>(private val call: Call<T>) : Call<Result<T>> {
    override fun isExecuted(): Boolean = call.isExecuted

    /**
     * Wraps a clone of the inner call, so the copy can be enqueued on its own and keeps the same
     * Result behaviour.
     */
    override fun clone(): Call<Result<T>> = ResultCall(call.clone())

    override fun isCanceled(): Boolean = call.isCanceled

    override fun cancel() = call.cancel()

    override fun request(): Request = call.request()

    override fun timeout(): Timeout = call.timeout()

    /**
     * Synchronous use is refused outright rather than wrapped, so callers must go through enqueue.
     */
    override fun execute(): Response<Result<T>> =
        throw IllegalStateException("executing non-suspending calls for result types is not supported")

    override fun enqueue(callback: Callback<Result<T>>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A 2xx response gives Result.success with the body. Any other status, such as
                // 404, gives Result.failure with an HttpException built from the response, so the
                // status code and error body stay reachable.
                if (response.isSuccessful)
                    callback.onResponse(
                        this@ResultCall,
                        Response.success(Result.success(response.body() as T))
                    )
                else
                    callback.onResponse(
                        this@ResultCall,
                        Response.success(Result.failure(HttpException(response)))
                    )
            }

            // Network and conversion errors are reported through onResponse as a failed Result,
            // never through the caller's onFailure.
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                callback.onResponse(this@ResultCall, Response.success(Result.failure(throwable)))
            }
        })
    }
}
