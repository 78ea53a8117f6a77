/*
 * Catalogs the app's error and status responses as enum entries, each carrying a numeric code, a
 * category number taken from ErrorType's type, a symbolic name and a message for display. Callers
 * pick an entry and read whichever of the four fields they need.
 */
package com.group.base.utils

/**
 * Codes fall in bands by leading digits: 200–503 reuse HTTP status numbers, 6xx cover domain and
 * department checks, 2xxxx cover user, Synapse and day-off flows, and seven-digit codes cover
 * input validation, where the first digit picks the input (1 name, 2 password, 3 email).
 */
enum class ErrorCode(val code: Int, val error_type_code: Int, val code_name: String, val message: String) {
    // HttpResp
    CODE_200(code = 200, error_type_code = ErrorType.TYPE_HTTP_SUCCESSFUL_RESP.type, code_name = "OK", message = "success"),
    /**
     * The client-error entries 400 through 429 share the HTTP client-error category, while 200
     * alone uses the success category.
     */
    CODE_400(code = 400, error_type_code = ErrorType.TYPE_HTTP_CLIENT_ERROR.type, code_name = "BAD_REQUEST", message = "參數出錯"),
    CODE_401(code = 401, error_type_code = ErrorType.TYPE_HTTP_CLIENT_ERROR.type, code_name = "UNAUTHORIZED", message = "未經授權的操作"),
    CODE_403(code = 403, error_type_code = ErrorType.TYPE_HTTP_CLIENT_ERROR.type, code_name = "FORBIDDEN", message = "拒絕訪問"),
    CODE_404(code = 404, error_type_code = ErrorType.TYPE_HTTP_CLIENT_ERROR.type, code_name = "NOT_FOUND", message = "404_PAGE_NOT_FOUND"),
    CODE_429(code = 429, error_type_code = ErrorType.TYPE_HTTP_CLIENT_ERROR.type, code_name = "TOO_MANY_REQUESTS", message = "發送太多的請求"),
    /**
     * Only 500 and 503 map to the server-error category.
     */
    CODE_500(code = 500, error_type_code = ErrorType.TYPE_HTTP_SERVER_ERROR.type, code_name = "INTERNAL_SERVER_ERROR", message = "服務錯誤"),
    CODE_503(code = 503, error_type_code = ErrorType.TYPE_HTTP_SERVER_ERROR.type, code_name = "SERVICE_UNAVAILABLE", message = "對不起，服務負載過重，請稍後操作！"),

    // Info
    CODE_601(code = 601, error_type_code = ErrorType.TYPE_RESOURCE.type, code_name = "DOMAIN_ILLEGAL", message = "您輸入的Domain不存在，請重新輸入!!"),
    /**
     * Both 601 and 602 fall under the resource category; 601 is for a domain that does not exist
     * and 602 for one that is no longer valid.
     */
    CODE_602(code = 602, error_type_code = ErrorType.TYPE_RESOURCE.type, code_name = "DOMAIN_INVALID", message = "網域已失效"),

    // Department
    CODE_621(code = 621, error_type_code = ErrorType.TYPE_DEPARTMENT.type, code_name = "DEPARTMENT_ERROR1", message = "部門資料為空"),
    /**
     * Entries 621 to 625 share the department category and are told apart by code and message.
     */
    CODE_622(code = 622, error_type_code = ErrorType.TYPE_DEPARTMENT.type, code_name = "DEPARTMENT_ERROR1", message = "無最高權限部門"),
    CODE_623(code = 623, error_type_code = ErrorType.TYPE_DEPARTMENT.type, code_name = "DEPARTMENT_ERROR1", message = "部門無領導人"),
    CODE_624(code = 624, error_type_code = ErrorType.TYPE_DEPARTMENT.type, code_name = "DEPARTMENT_ERROR1", message = "查無您的管理部門"),
    CODE_625(code = 625, error_type_code = ErrorType.TYPE_DEPARTMENT.type, code_name = "DEPARTMENT_ERROR1", message = "查無您的管理員工"),

