/*
 * Gson-mapped response envelope pairing status fields and untyped metadata with an optional
 * payload of type T.
 */
package com.group.base.api

import com.google.gson.annotations.SerializedName

data class ApiBaseItem<T>(
        @SerializedName("code") val code:Int,
        @SerializedName("message") val message:String,
        @SerializedName("status") val status:Boolean,
        @SerializedName("meta") val meta:Any?,
        @SerializedName("data", alternate = ["content"]) val data:T?
)
