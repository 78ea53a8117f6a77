/*
 * Exception carrying an optional numeric code and message, both mutable and null by default.
 */
package com.group.base.api

class ApiException(var code:Int? = null, var msg:String? = null) : Exception()
