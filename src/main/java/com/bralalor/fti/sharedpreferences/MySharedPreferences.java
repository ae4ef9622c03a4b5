/*
 * Wraps one SharedPreferences file named by MyPREFERENCES that stores a logged-in flag, a
 * steppers-finished flag, a theme string and two token strings. Each writer opens an editor, puts
 * a single key and commits synchronously, so the value is stored before the call returns. Each
 * getter reads one key and returns a fallback when the key was never written.
 */
package com.bralalor.fti.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {

    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String LOGGEDIN = "loggedinKey";
    public static final String FINISHEDSTEPPERS = "finishedsteppersKey";
    public static final String THEME = "themeKey";
    public static final String TOKEN = "token";
    public static final String IDTOKEN = "idtoken";

    private SharedPreferences sharedPreferences;
    private Context context;

    public MySharedPreferences(Context _context) {
        this.context = _context;
        // MODE_PRIVATE keeps the file to this app, and any Context opening the same name reads the
        // same data.
        sharedPreferences = _context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    }

    public void Login(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(LOGGEDIN, true);
        // commit blocks the calling thread until written; its boolean result is ignored.
        editor.commit();
    }

    /**
     * Stores false rather than removing the key, and leaves both tokens unchanged.
     */
    public void LogOut(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(LOGGEDIN, false);
        editor.commit();
    }

    public boolean GetLoggedIn(){
        // False by default, so a fresh install reads as logged out.
        boolean loggedIn = sharedPreferences.getBoolean(LOGGEDIN, false);

        return loggedIn;
    }


    public void FinishSteppers(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FINISHEDSTEPPERS, true);
        editor.commit();
    }

    public boolean GetFinishSteppers(){
        boolean finishedSteppers = sharedPreferences.getBoolean(FINISHEDSTEPPERS, false);
        return finishedSteppers;
    }

    public String GetTheme(){
        // Returns "light" until PutTheme has stored a value.
        String theme = sharedPreferences.getString(THEME, "light");
        return theme;
    }

    public void PutTheme(String theme){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(THEME, theme);
        editor.commit();
    }

    public void PutToken(String token){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }
    public String GetToken(){
        // Null until PutToken runs, so callers must handle null; GetIdToken behaves the same.
        String token = sharedPreferences.getString(TOKEN, null);
        return token;
    }
    public String GetIdToken(){
        String idToken = sharedPreferences.getString(IDTOKEN, null);
        return idToken;
    }

    public void PutIdToken(String idToken){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(IDTOKEN, idToken);
        editor.commit();
    }
}
