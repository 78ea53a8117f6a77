/*
 * Forwards fetch and add calls for selfie photo formats to SelfiePhotoFormatApi and returns its
 * Retrofit Response directly, so each request runs when the suspend function is called.
 */
package com.group.base.api.repository

import com.group.base.api.service.retrofit.SelfiePhotoFormatApi
import com.group.base.entity.selfie.vo.SelfiePhotoFormat
import retrofit2.Response

class SelfiePhotoFormatRepository(private val api: SelfiePhotoFormatApi) {

    suspend fun fetchSelfiePhotoFormats(): Response<List<SelfiePhotoFormat?>>? {
        return api.fetchFormats()
    }

    suspend fun addSelfiePhotoFormat(body: SelfiePhotoFormat): Response<Void?> {
        return api.addSelfiePhotoFormat(body)
    }
}
