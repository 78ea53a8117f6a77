/*
 * Installs the application's routes by registering the selfie photo format endpoints.
 */
package com.group.base.modular.selfie.server.ktor

import com.group.base.modular.selfie.server.ktor.controller.routeSelfiePhotoFormat

import io.ktor.server.application.Application

fun Application.routes() {
    routeSelfiePhotoFormat()
}
