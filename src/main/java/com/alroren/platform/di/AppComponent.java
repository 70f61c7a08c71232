/*
 * App-wide graph whose @Singleton scope makes each @Singleton binding one shared instance; the
 * factory takes the App, which AppModule binds as Context.
 */
package com.alroren.platform.di;

import com.alroren.platform.App;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class})
public interface AppComponent extends AndroidInjector<App> {
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<App> {
    }
}
