/*
 * Supplies the OkHttpClient binding: get() fetches the current interceptor list from the injected
 * provider and hands it to provideOkHttp. That method delegates to NetworkModule.INSTANCE and
 * rejects a null result. The singleton scope metadata applies to the binding, but this factory
 * caches nothing, so each get() calls the module again.
 */
package com.group.base.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  // Stays unresolved until get() runs, so the interceptor list is not built when the factory is
  // constructed.
  private final Provider<List<Interceptor>> interceptorsProvider;

  public NetworkModule_ProvideOkHttpFactory(Provider<List<Interceptor>> interceptorsProvider) {
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(interceptorsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpFactory create(
      Provider<List<Interceptor>> interceptorsProvider) {
    return new NetworkModule_ProvideOkHttpFactory(interceptorsProvider);
  }

  public static OkHttpClient provideOkHttp(List<Interceptor> interceptors) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttp(interceptors));
  }
}
