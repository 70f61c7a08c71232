// Stand-in for the hosted sign-in service (email accounts, password reset, Facebook, Twitter and
// Google sign-in), which is not to be had here. Accounts live in memory; every answer comes back
// through the callback on the main thread, as the real service's does.
package signin;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SignInService {

    /** Answers the signed-in user's email (or the email a reset went to), or an error message. */
    public interface Callback {
        void onComplete(String email, String error);
    }

    private final Map<String, String> mPasswords = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void createAccount(String email, String password, Callback callback) {
        String error = email.isEmpty() || password.isEmpty() ? "Email and password are required"
                : mPasswords.containsKey(email) ? "Email already registered" : null;
        if (error == null) {
            mPasswords.put(email, password);
        }
        answer(callback, email, error);
    }

    public void signIn(String email, String password, Callback callback) {
        answer(callback, email, email.isEmpty() || password.isEmpty() ? "Email and password are required"
                : !mPasswords.containsKey(email) ? "Unknown email"
                : !mPasswords.get(email).equals(password) ? "Wrong password" : null);
    }

    public void sendPasswordReset(String email, Callback callback) {
        answer(callback, email, mPasswords.containsKey(email) ? null : "Unknown email");
    }

    /** Signs in with an identity provider such as "Facebook", answering that provider's user. */
    public void signInWith(String provider, Callback callback) {
        answer(callback, provider.toLowerCase() + "-user", null);
    }

    private void answer(Callback callback, String email, String error) {
        mMainHandler.post(() -> callback.onComplete(error == null ? email : null, error));
    }
}
