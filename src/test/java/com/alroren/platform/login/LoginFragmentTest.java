/*
 * Drives the real MainActivity under Robolectric and checks what the user sees: the fragment in
 * android.R.id.content, field texts, toasts, started intents and analytics log lines. Sign-in
 * replies and fragment commits are posted to the main looper, so each click is followed by idling
 * it. Every test gets a fresh application with no accounts.
 */
package com.alroren.platform.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.profile.ProfileFragment;
import com.alroren.platform.signup.SignUpFragment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs the activity to resumed; the idle then runs the pending commit of the sign-in
        // fragment before any test looks.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // Without this idle, posted sign-in replies and fragment commits would not have run when
        // the caller asserts.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void signUpAnn() {
        click(R.id.auth_register_text2);
        type(R.id.auth_email, "ann@example.com");
        type(R.id.auth_pass, "secret");
        click(R.id.auth_sign_up);
    }

    private List<String> analytics() {
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Legal and notifications start their intents; close goes back, out of the app. */
    private void assertLegalNotificationsAndClose() {
        // The shadow records each started intent instead of launching it, and
        // getNextStartedActivity takes the oldest, so the two reads match the two clicks in order.
        click(R.id.auth_legal);
        Intent legal = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, legal.getAction());
        assertEquals(activity.getString(R.string.legal_url), legal.getDataString());
        click(R.id.text_signin_notifications);
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(activity.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        click(R.id.auth_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startShowsStyledSignInScreen() throws Exception {
        LoginFragment login = (LoginFragment) shown();
        // The expected text is built from the same format resource, so the check covers the values
        // filled in rather than the resource's wording.
        assertEquals(activity.getString(R.string.app_version_format, activity.getString(R.string.app_name), "11.5.5", 22, 22),
                text(R.id.text_signin_version));
        GradientDrawable button = (GradientDrawable) activity.findViewById(R.id.auth_email_login).getBackground();
        // The button's background must be a GradientDrawable tinted with the configured colour;
        // any other drawable type fails the cast.
        assertEquals(Color.parseColor(activity.getString(R.string.button_color)), button.getColor().getDefaultColor());
        assertTrue(analytics().contains("screen_view: Login"));
        assertTrue(analytics().contains("event: screen/content/Login"));
        assertEquals(Uri.parse(activity.getString(R.string.web_service_base_url)).getHost(),
                login.mWebService.getGenres().request().url().host());
        ImageView header = activity.findViewById(R.id.image_placeholder);
        // The header loads asynchronously, so the loop alternates real sleeps with looper idling,
        // up to 300 rounds and at least 3 s of sleep, until a drawable is set.
        for (int i = 0; i < 300 && header.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(header.getDrawable() != null);
    }

    @Test
    public void signInScreenLinks() {
        click(R.id.auth_register_text2);
        assertTrue(shown() instanceof SignUpFragment);
        // Back pops the stacked screen, and the idle lets that pop finish before the next click
        // looks for the link.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        click(R.id.auth_forgot_text);
        assertTrue(shown() instanceof ForgotFragment);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertLegalNotificationsAndClose();
    }

    @Test
    public void hostThatIsNotTheListenerIsRefused() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Adding the fragment to an activity that lacks the listener interface must throw, and
        // only the message's ending is checked.
        RuntimeException refused = assertThrows(RuntimeException.class, () ->
                host.getSupportFragmentManager().beginTransaction().add(new LoginFragment(), null).commitNow());
        assertTrue(refused.getMessage().endsWith("must implement OnLoginFragmentInteractionListener"));
    }

    @Test
    public void signUpSignOutAndSignInAgain() {
        signUpAnn();
        assertTrue(shown() instanceof ProfileFragment);
        assertEquals("ann@example.com", text(R.id.user_email));
        assertTrue(analytics().contains("screen_view: Profile"));

        click(R.id.auth_signOut);
        assertTrue(shown() instanceof LoginFragment);
        type(R.id.auth_email, "ann@example.com");
        type(R.id.auth_pass, "wrong");
        // Clicked without idling so the spinner is seen while the reply is still queued; the idle
        // after it delivers the refusal and hides the spinner.
        activity.findViewById(R.id.auth_email_login).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prog_wheel).getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.prog_wheel).getVisibility());
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // An empty email is refused before any account lookup, and the screen stays on sign-in.
        type(R.id.auth_email, "");
        click(R.id.auth_email_login);
        assertEquals("Email and password are required", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof LoginFragment);

        type(R.id.auth_email, "ann@example.com");
        type(R.id.auth_pass, "secret");
        click(R.id.auth_email_login);
        assertEquals("ann@example.com", text(R.id.user_email));
    }

    @Test
    public void socialButtonsSignInAsTheProvidersUser() {
        int[] buttons = {R.id.auth_facebook, R.id.auth_twitter, R.id.auth_google};
        String[] users = {"facebook-user", "twitter-user", "google-user"};
        // Each provider signs in as its lower-cased name plus "-user", e.g. Twitter gives
        // "twitter-user"; signing out between rounds brings the sign-in buttons back.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(users[i], text(R.id.user_email));
            click(R.id.auth_signOut);
        }
    }

    @Test
    public void forgotSendsResetToKnownEmailOnly() {
        signUpAnn();
        click(R.id.auth_signOut);
        click(R.id.auth_forgot_text);
        type(R.id.auth_email, "ann@example.com");
        click(R.id.auth_send);
        assertEquals("Password reset sent", ShadowToast.getTextOfLatestToast());
        type(R.id.auth_email, "bob@example.com");
        click(R.id.auth_send);
        assertEquals("Unknown email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileLinks() {
        // A provider sign-in reaches the profile, whose legal, notifications and close views share
        // ids with the sign-in screen, so the same checks apply.
        click(R.id.auth_google);
        assertLegalNotificationsAndClose();
    }
}
