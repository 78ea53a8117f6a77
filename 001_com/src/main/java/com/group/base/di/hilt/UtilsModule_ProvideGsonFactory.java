/*
 * Supplies the Gson binding: one shared factory, returned by create(), answers get() by calling
 * UtilsModule.INSTANCE.provideGson(). A null result from the module throws instead of being
 * returned. No Gson is cached here, so each get() runs the module method again.
 */
package com.group.base.di.hilt;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class UtilsModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static UtilsModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideGson());
  }

  // Created on the first create() call, and only once, through JVM class initialization.
  private static final class InstanceHolder {
    private static final UtilsModule_ProvideGsonFactory INSTANCE = new UtilsModule_ProvideGsonFactory();
  }
}
