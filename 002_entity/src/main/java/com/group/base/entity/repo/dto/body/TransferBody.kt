/*
 * Gson request body where new_owner is required and team_ids may stay null.
 */
package com.group.base.entity.repo.dto.body

import com.google.gson.annotations.SerializedName

data class TransferBody(
    @SerializedName("new_owner")
    val new_owner: String,

    @SerializedName("team_ids")
    val team_ids: IntArray? = null
)
