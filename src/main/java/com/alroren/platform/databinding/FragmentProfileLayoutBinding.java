// Written by hand in the form the data binding compiler generates from
// fragment_profile_layout.xml; that compiler is not served to this build.
package com.alroren.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alroren.platform.R;
import com.alroren.platform.profile.ProfileViewModel;

/**
 * Holds the profile layout's views, each looked up once by id from one root; findViewById gives
 * null when the layout lacks an id, so that field stays null.
 */
public class FragmentProfileLayoutBinding {
    public final Button authClose;
    public final ImageView imagePlaceholder;
    public final TextView userEmail;
    public final Button authSignOut;
    public final TextView authLegal;
    public final TextView textSigninNotifications;
    public final TextView textSigninVersion;
    protected ProfileViewModel mViewModel;
    private final View rootView;

    /**
     * All lookups happen in this private constructor, so a binding can only be made by inflate and
     * its fields never change afterwards.
     */
    private FragmentProfileLayoutBinding(@NonNull View root) {
        rootView = root;
        authClose = root.findViewById(R.id.auth_close);
        imagePlaceholder = root.findViewById(R.id.image_placeholder);
        userEmail = root.findViewById(R.id.user_email);
        authSignOut = root.findViewById(R.id.auth_signOut);
        authLegal = root.findViewById(R.id.auth_legal);
        textSigninNotifications = root.findViewById(R.id.text_signin_notifications);
        textSigninVersion = root.findViewById(R.id.text_signin_version);
    }

    @NonNull
    public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflated view is the root; with true, LayoutInflater
        // returns the parent instead, and the lookups then search the whole parent.
        return new FragmentProfileLayoutBinding(inflater.inflate(R.layout.fragment_profile_layout, parent, attachToParent));
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        mViewModel = viewModel;
    }
}
