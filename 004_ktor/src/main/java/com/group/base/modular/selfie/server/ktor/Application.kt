/*
 * Starts the selfie format server on Netty, on the port from PORT or 8081. module() installs Gson
 * content negotiation, then moduleValidateSelfiePhotoFormat, then the home route and routes(). The
 * module is loaded by both the server tests and the network jobs test.
 */
package com.group.base.modular.selfie.server.ktor

import com.group.base.modular.selfie.server.ktor.controller.routeInitHome
import com.group.base.modular.selfie.server.ktor.module.moduleValidateSelfiePhotoFormat
import io.ktor.serialization.gson.gson
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation

fun main() {
    // 8081 is also the port the example falls back to when SELFIE_URL is not set.
    val port = System.getenv("PORT")?.toInt() ?: 8081
    embeddedServer(Netty, port = port, module = Application::module).start(wait = true)
}

fun Application.module() {
    install(ContentNegotiation) { gson() }
    moduleValidateSelfiePhotoFormat()
    routeInitHome()
    routes()
}
