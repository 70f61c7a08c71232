/*
 * Collects email and password and hands both to AuthenticationManager on each press. It never
 * navigates itself: a successful sign-up signs the account in, and MainActivity then replaces the
 * whole stack with the profile.
 */
package com.alroren.platform.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alroren.platform.R;
import com.alroren.platform.manager.AuthenticationManager;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Sign-up screen: creates an email account, which signs it in.
 */
public class SignUpFragment extends DaggerFragment implements View.OnClickListener {
    @Inject
    AuthenticationManager mAuthManager;

    private EditText mEmail;
    private EditText mPass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        mEmail = view.findViewById(R.id.auth_email);
        mPass = view.findViewById(R.id.auth_pass);
        view.findViewById(R.id.auth_sign_up).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Empty fields are still sent; a refusal is toasted and this screen stays up.
        mAuthManager.signUp(mEmail.getText().toString(), mPass.getText().toString());
    }

    public static SignUpFragment getInstance() {
        return new SignUpFragment();
    }
}
