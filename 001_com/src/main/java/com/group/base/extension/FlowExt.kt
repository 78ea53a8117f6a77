package com.group.base.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits a value only if more than `duration` milliseconds have passed since the last emitted one
fun <T> Flow<T>.throttleFirst(duration: Long) = flow {
    // Starting at 0 lets the first value through, since the current time far exceeds any duration.
    var lastEmissionTime:Long = 0
    collect { value ->
        val currentTime = System.currentTimeMillis()
        // Strictly greater: with duration 500, a value exactly 500 ms later is dropped.
        if (currentTime - lastEmissionTime > duration) {
            lastEmissionTime = currentTime
            emit(value)
        }
    }
}
