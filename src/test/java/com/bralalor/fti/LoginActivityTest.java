/*
 * Tests of sign-in and token expiry against the stub. A full sign-in stores tokens and opens home,
 * and a reused authorization code is refused. An expired access token either sends a suggestion
 * back to login, is refreshed for a search, or is ignored once home has gone. The stub's
 * accessTokenSeconds sets how long issued tokens live; tests that shorten it sleep past that
 * lifetime.
 */
package com.bralalor.fti;

import static com.bralalor.fti.TestSupport.context;
import static com.bralalor.fti.TestSupport.homeFragment;
import static com.bralalor.fti.TestSupport.openHome;
import static com.bralalor.fti.TestSupport.waitFor;
import static com.bralalor.fti.TestSupport.waitForCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bralalor.fti.api.RetrofitApi;
import com.bralalor.fti.api.service.RetrofitService;
import com.bralalor.fti.auth.AuthStateManager;
import com.bralalor.fti.sharedpreferences.MySharedPreferences;
import com.bralalor.fti.ui.home.HomeFragment;
import com.bralalor.fti.utils.DebouncedQueryTextListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void longTokens() throws Exception {
        // The stub outlives each test, so the token lifetime goes back to an hour after tests that
        // shortened it.
        TestSupport.stub().signIn.accessTokenSeconds = 3600;
    }

    @Test
    public void signInKeepsTokensAndOpensHome() throws Exception {
        LoginActivity login = TestSupport.signIn();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new MySharedPreferences(context()).GetLoggedIn());
        String token = AuthStateManager.getInstance(context()).getCurrent().getAccessToken();
        // A direct synchronous call returning HTTP 200 shows that the stub accepts the stored
        // access token.
        assertEquals(200, RetrofitApi.GetRetrofit().create(RetrofitService.class)
                .getRandom("Bearer " + token).execute().code());
    }

    @Test
    public void usedCodeIsRefusedAndLeavesUserSignedOut() throws Exception {
        // The same answer intent is used twice. The first launch spends the code, and the wait
        // lasts until that sign-in has finished.
        Intent answer = TestSupport.browseSignIn();
        waitFor(Robolectric.buildActivity(LoginActivity.class, answer).setup().get()::isFinishing);
        // Resetting the flag means the check below sees only the second attempt.
        new MySharedPreferences(context()).LogOut();

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, answer).setup().get();
        // A refused exchange leaves nothing to wait for, so the request is given a second and then
        // queued callbacks are run.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();

        assertFalse(again.isFinishing());
        assertFalse(new MySharedPreferences(context()).GetLoggedIn());
    }

    @Test
    public void expiredTokenOnSuggestionOpensLogin() throws Exception {
        // The stub refuses the suggestion's expired token, and home answers by finishing and
        // starting login.
        DrawerActivity home = suggestWithExpiredToken();
        waitFor(home::isFinishing);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredTokenOnSearchIsRefreshedAndSearchedAgain() throws Exception {
        // Tokens from this sign-in expire after one second. The lifetime is restored before
        // sleeping, so the refreshed token lasts an hour.
        TestSupport.stub().signIn.accessTokenSeconds = 1;
        DrawerActivity home = openHome().get();
        waitFor(() -> ((TextView) home.findViewById(R.id.random_engmain)).length() > 0);
        String expired = AuthStateManager.getInstance(context()).getCurrent().getAccessToken();
        TestSupport.stub().signIn.accessTokenSeconds = 3600;
        Thread.sleep(1100);
        // The stub's count of refused requests before the search; the search should add exactly
        // one.
        int refused = TestSupport.stub().refused.get();

        HomeFragment fragment = homeFragment(home);
        fragment.searchView.setQuery("ser", false);
        ShadowLooper.idleMainLooper(DebouncedQueryTextListener.DELAY_MS, TimeUnit.MILLISECONDS);
        waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() == 2);

        // One refusal, then a new access token and a repeated search that succeeds, with the user
        // still signed in.
        assertEquals(refused + 1, TestSupport.stub().refused.get());
        assertNotEquals(expired, AuthStateManager.getInstance(context()).getCurrent().getAccessToken());
        assertTrue(new MySharedPreferences(context()).GetLoggedIn());
    }

    @Test
    public void expiredTokenAnswerAfterLeavingHomeIsDropped() throws Exception {
        DrawerActivity home = suggestWithExpiredToken();
        // commitNow runs no queued answer, so the refusal can only arrive after home has gone.
        home.getSupportFragmentManager().beginTransaction().remove(homeFragment(home)).commitNow();
        // Then every call finishes, and an answer that finds no fragment must leave the activity
        // open.
        waitForCalls();

        assertFalse(home.isFinishing());
    }

    /** Opens home with a token that has expired and sends a suggestion with it. */
    private static DrawerActivity suggestWithExpiredToken() throws Exception {
        TestSupport.stub().signIn.accessTokenSeconds = 1;
        DrawerActivity home = openHome().get();
        // Sleeping 1.1 s passes the one-second lifetime before the suggestion is sent.
        Thread.sleep(1100);

        home.findViewById(R.id.btnsugjero).performClick();
        ((EditText) home.findViewById(R.id.fjala_txt)).setText("Firewall");
        // Only the word field is filled, and the request goes out with the expired token.
        home.findViewById(R.id.btnaddsuggest).performClick();
        return home;
    }
}
