/*
 * Robolectric tests of the home screen against the dictionary stub. They cover the random word on
 * open and on swipe, the debounced type-ahead, tapping a result, submitting a known and an unknown
 * term, the suggestion form, clearing the search, and releasing browser connections. Each test
 * starts from openHome, which signs in and resets the shared view models. It then waits for the
 * first random word, so later waits see only the answers the test itself caused.
 */
package com.bralalor.fti;

import static com.bralalor.fti.TestSupport.homeFragment;
import static com.bralalor.fti.TestSupport.openHome;
import static com.bralalor.fti.TestSupport.waitFor;
import static com.bralalor.fti.TestSupport.waitForCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralalor.fti.model.Repository;
import com.bralalor.fti.ui.home.HomeFragment;
import com.bralalor.fti.utils.DebouncedQueryTextListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ActivityController<DrawerActivity> screen;
    private DrawerActivity home;
    private HomeFragment fragment;

    @Before
    public void openHomeWithRandomWord() throws Exception {
        screen = openHome();
        home = screen.get();
        fragment = homeFragment(home);
        // Waiting here means every test starts after the opening random-word call has finished.
        waitFor(() -> text(R.id.random_engmain).length() > 0);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Sets the query without submitting and advances the main looper by the debounce delay so the
     * posted callback runs. It then waits for the resulting HTTP call and its main-thread
     * callback.
     */
    private void type(String query) throws InterruptedException {
        fragment.searchView.setQuery(query, false);
        ShadowLooper.idleMainLooper(DebouncedQueryTextListener.DELAY_MS, TimeUnit.MILLISECONDS);
        waitForCalls();
    }

    @Test
    public void randomWordShowsOnOpenAndAgainOnSwipe() throws Exception {
        assertEquals(View.VISIBLE, fragment.random_details.getVisibility());
        ((TextView) home.findViewById(R.id.random_engmain)).setText("");

        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a swipe would call it. The word was cleared
        // first, so the wait below can only be met by the swipe's answer.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipe_for_random))).onRefresh();

        waitFor(() -> text(R.id.random_engmain).length() > 0);
    }

    @Test
    public void typeAheadFillsTheList() throws Exception {
        // "Kom" is set but never given time to run. type then replaces it with "ser", whose change
        // cancels Kom's pending search, so the list holds only ser's two results.
        fragment.searchView.setQuery("Kom", false);
        type("ser");

        RecyclerView list = fragment.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at 600 by 600 makes the RecyclerView create its rows, which
        // getChildAt needs.
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        assertEquals("Server", ((TextView) list.getChildAt(0).findViewById(R.id.engterm)).getText().toString());
        assertEquals("Shfletues", ((TextView) list.getChildAt(1).findViewById(R.id.albterm)).getText().toString());
    }

    @Test
    public void tappingARowShowsThatTermsDetails() throws Exception {
        type("rrjet");
        RecyclerView list = fragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);

        ((TextView) home.findViewById(R.id.random_engmain)).setText("");
        // The word was cleared just before, so the wait below is met only once the tapped row's
        // details have loaded. That row is the first result for "rrjet".
        list.getChildAt(0).performClick();
        waitFor(() -> text(R.id.random_engmain).equals("Network"));

        assertEquals(View.VISIBLE, fragment.random_details.getVisibility());
        // Showing a term's details hides the result list.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Rrjet", text(R.id.random_albmain));
        assertEquals("Computers linked so that they can share data and resources.", text(R.id.random_engdefinition));
    }

    @Test
    public void submitShowsTheTermOrTheNotFoundPanel() throws Exception {
        ((TextView) home.findViewById(R.id.random_engmain)).setText("");
        // Passing true submits the query, skipping the debounce; a known term fills the details
        // panel.
        fragment.searchView.setQuery("ruter", true);
        waitFor(() -> text(R.id.random_engmain).equals("Router"));
        assertEquals(View.VISIBLE, fragment.random_details.getVisibility());

        // A term the stub does not know shows the suggestion panel and hides the details.
        fragment.searchView.setQuery("Blockchain", true);
        waitFor(() -> fragment.sugjerolin.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.random_details.getVisibility());
    }

    @Test
    public void suggestingAWord() throws Exception {
        View form = home.findViewById(R.id.addsuggest);
        View thanks = home.findViewById(R.id.thanklay);
        // The stub is shared across tests and may already hold suggestions, so the count before
        // this test is kept.
        int kept = TestSupport.stub().suggestions.size();

        home.findViewById(R.id.btnsugjero).performClick();
        assertEquals(View.VISIBLE, form.getVisibility());
        // Sending with empty fields must not show the thank-you panel; waitForCalls covers any
        // call the click might start.
        home.findViewById(R.id.btnaddsuggest).performClick();
        waitForCalls();
        assertEquals(View.GONE, thanks.getVisibility());

        ((EditText) home.findViewById(R.id.fjala_txt)).setText("Blockchain");
        ((EditText) home.findViewById(R.id.mesazhi)).setText("Zinxhir blloqesh");
        home.findViewById(R.id.btnaddsuggest).performClick();
        waitFor(() -> thanks.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.getVisibility());
        // Exactly one suggestion reached the stub, and index kept holds it, with the typed
        // message.
        assertEquals(kept + 1, TestSupport.stub().suggestions.size());
        assertEquals("Zinxhir blloqesh", TestSupport.stub().suggestions.get(kept).get("mesazhi").getAsString());

        home.findViewById(R.id.addanother).performClick();
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, thanks.getVisibility());
        home.findViewById(R.id.mbyll).performClick();
        assertEquals(View.GONE, form.getVisibility());
    }

    @Test
    public void closeButtonClearsTheSearch() throws Exception {
        type("ser");
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());

        // The SearchView's clear button has only a framework id, so it is looked up by name.
        int close = home.getResources().getIdentifier("android:id/search_close_btn", null, null);
        fragment.searchView.findViewById(close).performClick();
        // Clearing sets the query to empty, which goes through the debounce like typing.
        ShadowLooper.idleMainLooper(DebouncedQueryTextListener.DELAY_MS, TimeUnit.MILLISECONDS);
        waitForCalls();

        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals("", fragment.searchView.getQuery().toString());
        // After clearing, the shared home view model holds no term details.
        assertNull(Repository.homeViewModel.getFjalaDetails().getValue());
    }

    @Test
    public void leavingHomeReleasesItsBrowserConnections() throws Exception {
        // The first screen's pending search runs out and the screen closes, so only the new
        // screen's connections are counted.
        ShadowLooper.idleMainLooper(DebouncedQueryTextListener.DELAY_MS, TimeUnit.MILLISECONDS);
        waitForCalls();
        screen.pause().stop().destroy();
        // Baseline count, taken once the first screen has been destroyed.
        int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        // A second launcher built directly, so no new sign-in adds connections to the count.
        ActivityController<DrawerActivity> again = Robolectric.buildActivity(DrawerActivity.class).setup();
        fragment = homeFragment(again.get());
        waitFor(() -> fragment.random_details.getVisibility() == View.VISIBLE);
        type("ser");
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 600, 600);
        // Two rows show that the second screen's search ran before it closes.
        assertEquals(2, fragment.recyclerView.getChildCount());

        again.pause().stop().destroy();
        // After the second screen is destroyed the count is back at the baseline, so whatever that
        // screen bound for the browser was unbound.
        assertEquals(bound, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }
}
