/*
 * Holds a single AuthState for the process, loaded lazily from a private preferences file and
 * written back whole whenever it is replaced. getInstance keeps only the application context, so
 * the singleton holds no activity. The synchronized methods let screens and callbacks read and
 * replace the state from different threads.
 */
package com.bralalor.fti.auth;

import android.content.Context;
import android.content.SharedPreferences;

import net.openid.appauth.AuthState;

import org.json.JSONException;

/**
 * Keeps the one AuthState of the app, so a token refreshed by one screen is seen by all, and
 * persists it in its own preferences file.
 */
public class AuthStateManager {

    private static final String PREFERENCES = "AuthState";
    private static final String KEY_STATE = "state";

    private static AuthStateManager instance;

    private final SharedPreferences sharedPreferences;
    /**
     * Null until the first getCurrent. After that the in-memory copy is returned, so edits to the
     * file made elsewhere are not seen.
     */
    private AuthState current;

    private AuthStateManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized AuthStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthStateManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The stored state on first use, or a new one when none was stored.
     */
    public synchronized AuthState getCurrent() {
        if (current == null) {
            String json = sharedPreferences.getString(KEY_STATE, null);
            try {
                // A stored string that fails to parse is treated like an absent one and yields a
                // fresh, unauthorized state.
                current = json == null ? new AuthState() : AuthState.jsonDeserialize(json);
            } catch (JSONException e) {
                current = new AuthState();
            }
        }
        return current;
    }

    public synchronized void replace(AuthState state) {
        // commit writes synchronously, so the state is stored before the in-memory copy changes.
        // The caller's object then becomes the shared one itself.
        sharedPreferences.edit().putString(KEY_STATE, state.jsonSerializeString()).commit();
        current = state;
    }
}
