package com.group.base.extension

import okhttp3.RequestBody
import okio.Buffer

fun RequestBody.bodyToString(): String {
    val buffer = Buffer()
    // Buffers the entire body in memory, then decodes it as UTF-8.
    writeTo(buffer)
    return buffer.readUtf8()
}
