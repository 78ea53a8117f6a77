/*
 * Registers Ktor routes for a plain-text home page and for an in-memory list of selfie photo
 * formats. routeSelfiePhotoFormat creates the list once, seeded with five formats, and both of its
 * handlers capture it. GET /formats serializes the current list to JSON with Gson. POST /format
 * appends a received format to the same list. A CopyOnWriteArrayList lets concurrent requests read
 * and append without further locking.
 */
package com.group.base.modular.selfie.server.ktor.controller

import com.google.gson.Gson
import com.group.base.entity.selfie.vo.SelfiePhotoFormat

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.plugins.CannotTransformContentToTypeException
import io.ktor.server.request.header
import io.ktor.server.request.receiveNullable
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing

import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.reflect.typeOf

fun Application.routeInitHome() {
    routing { //初始化
        get("/") {
            call.request.header(HttpHeaders.ContentLength)
            call.respondText("Selfie Home Demo") //默认ContentType ：ContentType.Text.Plain
        }
    }
}

fun Application.routeSelfiePhotoFormat() {
    val logger = Logger.getLogger("configureSelfiePhotoFormat")
    // At WARNING level, the info messages logged by both handlers below are not emitted.
    logger.level = Level.WARNING

    val captureformats = CopyOnWriteArrayList<SelfiePhotoFormat>()
    captureformats.addAll(arrayOf(SelfiePhotoFormat("Format1", 480, 640), SelfiePhotoFormat("Format2", -1, -1), SelfiePhotoFormat("Format3", -1, -1), SelfiePhotoFormat("Format4", 480, 640), SelfiePhotoFormat("Format5", 256, 256)))

    routing {
        get("/formats") {
            val result = Gson().toJson(captureformats)
            logger.info("Show get Get request  ${call.request}")
            call.respondText(result, status = HttpStatusCode.OK)
        }
        post("/format") {
            logger.info("Show get Get post request  ${call.request}")
            // A body that deserializes to null becomes a CannotTransformContentToTypeException, so
            // null is never added to the list.
            val format = call.receiveNullable<SelfiePhotoFormat>()
            format?.let {
                // Additions live only in memory for this application instance, and duplicate names
                // are accepted.
                captureformats.add(it)
                call.respondText("SelfiePhotoFormat Add", status = HttpStatusCode.Created)
            } ?: throw CannotTransformContentToTypeException(typeOf<SelfiePhotoFormat>())
        }
    }
}
