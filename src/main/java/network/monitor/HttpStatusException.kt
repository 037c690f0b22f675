/*
 * Unchecked exception wrapping an OkHttp response; its message shows the status code.
 */
package network.monitor

import okhttp3.Response

class HttpStatusException(val response: Response) : RuntimeException("HTTP ${response.code}: ${response.message}")
