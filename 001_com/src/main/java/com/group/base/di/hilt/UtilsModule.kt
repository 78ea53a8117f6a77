/*
 * A Hilt module that provides one default-configured Gson instance, shared across the singleton
 * component for JSON conversion.
 */
package com.group.base.di.hilt

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UtilsModule {

    @Singleton
    @Provides
    fun provideGson(
    ): Gson {
        return Gson()
    }
}
