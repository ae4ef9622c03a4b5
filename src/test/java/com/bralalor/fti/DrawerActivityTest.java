/*
 * Robolectric tests of the launcher. A signed-out start is sent to login. A signed-in start shows
 * home with a random word and the light-theme social icons. The drawer header shows the signed-in
 * user and closes.
 */
package com.bralalor.fti;

import static com.bralalor.fti.TestSupport.openHome;
import static com.bralalor.fti.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.SignInStub;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    @Test
    public void signedOutStartOpensLogin() {
        // This test has not signed in and its preferences are fresh, so onCreate takes the
        // signed-out branch.
        DrawerActivity start = Robolectric.buildActivity(DrawerActivity.class).setup().get();

        assertTrue(start.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInStartShowsHomeWithRandomWordAndLightIcons() throws Exception {
        DrawerActivity home = openHome().get();
        // The random word arrives over HTTP from the stub on a background thread, so the test
        // polls until its text appears.
        waitFor(() -> ((TextView) home.findViewById(R.id.random_engmain)).length() > 0);

        assertEquals(View.VISIBLE, home.findViewById(R.id.random_details).getVisibility());
        // Pairs of view id and the drawable each must be created from under the default light
        // theme.
        int[][] icons = {{R.id.fb, R.drawable.fb}, {R.id.ig, R.drawable.ig}, {R.id.tw, R.drawable.tw}, {R.id.in, R.drawable.in}};
        for (int[] icon : icons) {
            ImageView view = home.findViewById(icon[0]);
            assertEquals(icon[1], shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void drawerHeaderShowsTheUserAndCloses() throws Exception {
        DrawerActivity home = openHome().get();

        // SignInStub's user reaches the header through the id token's claims and the drawer view
        // model.
        assertEquals(SignInStub.USER_NAME, ((TextView) home.findViewById(R.id.textView)).getText().toString());
        assertEquals(SignInStub.USER_EMAIL, ((TextView) home.findViewById(R.id.txt2)).getText().toString());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening without animation is immediate, but closing animates. The loop below steps 60
        // frames of 16 ms, about one second, calling computeScroll each frame to advance the
        // slide.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.close).performClick();
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
