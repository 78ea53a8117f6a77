/*
 * Closed set of screen states; since the class is sealed, a when over UIState can cover every case
 * without an else branch.
 */
package com.group.base.utils

sealed class UIState {
    object Init : UIState()  // 初始化状态

    data class StartLoading(val msg: String? = "") : UIState()  //开始加载
    data class IsLoading(val isLoading: Boolean) : UIState()  //加载状态标记
    data class Processing(val percentage: Int? = 0, val msg: String? = "") :
        UIState()  //处理进度 xx/100
    data class ShowToast(val message: String) : UIState()  // 显示提示

    data class HideLoading(val msg: String? = "") : UIState()//隐藏加载框

    data class Success(val msg: String? = "") : UIState()  // 成功

    /**
     * rawResponse has no default, so each Error must pass it, while error_type falls back to
     * TYPE_API_RESPOND.
     */
    data class Error(
        val error_type: ErrorType = ErrorType.TYPE_API_RESPOND,
        val rawResponse: Any?
    ) :
        UIState()  //错误

    /**
     * Inside UIState, this name hides kotlin.Exception.
     */
    data class Exception(val throwable: Throwable) : UIState()  //失败
}
