/*
 * Retrofit endpoints for selfie photo formats. The GET lists formats whose entries may be null,
 * and the POST sends one format as a JSON body and expects no response body.
 */
package com.group.base.api.service.retrofit

import com.group.base.entity.selfie.vo.SelfiePhotoFormat
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SelfiePhotoFormatApi {

    @GET("/formats")
    suspend fun fetchFormats(
    ): Response<List<SelfiePhotoFormat?>>

    @POST("/format")
    suspend fun addSelfiePhotoFormat(
        @Body format: SelfiePhotoFormat
    ): Response<Void?>
}
