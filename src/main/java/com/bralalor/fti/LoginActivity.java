/*
 * Runs the OAuth authorization-code sign-in through AppAuth. A button click builds a request
 * against BASE_URL's authorize and token endpoints and hands it to the browser. The sign-in page
 * redirects back, and the PendingIntent relaunches this activity with the response in its intent.
 * onCreate then exchanges the code for tokens, stores the resulting AuthState in AuthStateManager,
 * marks the user logged in and replaces the task with DrawerActivity. The AuthorizationService
 * made in onCreate lives until onDestroy disposes it.
 */
package com.bralalor.fti;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralalor.fti.api.RetrofitApi;
import com.bralalor.fti.auth.AuthStateManager;
import com.bralalor.fti.sharedpreferences.MySharedPreferences;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretPost;
import net.openid.appauth.ResponseTypeValues;

/**
 * Signs in with the authorization-code flow on the service's host. The sign-in page answers back
 * to this activity, which exchanges the code for tokens and opens the home screen.
 */
public class LoginActivity extends AppCompatActivity {

    public static final String CLIENT_ID = "fti-android";
    /**
     * The authorization request carries this URI, and the token exchange built from the response
     * sends the same value again.
     */
    public static final Uri REDIRECT_URI = Uri.parse("com.bralalor.fti:/oauth2redirect");

    private AuthorizationService mAuthService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mAuthService = new AuthorizationService(this);
        findViewById(R.id.btnlogin).setOnClickListener(v -> signIn());

        // A refused sign-in or exchange leaves the user here.
        AuthorizationResponse response = AuthorizationResponse.fromIntent(getIntent());
        // On a plain launch the intent carries no response, and the screen just waits for the
        // button.
        if (response != null) {
            // The state starts from the authorization response and any error in the same intent;
            // update then adds the token response or the exchange error.
            AuthState state = new AuthState(response, AuthorizationException.fromIntent(getIntent()));
            mAuthService.performTokenRequest(response.createTokenExchangeRequest(),
                    new ClientSecretPost("myClientSecret"), (tokenResponse, ex) -> {
                        state.update(tokenResponse, ex);
                        // When the exchange fails nothing is stored and the activity stays open,
                        // so the user can press the button again.
                        if (tokenResponse != null) {
                            AuthStateManager.getInstance(this).replace(state);
                            new MySharedPreferences(this).Login();
                            // NEW_TASK with CLEAR_TASK drops this activity and any earlier ones
                            // from the back stack, so Back from home does not return to sign-in.
                            startActivity(new Intent(this, DrawerActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Dispose releases the browser connection the service may have bound while this screen
        // lived.
        mAuthService.dispose();
        super.onDestroy();
    }

    /**
     * The openid scope asks for an id token, which DrawerActivity reads the name and email from.
     * The PendingIntent reopens this activity, and it is mutable so AppAuth can add the response
     * to it.
     */
    private void signIn() {
        AuthorizationServiceConfiguration configuration = new AuthorizationServiceConfiguration(
                Uri.parse(RetrofitApi.BASE_URL + "authorize"), Uri.parse(RetrofitApi.BASE_URL + "token"));
        AuthorizationRequest request = new AuthorizationRequest.Builder(configuration, CLIENT_ID,
                ResponseTypeValues.CODE, REDIRECT_URI).setScope("openid").build();
        mAuthService.performAuthorizationRequest(request, PendingIntent.getActivity(this, 0,
                new Intent(this, LoginActivity.class), PendingIntent.FLAG_MUTABLE));
    }
}
