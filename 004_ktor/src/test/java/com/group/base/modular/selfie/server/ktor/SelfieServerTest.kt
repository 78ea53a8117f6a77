/*
 * Runs the selfie server module in Ktor's test host. It checks the five seeded formats, adding a
 * format, and refusing bodies that are not a format. The refusal test expects exactly five
 * formats, so no format added in another test may still be present when it runs.
 */
package com.group.base.modular.selfie.server.ktor

import com.google.gson.Gson
import com.group.base.entity.selfie.vo.SelfiePhotoFormat
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.testing.ApplicationTestBuilder
import io.ktor.server.testing.testApplication
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class SelfieServerTest {
    /**
     * Parses the /formats answer as an array of SelfiePhotoFormat, keeping the server's order.
     */
    private suspend fun ApplicationTestBuilder.formats() =
        Gson().fromJson(client.get("/formats").bodyAsText(), Array<SelfiePhotoFormat>::class.java).toList()

    private suspend fun ApplicationTestBuilder.add(body: String) = client.post("/format") {
        contentType(ContentType.Application.Json)
        setBody(body)
    }

    @Test
    fun homeAndSeededFormats() = testApplication {
        application { module() }
        assertEquals("Selfie Home Demo", client.get("/").bodyAsText())
        // The seeded names run from Format1 to Format5, and the last one is 256 by 256.
        assertEquals(listOf("Format1", "Format2", "Format3", "Format4", "Format5"), formats().map { it.name })
        assertEquals(SelfiePhotoFormat("Format5", 256, 256), formats().last())
    }

    @Test
    fun addsAFormat() = testApplication {
        application { module() }
        val response = add("""{"name":"Square","width":512,"height":512}""")
        assertEquals(HttpStatusCode.Created, response.status)
        // An add answers 201 with a plain text message, not the stored format, and the new format
        // is appended last.
        assertEquals("SelfiePhotoFormat Add", response.bodyAsText())
        assertEquals(SelfiePhotoFormat("Square", 512, 512), formats().last())
    }

    @Test
    fun refusesABodyThatIsNoFormat() = testApplication {
        application { module() }
        // JSON null, a JSON array and text that is not JSON must each get a 4xx rather than a
        // server error, and the list must stay untouched.
        for (body in listOf("null", "[1,2]", "not json")) {
            assertTrue(add(body).status.value in 400..499, body)
        }
        assertEquals(5, formats().size)
    }
}
