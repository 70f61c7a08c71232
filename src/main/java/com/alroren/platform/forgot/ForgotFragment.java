/*
 * Passes the typed email to AuthenticationManager on each press of send; the manager toasts the
 * result, and the screen stays up until back is pressed.
 */
package com.alroren.platform.forgot;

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
 * Forgot-password screen: asks the sign-in service to send a reset to the email.
 */
public class ForgotFragment extends DaggerFragment implements View.OnClickListener {
    @Inject
    AuthenticationManager mAuthManager;

    private EditText mEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot, container, false);
        mEmail = view.findViewById(R.id.auth_email);
        // There is one clickable view, so onClick need not check which view was pressed.
        view.findViewById(R.id.auth_send).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Read at press time; an empty email is still sent, and the reply's error is what the user
        // sees.
        mAuthManager.sendPasswordReset(mEmail.getText().toString());
    }

    public static ForgotFragment getInstance() {
        return new ForgotFragment();
    }
}
