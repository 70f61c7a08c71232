// Written by hand in the form the data binding compiler generates from fragment_signin.xml;
// that compiler is not served to this build.
package com.alroren.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alroren.platform.R;
import com.alroren.platform.login.LoginViewModel;

/**
 * Holds the sign-in layout's views, looked up once by id from one root, and applies the layout's
 * two colour bindings through setTextColor and setBackgroundColor.
 */
public class FragmentSigninBinding {
    public final Button authClose;
    public final ImageView imagePlaceholder;
    public final EditText authEmail;
    public final EditText authPass;
    public final Button authEmailLogin;
    public final ProgressBar progWheel;
    public final Button authFacebook;
    public final Button authTwitter;
    public final Button authGoogle;
    public final TextView authRegisterText2;
    public final TextView authForgotText;
    public final TextView authLegal;
    public final TextView textSigninNotifications;
    public final TextView textSigninVersion;
    protected LoginViewModel mViewModel;
    private final View rootView;

    /**
     * Every lookup runs here and the fields never change afterwards; an id missing from the layout
     * leaves its field null, and setTextColor touches every text in its list, so those ids must
     * all be present.
     */
    private FragmentSigninBinding(@NonNull View root) {
        rootView = root;
        authClose = root.findViewById(R.id.auth_close);
        imagePlaceholder = root.findViewById(R.id.image_placeholder);
        authEmail = root.findViewById(R.id.auth_email);
        authPass = root.findViewById(R.id.auth_pass);
        authEmailLogin = root.findViewById(R.id.auth_email_login);
        progWheel = root.findViewById(R.id.prog_wheel);
        authFacebook = root.findViewById(R.id.auth_facebook);
        authTwitter = root.findViewById(R.id.auth_twitter);
        authGoogle = root.findViewById(R.id.auth_google);
        authRegisterText2 = root.findViewById(R.id.auth_register_text2);
        authForgotText = root.findViewById(R.id.auth_forgot_text);
        authLegal = root.findViewById(R.id.auth_legal);
        textSigninNotifications = root.findViewById(R.id.text_signin_notifications);
        textSigninVersion = root.findViewById(R.id.text_signin_version);
    }

    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent instead of the layout's
        // root, so the binding's root and its background colour then belong to the parent.
        return new FragmentSigninBinding(inflater.inflate(R.layout.fragment_signin, parent, attachToParent));
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        mViewModel = viewModel;
    }

    /** The layout's {@code android:textColor="@{textColor}"} texts. */
    public void setTextColor(int textColor) {
        // Colours both input fields and the five label and link texts; buttons, the header image
        // and the progress wheel keep their own colours. The value is a packed ARGB int, e.g.
        // 0xFFFF8800 for "#FF8800" from Color.parseColor.
        for (TextView text : new TextView[]{authEmail, authPass, authRegisterText2, authForgotText,
                authLegal, textSigninNotifications, textSigninVersion}) {
            text.setTextColor(textColor);
        }
    }

    /** The layout root's {@code android:background="@{backgroundColor}"}. */
    public void setBackgroundColor(int backgroundColor) {
        // Gives the root a flat colour in place of whatever background the layout set on it.
        rootView.setBackgroundColor(backgroundColor);
    }
}
