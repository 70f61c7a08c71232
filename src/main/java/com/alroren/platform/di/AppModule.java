/*
 * Declares the graph: the App as Context, an injector for the activity and each fragment, the
 * shared Picasso, web service and sign-in service, and the factory that builds view models.
 * createWebService is public and static, which lets WebServiceTest build the same client on a mock
 * server's URL.
 */
package com.alroren.platform.di;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alroren.platform.App;
import com.alroren.platform.MainActivity;
import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.login.LoginFragment;
import com.alroren.platform.login.LoginViewModel;
import com.alroren.platform.network.WebService;
import com.alroren.platform.profile.ProfileFragment;
import com.alroren.platform.profile.ProfileViewModel;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.signup.SignUpFragment;
import com.squareup.picasso.Picasso;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Provider;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import signin.SignInService;

@Module
public abstract class AppModule {
    /**
     * Whatever asks for a Context, such as AuthenticationManager and AppConfigRepository, gets the
     * application, which outlives every screen.
     */
    @Binds
    abstract Context context(App app);

    @ContributesAndroidInjector
    abstract MainActivity mainActivity();

    @ContributesAndroidInjector
    abstract LoginFragment loginFragment();

    @ContributesAndroidInjector
    abstract ProfileFragment profileFragment();

    @ContributesAndroidInjector
    abstract SignUpFragment signUpFragment();

    @ContributesAndroidInjector
    abstract ForgotFragment forgotFragment();

    @Provides
    @Singleton
    static Picasso picasso(Context context) {
        return new Picasso.Builder(context).build();
    }

    @Provides
    @Singleton
    static WebService webService(AppConfigRepository config) {
        return createWebService(config.getWebServiceBaseUrl());
    }

    public static WebService createWebService(String baseUrl) {
        // Retrofit throws if the base URL's path lacks a trailing slash; Gson maps JSON bodies to
        // and from the model classes.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WebService.class);
    }

    @Provides
    @Singleton
    static SignInService signInService() {
        return new SignInService();
    }

    @Provides
    static ViewModelProvider.Factory viewModelFactory(Provider<LoginViewModel> login, Provider<ProfileViewModel> profile) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Every class other than LoginViewModel gets a ProfileViewModel, so asking for any
                // third class makes cast throw ClassCastException.
                return modelClass.cast(modelClass == LoginViewModel.class ? login.get() : profile.get());
            }
        };
    }
}
