/*
 * Supplies the MhandDatabase: get() takes the application Context from contextProvider and calls
 * the module's provideRoom, which builds a new Room database under DATABASE_NAME each time it
 * runs. This factory caches nothing itself. The static create and provideRoom let generated code
 * build the factory or call the module directly.
 */
package com.torvatec.data.storage.di;

import android.content.Context;
import com.torvatec.data.storage.room.MhandDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the app's Room database from the application context; the component keeps one.
 */
public final class StorageModule_ProvideRoomFactory implements Factory<MhandDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideRoomFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MhandDatabase get() {
    return provideRoom(module, contextProvider.get());
  }

  public static StorageModule_ProvideRoomFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideRoomFactory(module, contextProvider);
  }

  public static MhandDatabase provideRoom(StorageModule module, Context context) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRoom(context));
  }
}
