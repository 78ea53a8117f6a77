/*
 * Sealed set of states an API call reports to the UI. It adds to the plain result states an error
 * holding the raw response, progress updates, a loading toggle and toast messages. Companion
 * factories cover only loading, loaded, error, exception and success, so the other states are
 * built directly.
 */
package com.group.base.api

import com.group.base.utils.ErrorType

sealed class ApiResultWithUIState<T> {
    data class Success<T>(val result: T) : ApiResultWithUIState<T>()
    /**
     * error_type defaults to TYPE_API_RESPOND, but rawResponse has no default and must always be
     * passed.
     */
    data class Error<T>(val error_type:ErrorType = ErrorType.TYPE_API_RESPOND, val rawResponse: Any?) : ApiResultWithUIState<T>()
    data class Exception<T>(val throwable: Throwable,) : ApiResultWithUIState<T>()
    class Empty<T> : ApiResultWithUIState<T>()
    class Loading<T>(val arg: T?) : ApiResultWithUIState<T>()
    /**
     * Defaults to 0 percent and an empty message, though either may be set to null.
     */
    data class Processing<T>(val percentage:Int? = 0, val msg:String? = "") : ApiResultWithUIState<T>()
    data class IsLoading<T>(val isLoading: Boolean) : ApiResultWithUIState<T>()
    data class ShowToast<T>(val message: String) : ApiResultWithUIState<T>()
    class Loaded<T> : ApiResultWithUIState<T>()

    companion object {
        fun <T> loading(arg: T? = null): ApiResultWithUIState<T> = Loading(arg)
        fun <T> loaded(): ApiResultWithUIState<T> = Loaded<T>()
        /**
         * Because the defaulted error_type comes first, a caller that omits it must pass
         * rawResponse by name.
         */
        fun <T> error(error_type:ErrorType = ErrorType.TYPE_API_RESPOND, rawResponse: Any?): ApiResultWithUIState<T> = Error<T>(error_type, rawResponse)
        fun <T> exception(throwable: Throwable): ApiResultWithUIState<T> = Exception<T>(throwable)
        // a null result is reported as Empty
        fun <T> success(result: T?): ApiResultWithUIState<T> {
            return when {
                result == null -> Empty<T>()
                else -> Success(result)
            }
        }
    }
}
