/*
 * A suspend Retrofit call to the relative "group" path with id, units and appid queries; it
 * returns the parsed body, so a non-2xx status throws.
 */
package com.group.base.api.service.retrofit

import com.group.base.entity.weather.vo.WeatherRemoteEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherAPI {
    @GET("group")
    suspend fun weather(
        @Query("id") id: String,
        @Query("units") units: String,
        @Query("appid") key: String
    ): WeatherRemoteEntity
}
