package com.group.base.entity.weather.vo

import com.google.gson.annotations.SerializedName

/**
 * Body of the weather service's group call: the count of cities and, for each, its temperature
 * under "main".
 */
data class WeatherRemoteEntity(
    @SerializedName("cnt") val count: Int,
    @SerializedName("list") val list: List<City>,
) {
    data class City(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("main") val main: Main,
    )

    data class Main(
        @SerializedName("temp") val temp: Double,
    )
}
