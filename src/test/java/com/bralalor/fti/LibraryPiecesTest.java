/*
 * Checks the generated view bindings, the persistence of MySharedPreferences across instances, and
 * the fixed text of the gallery and slideshow view models.
 */
package com.bralalor.fti;

import static com.bralalor.fti.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bralalor.fti.databinding.FragmentSlideshowBinding;
import com.bralalor.fti.databinding.NavHeaderDrawerBinding;
import com.bralalor.fti.databinding.SearchitemBinding;
import com.bralalor.fti.sharedpreferences.MySharedPreferences;
import com.bralalor.fti.ui.gallery.GalleryViewModel;
import com.bralalor.fti.ui.slideshow.SlideshowViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void bindingsBindTheirInflatedLayouts() {
        LayoutInflater inflater = LayoutInflater.from(context());
        FrameLayout parent = new FrameLayout(context());

        // Inflating with attach true adds the row to the parent, and the row's root is itself the
        // lin view.
        SearchitemBinding row = SearchitemBinding.inflate(inflater, parent, true);
        assertSame(row.getRoot(), row.lin);
        assertSame(row.getRoot(), parent.getChildAt(0));
        assertSame(row.getRoot().findViewById(R.id.engterm), row.engterm);
        assertSame(row.getRoot().findViewById(R.id.albterm), row.albterm);

        // The one-argument inflate attaches the root to no parent.
        FragmentSlideshowBinding slideshow = FragmentSlideshowBinding.inflate(inflater);
        assertNull(slideshow.getRoot().getParent());
    }

    @Test
    public void bindReportsTheMissingViewById() {
        try {
            // An empty FrameLayout holds none of the header's views, and bind throws a
            // NullPointerException naming the close view's full resource name.
            NavHeaderDrawerBinding.bind(new FrameLayout(context()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.bralalor.fti:id/close", e.getMessage());
        }
    }

    @Test
    public void preferencesPersistAcrossInstances() {
        // Robolectric gives each test fresh preferences, so the defaults show: logged out, light
        // theme, no token.
        MySharedPreferences first = new MySharedPreferences(context());
        assertFalse(first.GetLoggedIn());
        assertEquals("light", first.GetTheme());
        assertNull(first.GetToken());

        first.Login();
        first.FinishSteppers();
        first.PutTheme("dark");
        first.PutToken("access");
        first.PutIdToken("id");

        // A second instance reads the same stored values, so everything written through the first
        // is visible here.
        MySharedPreferences second = new MySharedPreferences(context());
        assertTrue(second.GetLoggedIn());
        assertTrue(second.GetFinishSteppers());
        assertEquals("dark", second.GetTheme());
        assertEquals("access", second.GetToken());
        assertEquals("id", second.GetIdToken());
        second.LogOut();
        // LogOut through the second instance is seen by the first, which reads the stored flag
        // rather than a copy of its own.
        assertFalse(first.GetLoggedIn());
    }

    @Test
    public void viewModelsPublishTheirText() {
        assertEquals("This is gallery fragment", new GalleryViewModel().getText().getValue());
        assertEquals("This is slideshow fragment", new SlideshowViewModel().getText().getValue());
    }
}
