/*
 * Starts the app's main screen. It applies the saved theme and sends a signed-out user to
 * LoginActivity. Otherwise it fills the shared drawer view model from the stored id token and then
 * shows the layout. The drawer header observes that view model, so its name and email follow any
 * later setUser call, and the header's close button slides the drawer shut.
 */
package com.bralalor.fti;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bralalor.fti.auth.AuthStateManager;
import com.bralalor.fti.databinding.NavHeaderDrawerBinding;
import com.bralalor.fti.model.Repository;
import com.bralalor.fti.model.UserLoginModel;
import com.bralalor.fti.sharedpreferences.MySharedPreferences;

import net.openid.appauth.IdToken;

/**
 * The launcher: HomeFragment with the drawer header, or LoginActivity when signed out.
 */
public class DrawerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MySharedPreferences mySharedPreferences = new MySharedPreferences(this);
        // The night mode is chosen before super.onCreate so the activity is created in that mode
        // from the start. Any saved value other than "light" gives night mode.
        AppCompatDelegate.setDefaultNightMode(mySharedPreferences.GetTheme().equals("light")
                ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        super.onCreate(savedInstanceState);

        // finish followed by return stops here, so a signed-out user gets no layout and no token
        // is read.
        if (!mySharedPreferences.GetLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        // The parsed id token is null when the stored state holds none; then setUser is skipped
        // and the view model keeps whatever user it already had.
        IdToken idToken = AuthStateManager.getInstance(this).getCurrent().getParsedIdToken();
        if (idToken != null) {
            Repository.drawerViewModel.setUser(new UserLoginModel(
                    (String) idToken.additionalClaims.get("name"),
                    (String) idToken.additionalClaims.get("email")));
        }

        setContentView(R.layout.activity_drawer);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavHeaderDrawerBinding header = NavHeaderDrawerBinding.bind(findViewById(R.id.nav_header));
        // The observer is tied to this activity's lifecycle and fires only once a user value has
        // been set, so the header stays empty without a token.
        Repository.drawerViewModel.getUser().observe(this, user -> {
            header.textView.setText(user.getName());
            header.txt2.setText(user.getEmail());
        });
        header.close.setOnClickListener(v -> drawer.closeDrawer(GravityCompat.START));
    }
}
