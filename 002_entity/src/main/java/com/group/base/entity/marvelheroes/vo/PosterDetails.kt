/*
 * Holds one detail entry that Gson reads from JSON and that Poster carries in its details list.
 */
package com.group.base.entity.marvelheroes.vo

import com.google.gson.annotations.SerializedName

data class PosterDetails(
    @SerializedName(value = "id") val id: Long,
    @SerializedName(value = "rootId") val rootId: Long,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "plot") val plot: String,
    @SerializedName(value = "poster") val poster: String,
) {
}
