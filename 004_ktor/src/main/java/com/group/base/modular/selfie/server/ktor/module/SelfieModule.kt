/*
 * Installs Ktor request validation for this application, so that String, SelfiePhotoFormat and
 * ByteArray bodies are each checked by their own rule when a route receives them.
 */
package com.group.base.modular.selfie.server.ktor.module

import com.group.base.entity.selfie.vo.SelfiePhotoFormat
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.plugins.requestvalidation.RequestValidation
import io.ktor.server.plugins.requestvalidation.ValidationResult

fun Application.moduleValidateSelfiePhotoFormat() {
    install(RequestValidation) {
        validate<String> { bodyText ->
            if (!bodyText.startsWith("Hello"))
                // A String body is accepted unless it begins with "Hello", so "Hello world" yields
                // Invalid.
                ValidationResult.Valid
            else
                ValidationResult.Invalid("Body  Error")
        }
        validate<SelfiePhotoFormat> {
            // Every SelfiePhotoFormat body passes without checks.
            ValidationResult.Valid
        }

        // Validate by the subtype of content
        validate {
            filter { it is ByteArray }

            validation { body ->
                // As soon as we called filter we can be sure that only ByteArrays are here
                check(body is ByteArray)

                // The bytes are decoded with the default charset and parsed as an Int: "5" passes,
                // "0" and "-3" fail, and non-numeric text throws NumberFormatException.
                val number = String(body).toInt()
                if (number <= 0) {
                    ValidationResult.Invalid("A value should be greater than 0")
                } else {
                    ValidationResult.Valid
                }
            }
        }
    }
}
