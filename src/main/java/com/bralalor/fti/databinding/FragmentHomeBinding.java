/*
 * Gives typed, final references to the views of the fragment_home layout so callers read fields
 * instead of calling findViewById themselves. An instance comes only from bind, either directly on
 * an already inflated view or through inflate, which inflates the layout, optionally attaches it,
 * and then calls bind. bind resolves every required id in a fixed alphabetical order, stops at the
 * first one it cannot find and throws, and builds the object only when all lookups succeed. After
 * construction nothing changes: the fields and the root are set once, and getRoot returns the same
 * ConstraintLayout that was bound.
 */
package com.bralalor.fti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bralalor.fti.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private, unlike the child views, and reachable only through getRoot, whose return type is
   * narrowed from View to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addanother;

  @NonNull
  public final RelativeLayout addsuggest;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnaddsuggest;

  @NonNull
  public final Button btnsugjero;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView fb;

  @NonNull
  public final LinearLayout first;

  /**
   * Resolved from R.id.fjala_txt: fields use the camel-case form of snake-case ids, as searchView
   * comes from search_view and wordDetails from word_details, so search the layout by the id
   * spelling, not the field spelling.
   */
  @NonNull
  public final EditText fjalaTxt;

  @NonNull
  public final TextView fjalanukugjet;

  @NonNull
  public final ImageView ig;

  @NonNull
  public final ImageView imgnotfoundimg;

  @NonNull
  public final ImageView in;

  @NonNull
  public final TextView main;

  @NonNull
  public final Button mbyll;

  @NonNull
  public final EditText mesazhi;

  @NonNull
  public final TextView pershkrimitxt;

  @NonNull
  public final TextView randomAlbdefinition;

  @NonNull
  public final TextView randomAlbmain;

  @NonNull
  public final LinearLayout randomAlbterm;

  @NonNull
  public final LinearLayout randomBottom;

  @NonNull
  public final TextView randomCategory;

  @NonNull
  public final RelativeLayout randomDetails;

  @NonNull
  public final TextView randomEngdefinition;

  @NonNull
  public final TextView randomEngmain;

  @NonNull
  public final LinearLayout randomEngterm;

  @NonNull
  public final ImageView randomFb;

  @NonNull
  public final LinearLayout randomFirst;

  @NonNull
  public final ImageView randomIg;

  @NonNull
  public final ImageView randomIn;

  @NonNull
  public final TextView randomMain;

  @NonNull
  public final ImageView randomTw;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout sugjerolin;

  @NonNull
  public final SwipeRefreshLayout swipeForRandom;

  @NonNull
  public final RelativeLayout thanklay;

  @NonNull
  public final ImageView tw;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtshenofjalen;

  @NonNull
  public final RelativeLayout wordDetails;

  /**
   * Private so bind is the only way to create an instance. Parameters run alphabetically by id
   * name, matching the field order and the argument list in bind; since many share a type, such as
   * the TextView and ImageView slots, swapping two same-typed arguments would still compile but
   * bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button addanother,
      @NonNull RelativeLayout addsuggest, @NonNull LinearLayout bottom,
      @NonNull Button btnaddsuggest, @NonNull Button btnsugjero, @NonNull TextView category,
      @NonNull TextView details, @NonNull ImageView fb, @NonNull LinearLayout first,
      @NonNull EditText fjalaTxt, @NonNull TextView fjalanukugjet, @NonNull ImageView ig,
      @NonNull ImageView imgnotfoundimg, @NonNull ImageView in, @NonNull TextView main,
      @NonNull Button mbyll, @NonNull EditText mesazhi, @NonNull TextView pershkrimitxt,
      @NonNull TextView randomAlbdefinition, @NonNull TextView randomAlbmain,
      @NonNull LinearLayout randomAlbterm, @NonNull LinearLayout randomBottom,
      @NonNull TextView randomCategory, @NonNull RelativeLayout randomDetails,
      @NonNull TextView randomEngdefinition, @NonNull TextView randomEngmain,
      @NonNull LinearLayout randomEngterm, @NonNull ImageView randomFb,
      @NonNull LinearLayout randomFirst, @NonNull ImageView randomIg, @NonNull ImageView randomIn,
      @NonNull TextView randomMain, @NonNull ImageView randomTw, @NonNull RecyclerView recyclerview,
      @NonNull SearchView searchView, @NonNull RelativeLayout sugjerolin,
      @NonNull SwipeRefreshLayout swipeForRandom, @NonNull RelativeLayout thanklay,
      @NonNull ImageView tw, @NonNull TextView txt1, @NonNull TextView txtshenofjalen,
      @NonNull RelativeLayout wordDetails) {
    this.rootView = rootView;
    this.addanother = addanother;
    this.addsuggest = addsuggest;
    this.bottom = bottom;
    this.btnaddsuggest = btnaddsuggest;
    this.btnsugjero = btnsugjero;
    this.category = category;
    this.details = details;
    this.fb = fb;
    this.first = first;
    this.fjalaTxt = fjalaTxt;
    this.fjalanukugjet = fjalanukugjet;
    this.ig = ig;
    this.imgnotfoundimg = imgnotfoundimg;
    this.in = in;
    this.main = main;
    this.mbyll = mbyll;
    this.mesazhi = mesazhi;
    this.pershkrimitxt = pershkrimitxt;
    this.randomAlbdefinition = randomAlbdefinition;
    this.randomAlbmain = randomAlbmain;
    this.randomAlbterm = randomAlbterm;
    this.randomBottom = randomBottom;
    this.randomCategory = randomCategory;
    this.randomDetails = randomDetails;
    this.randomEngdefinition = randomEngdefinition;
    this.randomEngmain = randomEngmain;
    this.randomEngterm = randomEngterm;
    this.randomFb = randomFb;
    this.randomFirst = randomFirst;
    this.randomIg = randomIg;
    this.randomIn = randomIn;
    this.randomMain = randomMain;
    this.randomTw = randomTw;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.sugjerolin = sugjerolin;
    this.swipeForRandom = swipeForRandom;
    this.thanklay = thanklay;
    this.tw = tw;
    this.txt1 = txt1;
    this.txtshenofjalen = txtshenofjalen;
    this.wordDetails = wordDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself; no lookup happens here, so it is cheap to call repeatedly.
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without a parent, so LayoutInflater
   * ignores its own layout_ attributes, and it is left detached for the caller to place.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: with true, LayoutInflater
    // returns the parent instead of the layout's root, and bind would then search and cast the
    // wrong view. Passing the parent still lets the inflater build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent throws
    // NullPointerException at addView, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, the root is already in parent by the time bind
    // could throw.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each findViewById, after a
    // break it still names the view that was missing.
    int id;
    // Labeled block acting as one shared failure exit: each null check breaks out, skipping the
    // constructor, so lookups run strictly in order and only the first missing id is reported even
    // if several are absent.
    missingId: {
      id = R.id.addanother;
      // findViewById checks rootView and all its descendants; it yields null when none has this
      // id, and if a view with the id has a different class the implicit cast throws
      // ClassCastException instead of reaching the null check.
      Button addanother = rootView.findViewById(id);
      if (addanother == null) {
        break missingId;
      }

      id = R.id.addsuggest;
      RelativeLayout addsuggest = rootView.findViewById(id);
      if (addsuggest == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnaddsuggest;
      Button btnaddsuggest = rootView.findViewById(id);
      if (btnaddsuggest == null) {
        break missingId;
      }

      id = R.id.btnsugjero;
      Button btnsugjero = rootView.findViewById(id);
      if (btnsugjero == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.fb;
      ImageView fb = rootView.findViewById(id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      // Example: if the layout lacks fjala_txt but has every id before it, the nine earlier
      // lookups succeed, id is left at R.id.fjala_txt, and the break skips all later lookups.
      id = R.id.fjala_txt;
      EditText fjalaTxt = rootView.findViewById(id);
      if (fjalaTxt == null) {
        break missingId;
      }

      id = R.id.fjalanukugjet;
      TextView fjalanukugjet = rootView.findViewById(id);
      if (fjalanukugjet == null) {
        break missingId;
      }

      id = R.id.ig;
      ImageView ig = rootView.findViewById(id);
      if (ig == null) {
        break missingId;
      }

      id = R.id.imgnotfoundimg;
      ImageView imgnotfoundimg = rootView.findViewById(id);
      if (imgnotfoundimg == null) {
        break missingId;
      }

      id = R.id.in;
      ImageView in = rootView.findViewById(id);
      if (in == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mbyll;
      Button mbyll = rootView.findViewById(id);
      if (mbyll == null) {
        break missingId;
      }

      id = R.id.mesazhi;
      EditText mesazhi = rootView.findViewById(id);
      if (mesazhi == null) {
        break missingId;
      }

      id = R.id.pershkrimitxt;
      TextView pershkrimitxt = rootView.findViewById(id);
      if (pershkrimitxt == null) {
        break missingId;
      }

      id = R.id.random_albdefinition;
      TextView randomAlbdefinition = rootView.findViewById(id);
      if (randomAlbdefinition == null) {
        break missingId;
      }

      id = R.id.random_albmain;
      TextView randomAlbmain = rootView.findViewById(id);
      if (randomAlbmain == null) {
        break missingId;
      }

      id = R.id.random_albterm;
      LinearLayout randomAlbterm = rootView.findViewById(id);
      if (randomAlbterm == null) {
        break missingId;
      }

      id = R.id.random_bottom;
      LinearLayout randomBottom = rootView.findViewById(id);
      if (randomBottom == null) {
        break missingId;
      }

      id = R.id.random_category;
      TextView randomCategory = rootView.findViewById(id);
      if (randomCategory == null) {
        break missingId;
      }

      id = R.id.random_details;
      RelativeLayout randomDetails = rootView.findViewById(id);
      if (randomDetails == null) {
        break missingId;
      }

      id = R.id.random_engdefinition;
      TextView randomEngdefinition = rootView.findViewById(id);
      if (randomEngdefinition == null) {
        break missingId;
      }

      id = R.id.random_engmain;
      TextView randomEngmain = rootView.findViewById(id);
      if (randomEngmain == null) {
        break missingId;
      }

      id = R.id.random_engterm;
      LinearLayout randomEngterm = rootView.findViewById(id);
      if (randomEngterm == null) {
        break missingId;
      }

      id = R.id.random_fb;
      ImageView randomFb = rootView.findViewById(id);
      if (randomFb == null) {
        break missingId;
      }

      id = R.id.random_first;
      LinearLayout randomFirst = rootView.findViewById(id);
      if (randomFirst == null) {
        break missingId;
      }

      id = R.id.random_ig;
      ImageView randomIg = rootView.findViewById(id);
      if (randomIg == null) {
        break missingId;
      }

      id = R.id.random_in;
      ImageView randomIn = rootView.findViewById(id);
      if (randomIn == null) {
        break missingId;
      }

      id = R.id.random_main;
      TextView randomMain = rootView.findViewById(id);
      if (randomMain == null) {
        break missingId;
      }

      id = R.id.random_tw;
      ImageView randomTw = rootView.findViewById(id);
      if (randomTw == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sugjerolin;
      RelativeLayout sugjerolin = rootView.findViewById(id);
      if (sugjerolin == null) {
        break missingId;
      }

      id = R.id.swipe_for_random;
      SwipeRefreshLayout swipeForRandom = rootView.findViewById(id);
      if (swipeForRandom == null) {
        break missingId;
      }

      id = R.id.thanklay;
      RelativeLayout thanklay = rootView.findViewById(id);
      if (thanklay == null) {
        break missingId;
      }

      id = R.id.tw;
      ImageView tw = rootView.findViewById(id);
      if (tw == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txtshenofjalen;
      TextView txtshenofjalen = rootView.findViewById(id);
      if (txtshenofjalen == null) {
        break missingId;
      }

      id = R.id.word_details;
      RelativeLayout wordDetails = rootView.findViewById(id);
      if (wordDetails == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. The cast requires the bound root to be
      // a ConstraintLayout; any other view containing all these ids fails here with
      // ClassCastException rather than the missing-id error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, addanother, addsuggest, bottom,
          btnaddsuggest, btnsugjero, category, details, fb, first, fjalaTxt, fjalanukugjet, ig,
          imgnotfoundimg, in, main, mbyll, mesazhi, pershkrimitxt, randomAlbdefinition,
          randomAlbmain, randomAlbterm, randomBottom, randomCategory, randomDetails,
          randomEngdefinition, randomEngmain, randomEngterm, randomFb, randomFirst, randomIg,
          randomIn, randomMain, randomTw, recyclerview, searchView, sugjerolin, swipeForRandom,
          thanklay, tw, txt1, txtshenofjalen, wordDetails);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing
    // R.id.word_details is reported as com.bralalor.fti:id/word_details, which matches the
    // layout's id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a caller either gets every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
