/*
 * Gson body with one permission key, which defaults to admin when omitted.
 */
package com.group.base.entity.repo.dto.body

import com.google.gson.annotations.SerializedName

data class PermissionBody(
    @SerializedName("permission")
    val permission: String = "admin"
)
