/*
 * Gson maps owner, repo and new_owner; reading also accepts repo_name for repo, the only mutable
 * property.
 */
package com.group.base.entity.repo.middle

import com.google.gson.annotations.SerializedName

data class TransferRequest(
    @SerializedName("owner") val owner: String,

    @SerializedName(value = "repo", alternate = ["repo_name"])
    var repo_name: String = "",

    @SerializedName("new_owner") val newOwner: String
)
