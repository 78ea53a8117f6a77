/*
 * Gson request body in which every field is optional and defaults to null; a default Gson instance
 * skips null fields, so only the fields that were set are written.
 */
package com.group.base.entity.repo.dto.body

import com.google.gson.annotations.SerializedName

data class RepoActionBody(
    @SerializedName("default_branch_only")
    val defaultBranchOnly: String? = null,

    @SerializedName("name")
    val repo_new_name: String? = null,

    @SerializedName("organization")
    val organization_name: String? = null,

    @SerializedName("new_owner")
    val new_owner: String? = null,

    @SerializedName("team_ids")
    val team_ids: IntArray? = null

)
