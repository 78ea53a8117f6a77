/*
 * Gson maps these string properties to JSON; owner and repo_name are non-null, the other three
 * nullable.
 */
package com.group.base.entity.repo.middle

import com.google.gson.annotations.SerializedName

data class ActionForkDto(
    @SerializedName("owner") val owner: String,
    @SerializedName(value = "repo_name", alternate = ["repo"]) val repo_name: String,
    @SerializedName("default_branch_only") val defaultBranchOnly: String? = null,
    @SerializedName("name") val repo_new_name: String? = null,
    @SerializedName("organization") val organization_name: String? = null
)
