/*
 * Starts the app's dependency graph: DaggerApplication calls applicationInjector, and the
 * generated factory receives this App, which AppModule then binds as the app-wide Context.
 */
package com.alroren.platform;

import com.alroren.platform.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * Builds the Dagger graph that injects the activity and its fragments.
 */
public class App extends DaggerApplication {
    @Override
    protected AndroidInjector<App> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
