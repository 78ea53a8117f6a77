/*
 * Wraps byte arrays as OkHttp request or response bodies labelled with the application/json media
 * type.
 */
package com.group.base.extension

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

fun ByteArray.buildRequestBody(data: ByteArray): RequestBody {
    // The body content comes from the data argument, not from the receiver.
    return data.toRequestBody("application/json".toMediaTypeOrNull())
}

fun ByteArray.buildResponseBody(data: ByteArray): ResponseBody {
    return data.toResponseBody("application/json".toMediaTypeOrNull())
}
