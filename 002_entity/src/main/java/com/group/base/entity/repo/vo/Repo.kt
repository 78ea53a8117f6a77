package com.group.base.entity.repo.vo

import com.google.gson.annotations.SerializedName
import com.group.base.entity.account.vo.AccountInfo

/**
 * A GitHub repository; fork is true for a copy made by a fork request.
 */
data class Repo(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("owner") val owner: AccountInfo,
    @SerializedName("fork") val fork: Boolean = false,
)
