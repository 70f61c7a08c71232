/*
 * Hosts every screen in android.R.id.content and swaps the root screen whenever
 * AuthenticationManager's user changes: LoginFragment for no user and ProfileFragment otherwise.
 * Sign-up and forgot-password screens arrive through the LoginFragment listener calls and are
 * stacked above the root. Legal and notification links leave the app through intents.
 */
package com.alroren.platform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.login.LoginFragment;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.profile.ProfileFragment;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.signup.SignUpFragment;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Shows the sign-in screen while nobody is signed in and the profile once somebody is.
 */
public class MainActivity extends FragmentActivity implements LoginFragment.OnLoginFragmentInteractionListener {
    @Inject
    AuthenticationManager mAuthManager;
    @Inject
    AppConfigRepository mAppConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects first so both fields are set before the observer below is registered.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The user LiveData already holds a value, so this also runs once at start, and its
        // initial null picks the sign-in screen.
        mAuthManager.getUser().observe(this, user -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Drops any stacked sign-up or forgot screen, so after signing in from one of them
            // back has nothing to return to.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.beginTransaction()
                    .replace(android.R.id.content, user == null ? LoginFragment.getInstance() : ProfileFragment.getInstance())
                    .commit();
        });
    }

    /**
     * Unlike the root swap, this goes on the back stack, so back returns to the screen underneath.
     */
    private void showOnTop(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSignUpClick(SignUpFragment fragment, boolean animate) {
        showOnTop(fragment);
    }

    @Override
    public void onForgotClick(ForgotFragment fragment, boolean animate) {
        showOnTop(fragment);
    }

    @Override
    public void onBackButtonPressed() {
        onBackPressed();
    }

    @Override
    public void onLegalClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mAppConfig.getLegalUrl())));
    }

    @Override
    public void onManageNotificationsClick() {
        startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
    }
}
