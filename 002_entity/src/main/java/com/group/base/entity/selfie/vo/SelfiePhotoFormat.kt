package com.group.base.entity.selfie.vo

import com.google.gson.annotations.SerializedName

/**
 * A named photo size in pixels.
 */
data class SelfiePhotoFormat(
    @SerializedName("name") val name: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
)
