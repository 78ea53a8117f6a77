/*
 * Gson-mapped error body holding an untyped data value and a nullable list of Error entries.
 */
package com.group.base.api

import com.google.gson.annotations.SerializedName
import com.group.base.entity.repo.vo.Error

data class ApiErrorItem(@SerializedName("data") val data:Any?,
                        @SerializedName("errors") val errors: List<Error>?)
