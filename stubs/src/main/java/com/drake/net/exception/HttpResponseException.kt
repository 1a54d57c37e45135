// Stand-in for Net's exceptions (com.drake.net.exception, not served): the failures of a request that got a
// response, each holding that response.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

/** A request failed after its response came. */
open class HttpResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)

/** The response could not be turned into the requested type. */
class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

/** The server refused the request's parameters (HTTP 4xx). */
class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

/** The server failed (HTTP 5xx). */
class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

/** The server answered that the request did not succeed; [tag] holds what the converter adds (e.g. a code). */
class ResponseException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : HttpResponseException(response, message, cause)
