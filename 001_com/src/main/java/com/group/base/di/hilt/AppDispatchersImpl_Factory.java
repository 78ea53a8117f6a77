/*
 * Supplies AppDispatchersImpl objects for dependency injection: one shared factory, returned by
 * create(), answers each get() by calling newInstance(). The empty scope metadata means nothing is
 * cached, so every call builds a new AppDispatchersImpl.
 */
package com.group.base.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppDispatchersImpl_Factory implements Factory<AppDispatchersImpl> {
  @Override
  public AppDispatchersImpl get() {
    return newInstance();
  }

  public static AppDispatchersImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchersImpl newInstance() {
    return new AppDispatchersImpl();
  }

  // Holds the shared factory so it is created only when create() first runs, and just once,
  // through JVM class initialization.
  private static final class InstanceHolder {
    private static final AppDispatchersImpl_Factory INSTANCE = new AppDispatchersImpl_Factory();
  }
}
