package com.group.base.entity.account.vo

import com.google.gson.annotations.SerializedName

/**
 * A GitHub account, a user or an organization, as the users endpoint answers it.
 */
data class AccountInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("login") val login: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String,
)
