package com.group.base.entity.fcm.dto

import com.google.gson.annotations.SerializedName

/**
 * A device and the FCM token registered for it.
 */
data class FCMToken(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("fcmToken") val fcmToken: String,
)
