/*
 * Gson maps the JSON keys owner, token and new_owner onto these three non-null string properties.
 */
package com.group.base.entity.repo.middle

import com.google.gson.annotations.SerializedName

data class ActionConfDto(
    @SerializedName("owner") val original_owner: String,
    @SerializedName("token") val original_owner_token: String,
    @SerializedName("new_owner") val target_owner: String
)
