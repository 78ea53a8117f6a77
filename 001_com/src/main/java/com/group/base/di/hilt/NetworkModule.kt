/*
 * A Hilt module in the singleton component that builds one shared OkHttpClient. The client logs
 * full bodies, uses 60-second connect, read and write timeouts, and appends every injected
 * Interceptor from the supplied list.
 */
package com.group.base.di.hilt

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideOkHttp(
        interceptors: List<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // At BODY level, headers and full request and response bodies are logged for every call.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep access tokens out of the request log
        httpLoggingInterceptor.redactHeader("Authorization")
        builder.addInterceptor(httpLoggingInterceptor)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        // These are added after the logger, and OkHttp runs application interceptors in insertion
        // order, so the logger sees each request before these interceptors modify it.
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        builder.writeTimeout(60, TimeUnit.SECONDS)

        return builder.build()
    }
}
