/*
 * Starts the FCM token server on Netty, on the port from PORT or 8080. module() installs Gson
 * content negotiation and the home and FCM routes, and the tests load this same module.
 */
package com.group.base.modular.fcm.server.ktor

import com.group.base.modular.fcm.server.ktor.controller.routeFCM
import com.group.base.modular.fcm.server.ktor.controller.routeInitHome
import io.ktor.serialization.gson.gson
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation

fun main() {
    // A PORT value that is not a number throws here, before the server starts.
    val port = System.getenv("PORT")?.toInt() ?: 8080
    embeddedServer(Netty, port = port, module = Application::module).start(wait = true)
}

fun Application.module() {
    install(ContentNegotiation) { gson() }
    routeInitHome()
    routeFCM()
}
