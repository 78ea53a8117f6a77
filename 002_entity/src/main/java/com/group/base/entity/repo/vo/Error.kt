/*
 * Gson maps message, documentation_url and an errors list whose elements are ErrorDetail objects.
 */
package com.group.base.entity.repo.vo

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("documentation_url")
    val documentationUrl: String,
    @SerializedName("errors")
    val errors: List<ErrorDetail>,
    @SerializedName("message")
    val message: String
)
