package com.group.base.modular.fcm.server.ktor.handlers

import com.group.base.entity.fcm.dto.FCMToken
import java.util.concurrent.CopyOnWriteArrayList

object FCMHandler {
    // In-memory stand-in for a token store
    val fakedb = CopyOnWriteArrayList<FCMToken>()
}
