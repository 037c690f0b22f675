/*
 * Extension functions that enqueue a Retrofit call asynchronously and route its outcome to the
 * caller. callBy passes a successful body to onResponse and sends both transport errors and
 * non-2xx responses to onFailure. justCall treats results the same way but logs every failure to
 * LogHub with the given tags. In both, a successful response whose body is null invokes neither
 * callback.
 */
package app.advertising

import app.store2.LogHub
import ir.metrix.internal.utils.common.NetworkFailureResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.callBy(onResponse: (T) -> Unit,
                       onFailure: (Throwable) -> Unit)
{
   enqueue(object : Callback<T>
           {
              override fun onFailure(call: Call<T>, t: Throwable)
              {
                 t.let { onFailure(it) }
              }

              override fun onResponse(call: Call<T>, response: Response<T>)
              {
                 if (response.isSuccessful)
                    response.body()?.let { onResponse(it) }
                 else
                 {
                    // A non-2xx status such as 404 becomes NetworkFailureResponseException(404),
                    // so callers see HTTP errors and I/O errors through the same onFailure path.
                    val code = response.code()
                    onFailure(NetworkFailureResponseException(code))
                 }
              }
           })
}

/**
 * onResponse defaults to a no-op, so a call can be fired just for its side effect while failures
 * are still logged.
 */
fun <T> Call<T>.justCall(vararg errorLogTags: String, onResponse: (T) -> Unit = {})
{
   enqueue(object : Callback<T>
           {
              override fun onFailure(call: Call<T>, t: Throwable)
              {
                 LogHub.error.addTags(*errorLogTags).setThrowable(t).submit()
              }

              override fun onResponse(call: Call<T>, response: Response<T>)
              {
                 if (response.isSuccessful)
                    response.body()?.let { onResponse(it) }
                 else
                 {
                    val code = response.code()
                    LogHub.error
                          .addTags(*errorLogTags)
                          .setThrowable(NetworkFailureResponseException(code))
                          .submit()
                 }
              }
           })
}