    // User
    CODE_20000(code = 20000, error_type_code = ErrorType.TYPE_USER.type, code_name = "ACCOUNT_NOT_FOUND", message = "查無此用戶"),
    /**
     * User-account failures keep five-digit codes starting at 20000, so they cannot collide with
     * the HTTP or 6xx bands.
     */
    CODE_20001(code = 20001, error_type_code = ErrorType.TYPE_USER.type, code_name = "PWD_ERROR", message = "密碼錯誤"),
    CODE_20002(code = 20002, error_type_code = ErrorType.TYPE_USER.type, code_name = "ILLEGAL_ACCOUNT", message = "用戶為非法狀態"),

    // Synapse
    CODE_20031(code = 20031, error_type_code = ErrorType.TYPE_USER_SYNAPSE.type, code_name = "SYNAPSE_INTERNAL_SERVER_ERROR", message = "Synapse異常"),
    CODE_20032(code = 20032, error_type_code = ErrorType.TYPE_USER_SYNAPSE.type, code_name = "SYNAPSE_ACCOUNT_NOT_FOUND", message = "查無此Synapse用戶"),

    // DayOff
    CODE_20300(code = 20300, error_type_code = ErrorType.TYPE_DAYOFF.type, code_name = "AGENT_NOT_FOUND", message = "查無此代理人"),
    /**
     * Day-off errors occupy 20300–20306 under one category; 20303 and 20305 reject cancelling or
     * signing a form whose state forbids it.
     */
    CODE_20301(code = 20301, error_type_code = ErrorType.TYPE_DAYOFF.type, code_name = "TYPE_NOT_FOUND", message = "查無此假別"),
    CODE_20302(code = 20302, error_type_code = ErrorType.TYPE_DAYOFF.type, code_name = "FORM_NOT_FOUND", message = "查無此假單"),
    CODE_20303(code = 20303, error_type_code = ErrorType.TYPE_DAYOFF.type, code_name = "FORM_CANCEL_ERROR", message = "假單狀態不可取消"),
    CODE_20304(code = 20304, error_type_code = ErrorType.TYPE_DAYOFF.type, code_name = "VALIDATE_CLOUMN", message = "尚有空白欄位，請重新輸入!!"),
    CODE_20305(code = 20305, error_type_code = ErrorType.TYPE_DAYOFF.type, code_name = "FORM_SIGN_ERROR", message = "假單狀態不可簽核"),
    CODE_20306(code = 20306, error_type_code = ErrorType.TYPE_DAYOFF.type, code_name = "FORM_SIGN_ERROR2", message = "不允許此操作"),

    // Input Name Not Empty
    CODE_1000001(code = 1000001, error_type_code = ErrorType.TYPE_INPUT_NAME.type, code_name = "INPUT_NAME_IS_NULL_OR_EMPTY", message = "輸入姓名為空"),

    // Input Pwd
    CODE_2000001(code = 2000001, error_type_code = ErrorType.TYPE_INPUT_PWD.type, code_name = "INPUT_PWD_IS_NULL_OR_EMPTY", message = "輸入密碼為空"),
    /**
     * Password checks number upward from 2000001: empty input first, then too short, then not
     * complex enough.
     */
    CODE_2000002(code = 2000002, error_type_code = ErrorType.TYPE_INPUT_PWD.type, code_name = "INSUFFICIENT_PWD_LENGTH", message = "密碼長度不足"),
    CODE_2000003(code = 2000003, error_type_code = ErrorType.TYPE_INPUT_PWD.type, code_name = "ILLEGAL_PWD", message = "密碼複查度不足"),

    // Input Email
    CODE_3000001(code = 3000001, error_type_code = ErrorType.TYPE_INPUT_EMAIL.type, code_name = "INPUT_EMAIL_IS_NULL_OR_EMPTY", message = "輸入電子信箱為空"),
    CODE_3000002(code = 3000002, error_type_code = ErrorType.TYPE_INPUT_EMAIL.type, code_name = "NOT_REGULAR_EMAIL", message = "不符合信箱格式")
}
