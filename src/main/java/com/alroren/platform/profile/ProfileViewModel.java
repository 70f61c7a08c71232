/*
 * Reads the user's current value on each call instead of observing it, so getUserEmail reflects
 * the moment it is asked. Sign-out goes to AuthenticationManager, whose null user makes
 * MainActivity swap back to sign-in.
 */
package com.alroren.platform.profile;

import androidx.lifecycle.ViewModel;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.User;

import javax.inject.Inject;

public class ProfileViewModel extends ViewModel {
    private final AuthenticationManager mAuthManager;

    @Inject
    public ProfileViewModel(AuthenticationManager authManager) {
        mAuthManager = authManager;
    }

    /** The signed-in user's email, or null when nobody is signed in. */
    public String getUserEmail() {
        User user = mAuthManager.getUser().getValue();
        return user != null ? user.email : null;
    }

    public void userSignOut() {
        mAuthManager.signOut();
    }
}
