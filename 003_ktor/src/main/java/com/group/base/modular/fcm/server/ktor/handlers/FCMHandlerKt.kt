/*
 * Serves a token list and token registration from the shared in-memory list in FCMHandler; a
 * registration is stored only when no stored entry has its deviceId, and a repeat deviceId gets
 * 400 with nothing added.
 */
@file:JvmName("FCMHandlerKt")

package com.group.base.modular.fcm.server.ktor.handlers

import com.group.base.entity.fcm.dto.FCMToken
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond

suspend fun list(call: ApplicationCall) {
    call.response.status(HttpStatusCode.OK)
    call.respond(mapOf("data" to FCMHandler.fakedb.map { FCMToken(it.deviceId, it.fcmToken) }))
}

suspend fun tokenRegisterToken(call: ApplicationCall) {
    val req = call.receive<FCMToken>()
    // Locking on the list makes the duplicate check and the add one step, so two requests with the
    // same deviceId cannot both be stored.
    val isExist = synchronized(FCMHandler.fakedb) {
        FCMHandler.fakedb.any { it.deviceId == req.deviceId }.also { if (!it) FCMHandler.fakedb.add(req) }
    }
    if (isExist) {
        call.response.status(HttpStatusCode.BadRequest)
        call.respond(mapOf("message" to "Device Existed"))
    } else {
        call.response.status(HttpStatusCode.Created)
        call.respond(req)
    }
}
