/*
 * Describes one element of Error.errors: Gson maps code, field, message and resource onto four
 * non-null strings.
 */
package com.group.base.entity.repo.vo

import com.google.gson.annotations.SerializedName

data class ErrorDetail(
    @SerializedName("code")
    val code: String,
    @SerializedName("field")
    val field: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("resource")
    val resource: String
)
