/*
 * Checks the API layer's result wrappers and JSON items. A null success must become Empty, and a
 * non-null one a Success equal to one built directly, in both ApiResult and ApiResultWithUIState.
 * The Gson-read items must take their payload from either of two keys or from an errors array.
 */
package com.group.base.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.group.base.entity.repo.vo.Error
import com.group.base.utils.ErrorCode
import com.group.base.utils.ErrorType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

class ApiResultTest {
    private val gson = Gson()

    @Test
    fun nullResultIsEmptyAndErrorsKeepTheirType() {
        assertIs<ApiResult.Empty<String>>(ApiResult.success<String>(null))
        assertEquals(ApiResult.Success("a"), ApiResult.success("a"))
        assertIs<ApiResultWithUIState.Empty<String>>(ApiResultWithUIState.success<String>(null))
        assertEquals(ApiResultWithUIState.Success(1), ApiResultWithUIState.success(1))
        // An error made from a raw body alone, with no code given, must still carry
        // TYPE_API_RESPOND as its error_type.
        val error = ApiResultWithUIState.error<String>(rawResponse = "body") as ApiResultWithUIState.Error
        assertEquals(ErrorType.TYPE_API_RESPOND, error.error_type)
    }

    @Test
    fun baseItemReadsDataOrContent() {
        val type = object : TypeToken<ApiBaseItem<List<Int>>>() {}.type
        // Both keys must end up in data, so ApiBaseItem accepts either name for its payload.
        for (key in listOf("data", "content")) {
            val item: ApiBaseItem<List<Int>> =
                gson.fromJson("""{"code":200,"message":"ok","status":true,"$key":[1,2]}""", type)
            assertEquals(listOf(1, 2), item.data)
        }
    }

    @Test
    fun errorItemParsesAnErrorsArray() {
        val item = gson.fromJson(
            """{"errors":[{"message":"Validation Failed","documentation_url":"doc",
                "errors":[{"resource":"Repository","code":"custom","field":"name","message":"taken"}]}]}""",
            ApiErrorItem::class.java
        )
        // A body with only errors leaves data null, and each Error's own nested errors list is
        // read too.
        assertEquals(null, item.data)
        assertIs<Error>(item.errors!!.single())
        assertEquals("taken", item.errors!!.single().errors.single().message)
    }

    @Test
    fun errorCodesAreDistinctAndFiledUnderTheirType() {
        // The list and the set of its codes are the same size only when no two ErrorCode entries
        // share a code.
        assertEquals(ErrorCode.values().size, ErrorCode.values().map { it.code }.toSet().size)
        assertEquals(ErrorType.TYPE_HTTP_CLIENT_ERROR.type, ErrorCode.CODE_404.error_type_code)
        // CODE_20300's code is expected to equal TYPE_DAYOFF's type value, so the two must change
        // together.
        assertEquals(ErrorType.TYPE_DAYOFF.type, ErrorCode.CODE_20300.code)
    }
}
