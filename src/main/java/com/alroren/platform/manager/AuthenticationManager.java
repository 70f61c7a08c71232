/*
 * Every sign-in path sets loading, calls SignInService and routes the reply to onSignIn, which
 * clears loading and either toasts the error or publishes a new User. Password reset shares the
 * loading flag but never changes the user, and sign-out only clears the user here. setValue works
 * only on the main thread, so the service's callbacks must arrive there.
 */
package com.alroren.platform.manager;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alroren.platform.model.User;

import javax.inject.Inject;
import javax.inject.Singleton;

import signin.SignInService;

/**
 * Holds the sign-in state: the signed-in user (null when nobody is) and whether a request to the
 * sign-in service is out. Refusals are shown to the user.
 */
@Singleton
public class AuthenticationManager {
    private final Context mContext;
    private final SignInService mSignInService;
    private final AnalyticsManager mAnalyticsManager;
    /**
     * True only between a request and its reply; overlapping requests share it, so the first reply
     * clears it.
     */
    private final MutableLiveData<Boolean> mLoading = new MutableLiveData<>(false);
    /**
     * The cast picks the constructor that sets a value, so observers get an immediate null rather
     * than nothing.
     */
    private final MutableLiveData<User> mUser = new MutableLiveData<>((User) null);

    @Inject
    public AuthenticationManager(Context context, SignInService signInService, AnalyticsManager analyticsManager) {
        mContext = context;
        mSignInService = signInService;
        mAnalyticsManager = analyticsManager;
    }

    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    public LiveData<User> getUser() {
        return mUser;
    }

    public void sendLogEvent(String category, String action, String label) {
        mAnalyticsManager.logEvent(category, action, label);
    }

    public void emailLogin(String email, String password) {
        mLoading.setValue(true);
        mSignInService.signIn(email, password, this::onSignIn);
    }

    /** Signs in with an identity provider such as "Facebook". */
    public void providerLogin(String provider) {
        mLoading.setValue(true);
        mSignInService.signInWith(provider, this::onSignIn);
    }

    /** Creates an email account, which signs it in. */
    public void signUp(String email, String password) {
        mLoading.setValue(true);
        mSignInService.createAccount(email, password, this::onSignIn);
    }

    public void sendPasswordReset(String email) {
        mLoading.setValue(true);
        mSignInService.sendPasswordReset(email, (sentTo, error) -> {
            mLoading.setValue(false);
            show(error != null ? error : "Password reset sent");
        });
    }

    public void signOut() {
        mUser.setValue(null);
    }

    private void onSignIn(String email, String error) {
        mLoading.setValue(false);
        if (error != null) {
            show(error);
        } else {
            // The reply's email, not a typed one, names the user; a provider login has no other.
            mUser.setValue(new User(email));
        }
    }

    private void show(String message) {
        // The application context lets the toast show even after the screen that asked has gone.
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
}
