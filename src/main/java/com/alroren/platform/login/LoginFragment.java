/*
 * Shows the sign-in screen and turns its taps into login attempts or navigation requests.
 * onCreateView inflates the data-binding layout, routes each clickable view to this fragment's
 * onClick and fills in the version label. onActivityCreated then binds the view model, ties the
 * progress wheel to the authentication manager's loading state and applies the header image and
 * colors from the app config. onClick sends login taps to the view model and navigation taps to
 * the host activity, which must implement the listener interface declared at the bottom.
 */
package com.alroren.platform.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alroren.platform.BuildConfig;
import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentSigninBinding;
import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.manager.AnalyticsManager;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.signup.SignUpFragment;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class LoginFragment extends DaggerFragment implements View.OnClickListener {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    LoginViewModel mViewModel;
    @Inject
    WebService mWebService;
    @Inject
    AuthenticationManager mAuthManager;
    @Inject
    AppConfigRepository mAppConfig;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    Picasso mPicasso;

    /**
     * Created in onCreateView; onActivityCreated and onClick read it, so both rely on onCreateView
     * having run first.
     */
    private FragmentSigninBinding mBinding;
    /**
     * Set to the host activity in onAttach and cleared in onDetach, so the navigation branches of
     * onClick need the fragment to be attached.
     */
    private OnLoginFragmentInteractionListener mListener;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = FragmentSigninBinding.inflate(inflater, container, false);

        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authFacebook.setOnClickListener(this);
        mBinding.authTwitter.setOnClickListener(this);
        mBinding.authGoogle.setOnClickListener(this);
        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authRegisterText2.setOnClickListener(this);
        mBinding.authClose.setOnClickListener(this);
        mBinding.authForgotText.setOnClickListener(this);
        mBinding.authLegal.setOnClickListener(this);
        mBinding.textSigninNotifications.setOnClickListener(this);
        // getVersionString returns null when package info is unavailable, which leaves the label
        // empty.
        mBinding.textSigninVersion.setText(getVersionString());

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Overwrites the injected field with a view model that is scoped to this fragment and
        // created through the injected factory.
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(LoginViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The view lifecycle owner stops this observer when the view is destroyed.
        // Boolean.TRUE.equals treats a null value like false and hides the wheel.
        mAuthManager.getLoading().observe(getViewLifecycleOwner(), loading -> {
            mBinding.progWheel.setVisibility( Boolean.TRUE.equals( loading )?View.VISIBLE:View.GONE );
        });
        mPicasso.load(mAppConfig.getHeaderImageUrl()).into(mBinding.imagePlaceholder);
        // The button background is a layer list. Only the layer with id shape is recolored with
        // the configured button color, and only that layer, not the whole list, becomes the email
        // button background.
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(mBinding.imagePlaceholder.getContext(), R.drawable.login_button);
        if (layerDrawable != null) {
            GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.shape);
            shape.setColor(mAppConfig.getButtonColorInt());
            mBinding.authEmailLogin.setBackground(shape);
        }
        // MULTIPLY blends the spinner's own pixels with the button color, so the spinner keeps its
        // shape and takes on that color.
        mBinding.progWheel.getIndeterminateDrawable().setColorFilter(mAppConfig.getButtonColorInt(), PorterDuff.Mode.MULTIPLY);
        mBinding.setTextColor(mAppConfig.getContactTextColorInt());
        mBinding.setBackgroundColor(mAppConfig.getContactBackgroundColorInt());
        mAuthManager.sendLogEvent("screen", "content", "Login");
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsManager.onScreenView("Login");
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. A view whose id matches no branch does nothing.
        if (view.getId() == R.id.auth_facebook) {
            mViewModel.facebookLogin();
        } else if (view.getId() == R.id.auth_twitter) {
            mViewModel.twitterLogin();
        } else if (view.getId() == R.id.auth_google) {
            mViewModel.googleLogin();
        } else if (view.getId() == R.id.auth_email_login) {
            // Email and password are read from the fields at tap time and passed as plain strings.
            mViewModel.emailLogin(mBinding.authEmail.getText().toString(), mBinding.authPass.getText().toString());
        } else if (view.getId() == R.id.auth_register_text2) {
            // The host gets a new sign-up fragment and false as its animate flag.
            mListener.onSignUpClick(SignUpFragment.getInstance(), false);
        } else if (view.getId() == R.id.auth_forgot_text) {
            mListener.onForgotClick(ForgotFragment.getInstance(), false);
        } else if (view.getId() == R.id.auth_close) {
            mListener.onBackButtonPressed();
        } else if (view.getId() == R.id.auth_legal) {
            mListener.onLegalClick();
        } else if (view.getId() == R.id.text_signin_notifications) {
            mListener.onManageNotificationsClick();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; attaching to any other context fails at
        // once instead of on the first navigation tap.
        if (context instanceof OnLoginFragmentInteractionListener) {
            mListener = (OnLoginFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLoginFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Nullable
    private String getVersionString() {
        PackageInfo pInfo;
        // Returns null when the fragment has no context or the package cannot be found.
        if (getContext() != null) {
            try {
                pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
                // The format string receives four arguments in this order: app name, version name,
                // version code and the platform library's version code.
                return getString(R.string.app_version_format,
                        getString(R.string.app_name),
                        pInfo.versionName,
                        pInfo.versionCode,
                        BuildConfig.ALROREN_LIBRARY_VERSION_CODE);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    /**
     * Creates a new fragment through the no-argument constructor that the framework also uses to
     * recreate it.
     */
    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    /**
     * Implemented by the host activity, which carries out the navigation that this fragment only
     * requests.
     */
    public interface OnLoginFragmentInteractionListener {
        void onSignUpClick(SignUpFragment fragment, boolean animate);

        void onForgotClick(ForgotFragment fragment, boolean animate);

        void onBackButtonPressed();

        void onLegalClick();

        void onManageNotificationsClick();
    }
}
