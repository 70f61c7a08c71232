/*
 * Forwards each sign-in action to AuthenticationManager and returns nothing. Results reach the
 * screen later through the manager's user and loading LiveData, and provider names are passed
 * exactly as written, e.g. "Google".
 */
package com.alroren.platform.login;

import androidx.lifecycle.ViewModel;

import com.alroren.platform.manager.AuthenticationManager;

import javax.inject.Inject;

public class LoginViewModel extends ViewModel {
    private final AuthenticationManager mAuthManager;

    @Inject
    public LoginViewModel(AuthenticationManager authManager) {
        mAuthManager = authManager;
    }

    public void emailLogin(String email, String password) {
        mAuthManager.emailLogin(email, password);
    }

    public void facebookLogin() {
        mAuthManager.providerLogin("Facebook");
    }

    public void twitterLogin() {
        mAuthManager.providerLogin("Twitter");
    }

    public void googleLogin() {
        mAuthManager.providerLogin("Google");
    }
}
