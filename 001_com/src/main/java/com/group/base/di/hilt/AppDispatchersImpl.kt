/*
 * Maps each AppDispatchers property to the matching kotlinx Dispatchers object; the no-argument
 * @Inject constructor lets Hilt create it.
 */
package com.group.base.di.hilt

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatchersImpl @Inject constructor() : AppDispatchers {
    override val io: CoroutineDispatcher = Dispatchers.IO

    override val main: CoroutineDispatcher = Dispatchers.Main

    override val default: CoroutineDispatcher = Dispatchers.Default
}
