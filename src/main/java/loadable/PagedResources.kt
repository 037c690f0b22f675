package loadable

import app.state.PagedResource
import app.state.PagedResourceFailure
import app.state.PagedResourceLoaded

typealias PagedResourceSuccess<T> = PagedResourceLoaded<T>

/**
 * A failed page while earlier pages are still shown.
 */
typealias PagedResourceStale<T> = PagedResourceFailure<T>

fun PagedResource<*>.isLoaded(): Boolean = this is PagedResourceLoaded
