/*
 * Pins the JSON key names of the entity classes through a plain Gson. It checks which keys each
 * middle DTO writes, which alternate keys it accepts on read, and the nested lists inside posters
 * and error bodies.
 */
package com.group.base.entity

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.group.base.entity.marvelheroes.vo.Poster
import com.group.base.entity.repo.middle.ActionConfDto
import com.group.base.entity.repo.middle.ActionForkDto
import com.group.base.entity.repo.middle.TransferRequest
import com.group.base.entity.repo.vo.Error
import kotlin.test.Test
import kotlin.test.assertEquals

class EntityJsonTest {
    private val gson = Gson()

    /**
     * Serializes the object and returns only its top-level keys, so tests compare the names
     * written and not the values.
     */
    private fun keys(any: Any) = JsonParser.parseString(gson.toJson(any)).asJsonObject.keySet()

    @Test
    fun middleDtosUseTheirWireKeysAndAlternates() {
        // The third constructor value is written under new_owner.
        assertEquals(setOf("owner", "token", "new_owner"), keys(ActionConfDto("a", "t", "b")))

        // ActionForkDto reads repo into its repo field but writes it back as repo_name, while
        // organization keeps the same key both ways.
        val fork = gson.fromJson("""{"owner":"a","repo":"r","organization":"org"}""", ActionForkDto::class.java)
        assertEquals(ActionForkDto("a", "r", organization_name = "org"), fork)
        assertEquals(setOf("owner", "repo_name", "organization"), keys(fork))

        // TransferRequest is the mirror case: it reads repo_name but writes repo.
        val transfer = gson.fromJson("""{"owner":"a","repo_name":"r","new_owner":"b"}""", TransferRequest::class.java)
        assertEquals("r", transfer.repo_name)
        assertEquals(setOf("owner", "repo", "new_owner"), keys(transfer))
    }

    @Test
    fun postersAndErrorsReadNestedLists() {
        val posters = gson.fromJson(
            """[{"id":1,"name":"Hero","color":"#fff","quote":"q","poster":"p.png",
                "details":[{"id":7,"rootId":1,"name":"Film","plot":"plot","poster":"f.png"}]}]""",
            Array<Poster>::class.java
        )
        // The nested details list is read, with rootId as a Long.
        assertEquals(1L, posters.single().details.single().rootId)

        val error = gson.fromJson(
            """{"message":"Repository creation failed.","documentation_url":"doc",
                "errors":[{"resource":"Repository","code":"custom","field":"name","message":"taken"}]}""",
            Error::class.java
        )
        // documentation_url lands in documentationUrl, and each detail's field names the rejected
        // input.
        assertEquals("doc", error.documentationUrl)
        assertEquals("name", error.errors.single().field)
    }
}
