/*
 * Registers Ktor routes for a plain-text home page and two FCM token endpoints. routeFCM fills
 * FCMHandler.fakedb before installing its routes, so the list and register handlers share that
 * collection from the first request.
 */
package com.group.base.modular.fcm.server.ktor.controller

import com.group.base.entity.fcm.dto.FCMToken
import com.group.base.modular.fcm.server.ktor.handlers.FCMHandler
import com.group.base.modular.fcm.server.ktor.handlers.list
import com.group.base.modular.fcm.server.ktor.handlers.tokenRegisterToken
import io.ktor.http.HttpHeaders
import io.ktor.server.application.Application
import io.ktor.server.request.header
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.util.UUID

fun Application.routeInitHome() {
    routing {
        get("/") {
            call.request.header(HttpHeaders.ContentLength)
            call.respondText("FCM Home Demo")
        }
    }
}

/**
 * Each call adds two more random tokens, so calling it twice leaves four seeded entries.
 */
fun Application.routeFCM() {
    // Seed the in-memory store with two random tokens
    FCMHandler.fakedb.addAll(
        arrayOf(
            FCMToken(UUID.randomUUID().toString(), UUID.randomUUID().toString()),
            FCMToken(UUID.randomUUID().toString(), UUID.randomUUID().toString())
        )
    )
    routing {
        get("/list_all_devices_fcm") {
            list(call)
        }
        // Hands the whole call to tokenRegisterToken, which does the request parsing and storage.
        post("/registerToken") {
            tokenRegisterToken(call)
        }
    }
}
