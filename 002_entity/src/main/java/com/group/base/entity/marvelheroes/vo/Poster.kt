/*
 * Holds one poster record that Gson fills from JSON by the key in each annotation, with its detail
 * entries nested as a list.
 */
package com.group.base.entity.marvelheroes.vo

import com.google.gson.annotations.SerializedName

data class Poster(
    @SerializedName(value = "id") val id: Long,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "color") val color: String,
    @SerializedName(value = "quote") val quote: String,
    @SerializedName(value = "poster") val poster: String,
    @SerializedName(value = "details") val details: List<PosterDetails>,
) {
}
