/*
 * Shows the signed-in user's profile: a header image, a sign-out button tinted with the configured
 * color, the user's email and a version line. It also routes taps to sign-out, close, legal and
 * notification settings. onCreateView builds the views using the injected view model, then
 * onActivityCreated replaces that field with the ViewModelProvider instance and binds it to the
 * layout, so later clicks go to the provider's instance. The legal and notification actions run
 * only when the host activity is a MainActivity.
 */
package com.alroren.platform.profile;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentProfileLayoutBinding;
import com.alroren.platform.manager.AnalyticsManager;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class ProfileFragment extends DaggerFragment implements View.OnClickListener{
    @Inject
    AuthenticationManager mAuthManager;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    /**
     * Injected here, then overwritten in onActivityCreated; the email shown in onCreateView comes
     * from this injected instance.
     */
    @Inject
    ProfileViewModel mViewModel;
    @Inject
    AppConfigRepository mConfig;
    @Inject
    Picasso mPicasso;
    @Inject
    AnalyticsManager analyticsManager;
    private FragmentProfileLayoutBinding mBinding;

    @Inject
    public ProfileFragment() {
    }

    public static ProfileFragment getInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentProfileLayoutBinding.inflate(inflater, container, false);
        // Picasso loads the image asynchronously, so the placeholder view is filled after the view
        // is returned.
        mPicasso.load(mConfig.getHeaderImageUrl()).into(mBinding.imagePlaceholder);
        mBinding.authSignOut.setOnClickListener(this);
        if (getContext() != null) {
            // The drawable must be a layer list whose layer with id shape is a GradientDrawable,
            // or the casts throw ClassCastException.
            LayerDrawable background = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.login_button);
            if (background != null) {
                GradientDrawable buttonColor = (GradientDrawable) background.findDrawableByLayerId(R.id.shape);
                // Color.parseColor accepts forms such as "#FF0000" and throws
                // IllegalArgumentException for a string it cannot parse.
                buttonColor.setColor(Color.parseColor(mConfig.getButtonColor()));
                // Only the inner shape layer becomes the background, not the whole layer list.
                mBinding.authSignOut.setBackground(buttonColor);
            }
        }
        mBinding.userEmail.setText(mViewModel.getUserEmail());
        // getVersionString can return null, which leaves the version text empty.
        mBinding.textSigninVersion.setText(getVersionString());
        mBinding.authClose.setOnClickListener(this);
        mBinding.authLegal.setOnClickListener(this);
        mBinding.textSigninNotifications.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(ProfileViewModel.class);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen logs another view.
        analyticsManager.onScreenView("Profile");
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by view id, and an unmatched id does nothing.
        if (v.getId() == R.id.auth_signOut) {
            mViewModel.userSignOut();
        } else if (v.getId() == R.id.auth_close) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (v.getId() == R.id.auth_legal) {
            // The instanceof check also covers a null activity, so a detached fragment ignores the
            // tap.
            if (getActivity() instanceof MainActivity){
                ((MainActivity)getActivity()).onLegalClick();
            }
        } else if (v.getId() == R.id.text_signin_notifications) {
            if (getActivity() instanceof MainActivity){
                ((MainActivity)getActivity()).onManageNotificationsClick();
            }
        }
    }

    /**
     * Reads versionName and versionCode from the installed package and places them, with the app
     * name and the library version code, into the app_version_format string. It returns null when
     * there is no context or the package lookup fails.
     */
    private String getVersionString() {
        if (getContext() != null) {
            try {
                PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
                // The last argument is the API build number also sent with every web request
                return getString(R.string.app_version_format, getString(R.string.app_name), pInfo.versionName, pInfo.versionCode, BuildConfig.ALROREN_LIBRARY_VERSION_CODE);

            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
