/*
 * Sealed set of API call states: success, exception, empty, and loading or loaded markers.
 * Companion factories build each state and return it typed as ApiResult<T>.
 */
package com.group.base.api

sealed class ApiResult<T> {
    data class Success<T>(val result: T) : ApiResult<T>()
    data class Exception<T>(val throwable: Throwable) : ApiResult<T>()
    class Empty<T>() : ApiResult<T>()
    /**
     * Loading may carry a value of T, which is null when loading() is called without one.
     */
    class Loading<T>(val arg: T?) : ApiResult<T>()
    class Loaded<T>() : ApiResult<T>()

    companion object {
        fun <T> loading(arg: T? = null): ApiResult<T> = Loading(arg)
        fun <T> loaded(): ApiResult<T> = Loaded<T>()
        fun <T> exception(throwable: Throwable): ApiResult<T> = Exception<T>(throwable)
        // a null result is reported as Empty
        fun <T> success(result: T?): ApiResult<T> {
            return when {
                result == null -> Empty<T>()
                else -> Success(result)
            }
        }
    }
}
