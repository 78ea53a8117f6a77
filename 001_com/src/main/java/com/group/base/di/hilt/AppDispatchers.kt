/*
 * Abstracts the coroutine dispatchers so callers receive them by injection instead of using
 * Dispatchers directly.
 */
package com.group.base.di.hilt

import kotlinx.coroutines.CoroutineDispatcher

interface AppDispatchers {

    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
}
