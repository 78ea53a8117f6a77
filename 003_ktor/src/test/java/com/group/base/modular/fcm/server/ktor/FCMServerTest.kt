/*
 * Drives the FCM server's module through Ktor's test host, checking the home text, the device list
 * and registration. Before each test, FCMHandler.fakedb is cleared. Even then the list holds two
 * devices, so the counts in these tests start from two.
 */
package com.group.base.modular.fcm.server.ktor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.group.base.modular.fcm.server.ktor.handlers.FCMHandler
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.testing.ApplicationTestBuilder
import io.ktor.server.testing.testApplication
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals

class FCMServerTest {
    /**
     * fakedb is reached statically, so it is shared across tests and must be emptied to keep
     * registrations from one test out of the next.
     */
    @BeforeTest
    fun emptyStore() = FCMHandler.fakedb.clear()

    /**
     * Reads the deviceId of each entry in the answer's data array, in the order the server lists
     * them.
     */
    private suspend fun ApplicationTestBuilder.devices() =
        Gson().fromJson(client.get("/list_all_devices_fcm").bodyAsText(), JsonObject::class.java)
            .getAsJsonArray("data").map { it.asJsonObject["deviceId"].asString }

    /**
     * Each device gets token-<deviceId> as its token, so the echoed body can be predicted exactly.
     */
    private suspend fun ApplicationTestBuilder.register(deviceId: String) = client.post("/registerToken") {
        contentType(ContentType.Application.Json)
        setBody("""{"deviceId":"$deviceId","fcmToken":"token-$deviceId"}""")
    }

    @Test
    fun homeAndSeededList() = testApplication {
        application { module() }
        assertEquals("FCM Home Demo", client.get("/").bodyAsText())
        assertEquals(2, devices().size)
    }

    @Test
    fun registersADeviceOnceOnly() = testApplication {
        application { module() }
        val created = register("phone-1")
        assertEquals(HttpStatusCode.Created, created.status)
        // The answer echoes the stored pair as JSON, and the new device is listed last.
        assertEquals("""{"deviceId":"phone-1","fcmToken":"token-phone-1"}""", created.bodyAsText())
        assertEquals("phone-1", devices().last())

        val again = register("phone-1")
        // Registering the same deviceId again gets 400 with a message, and the count stays at
        // three.
        assertEquals(HttpStatusCode.BadRequest, again.status)
        assertEquals("""{"message":"Device Existed"}""", again.bodyAsText())
        assertEquals(3, devices().size)
    }
}
