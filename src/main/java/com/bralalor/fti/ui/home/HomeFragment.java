/*
 * Runs the home screen: it shows a random word's details, lists matching words as the user types,
 * and looks up an exact match when a query is submitted. Typed text goes through search() into the
 * search LiveData of Repository.homeViewModel. That LiveData's observer hands the list to the
 * adapter and cancels any outstanding search calls. A submitted query calls searchExact and then
 * getFjalaDetails with the returned id, and the word goes into the same view model's details
 * LiveData, whose observer draws it with updateUI. Every request carries the token as a bearer
 * header; a 401 either opens LoginActivity or, for typed search only, refreshes the token and
 * retries.
 */
package com.bralalor.fti.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralalor.fti.LoginActivity;
import com.bralalor.fti.R;
import com.bralalor.fti.api.RetrofitApi;
import com.bralalor.fti.api.service.RetrofitService;
import com.bralalor.fti.auth.AuthStateManager;
import com.bralalor.fti.databinding.FragmentHomeBinding;
import com.bralalor.fti.model.Fjala;
import com.bralalor.fti.model.FjalaSearch;
import com.bralalor.fti.model.FjalaSugjerim;
import com.bralalor.fti.model.Repository;
import com.bralalor.fti.sharedpreferences.MySharedPreferences;
import com.bralalor.fti.utils.DebouncedQueryTextListener;

import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ClientSecretPost;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    /**
     * Set in each onCreateView and cleared in onDestroyView; the views below are still looked up
     * with findViewById on its root.
     */
    private FragmentHomeBinding binding;
    /**
     * The widgets of this fragment's current view, set by each onCreateView.
     */
    public RecyclerView recyclerView;
    /**
     * Panels that the click handlers, observers and callbacks switch between by setting
     * visibility.
     */
    public RelativeLayout word_details, random_details, sugjerolin;
    Button btnsugjero, addanother, btnaddsuggest, mbyll;
    TextView random_albmain,main,category,details, random_engmain, random_engdefinition, random_albdefinition, random_category, random_main, random_details_details;

    /**
     * Pull-to-refresh wrapper whose refresh loads another random word; it is hidden whenever a
     * word or the suggestion form takes its place.
     */
    public SwipeRefreshLayout swipe_for_random;

    private RetrofitService retrofitService;
    SearchAdapter searchAdapter;

    public RelativeLayout addsuggest;
    public EditText fjala_txt, mesazhi;
    public ImageView fb, tw, ig, in, imgnotfoundimg;
    public RelativeLayout thanklay;

    private HomeViewModel homeViewModel;

    /**
     * Initial list given to SearchAdapter; the search observer later replaces the adapter's
     * fjalaList with each LiveData value instead of filling this list.
     */
    List<FjalaSearch> list = new ArrayList<>();
    public SearchView searchView;


    private AuthorizationService mAuthService = null;
    private AuthStateManager mStateManager;
    /**
     * Sent as "Bearer " + token. It is read once in onCreateView and again only at the start of
     * each search(), so suggestion, exact-search and random-word calls use whatever value was read
     * last.
     */
    private String token = "";

    /**
     * Holds the logged-in flag that refreshToken sets or clears.
     */
    private MySharedPreferences mySharedPreferences;
    int height;
    int width;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The authorization service is created for each view and disposed in onDestroyView, so
        // refreshToken depends on a live view.
        mStateManager = AuthStateManager.getInstance(getActivity());
        mAuthService = new AuthorizationService(getActivity());

        token = mStateManager.getCurrent().getAccessToken();

        recyclerView = root.findViewById(R.id.recyclerview);
        word_details = root.findViewById(R.id.word_details);
        random_details = root.findViewById(R.id.random_details);
        sugjerolin = root.findViewById(R.id.sugjerolin);
        btnsugjero = root.findViewById(R.id.btnsugjero);
        random_albmain = root.findViewById(R.id.random_albmain);
        random_engmain = root.findViewById(R.id.random_engmain);
        random_engdefinition = root.findViewById(R.id.random_engdefinition);
        random_albdefinition = root.findViewById(R.id.random_albdefinition);
        main = root.findViewById(R.id.main);
        category = root.findViewById(R.id.category);
        details = root.findViewById(R.id.details);
        random_main = root.findViewById(R.id.random_main);
        random_category = root.findViewById(R.id.random_category);
        swipe_for_random = root.findViewById(R.id.swipe_for_random);
        addsuggest = root.findViewById(R.id.addsuggest);
        mesazhi = root.findViewById(R.id.mesazhi);
        addanother = root.findViewById(R.id.addanother);
        fjala_txt = root.findViewById(R.id.fjala_txt);
        btnaddsuggest = root.findViewById(R.id.btnaddsuggest);
        thanklay = root.findViewById(R.id.thanklay);
        mbyll = root.findViewById(R.id.mbyll);
        imgnotfoundimg = root.findViewById(R.id.imgnotfoundimg);

        mySharedPreferences = new MySharedPreferences(getContext());


        searchView = root.findViewById(R.id.search_view);
        // Only the hint is guarded; the listeners below call searchView without a null check, so
        // the layout has to contain this view.
        if (searchView != null) {
            searchView.setQueryHint(HtmlCompat.fromHtml("<font color = #1Affffff>Kërko fjalën...</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        fb = root.findViewById(R.id.fb);
        ig = root.findViewById(R.id.ig);
        tw = root.findViewById(R.id.tw);
        in = root.findViewById(R.id.in);

        // The light-theme icons are set only when night mode is forced off; under any other
        // default mode the layout's own drawables stay.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            fb.setImageDrawable(getResources().getDrawable(R.drawable.fb));
            ig.setImageDrawable(getResources().getDrawable(R.drawable.ig));
            tw.setImageDrawable(getResources().getDrawable(R.drawable.tw));
            in.setImageDrawable(getResources().getDrawable(R.drawable.in));
        }



        retrofitService = RetrofitApi.GetRetrofit().create(RetrofitService.class);

        // The adapter starts with the empty list and is refilled by the search observer.
        searchAdapter = new SearchAdapter(getContext(), getActivity(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(searchAdapter);

        // Observed with the view's lifecycle owner, so delivery stops after onDestroyView. A null
        // value is ignored. Any list, including the empty one the close button sets, shows the
        // list, hides word_details and cancels both stored search calls; a cancelled Retrofit call
        // reports to its empty onFailure.
        Repository.homeViewModel.getFjalaSearch().observe(getViewLifecycleOwner(), new Observer<List<FjalaSearch>>() {
            @Override
            public void onChanged(List<FjalaSearch> fjalaSearches) {
                if (fjalaSearches != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    swipe_for_random.setVisibility(View.VISIBLE);
                    word_details.setVisibility(View.GONE);
                    searchAdapter.fjalaList = fjalaSearches;
                    searchAdapter.notifyDataSetChanged();
                    if(fjalaSearchOnSubmittext!=null){
                        fjalaSearchOnSubmittext.cancel();
                    }
                    if(fjalaSearchOnTypetext!=null){
                        fjalaSearchOnTypetext.cancel();
                    }
                    searchView.cancelPendingInputEvents();
                }
            }
        });

        // A non-null word hides the list, shows random_details and fills it, so searched and
        // random words share one panel. The null set by the close button is ignored, which leaves
        // the last word on screen, and any exception from updateUI is dropped.
        Repository.homeViewModel.getFjalaDetails().observe(getViewLifecycleOwner(), new Observer<Fjala>() {
            @Override
            public void onChanged(Fjala fjala) {
                if(fjala!=null){
                    recyclerView.setVisibility(View.GONE);
                    swipe_for_random.setVisibility(View.GONE);
                    random_details.setVisibility(View.VISIBLE);
                    try {
                        updateUI(fjala);
                    }catch (Exception ignored){

                    }
                }
            }
        });

        // The first random word is requested as soon as the view is built, before any search.
        setRandomWord();

        swipe_for_random.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setRandomWord();
                // Refreshing is switched off at once rather than when the two chained requests
                // finish, so the spinner does not follow the request.
                swipe_for_random.setRefreshing(false);
            }
        });

        // Opens the suggestion form in place of the list, its swipe panel, word_details, the
        // not-found prompt and the thank-you panel.
        btnsugjero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                swipe_for_random.setVisibility(View.GONE);
                word_details.setVisibility(View.GONE);
                sugjerolin.setVisibility(View.GONE);
                thanklay.setVisibility(View.GONE);
                addsuggest.setVisibility(View.VISIBLE);
            }
        });

        // Hides the form, the thank-you panel and the swipe panel; the RecyclerView's own
        // visibility is left unchanged.
        mbyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thanklay.setVisibility(View.GONE);
                swipe_for_random.setVisibility(View.GONE);
                word_details.setVisibility(View.GONE);
                sugjerolin.setVisibility(View.GONE);
                thanklay.setVisibility(View.GONE);
                addsuggest.setVisibility(View.GONE);
            }
        });


        //Btn Shtoj fjalë si sugjerim
        btnaddsuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The suggestion is built from both text fields exactly as typed.
                FjalaSugjerim sugjerim = new FjalaSugjerim();
                sugjerim.setFjala(fjala_txt.getText().toString());
                sugjerim.setMesazhi(mesazhi.getText().toString());

                retrofitService.addFjalaSugjerim("Bearer " + token, sugjerim).enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        // The thank-you panel replaces the form only on a successful response
                        // whose Boolean body is true.
                        if (response.isSuccessful() && response.body()) {
                            thanklay.setVisibility(View.VISIBLE);
                            addsuggest.setVisibility(View.GONE);
                        }
                        // isAdded() is checked because getContext() and getActivity() return null
                        // once the fragment is detached. The activity is finished so that going
                        // back does not return to a screen with a rejected token.
                        if (response.code() == 401 && isAdded()) {
                            // handle token expired error
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {

                    }
                });
            }
        });

        // Reopens the form from the thank-you panel; the text fields keep their previous contents.
        addanother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thanklay.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                swipe_for_random.setVisibility(View.GONE);
                word_details.setVisibility(View.GONE);
                sugjerolin.setVisibility(View.GONE);
                thanklay.setVisibility(View.GONE);
                addsuggest.setVisibility(View.VISIBLE);
            }
        });


        // getIdentifier resolves the framework's internal id of the SearchView's query field at
        // run time and returns 0 if no resource has that name.
        int id = searchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);

        EditText searchTxt = searchView.findViewById(id);

        // A click, a focus change or a touch each expands the SearchView, so the whole bar opens
        // the field and not just its icon.
        searchView.setOnClickListener(v -> searchView.onActionViewExpanded());
        searchView.setOnFocusChangeListener((v, hasFocus) -> searchView.onActionViewExpanded());
        // Returning true consumes the touch event.
        searchView.setOnTouchListener((View v, MotionEvent event) -> {
            searchView.onActionViewExpanded();
            return true;
        });

        // Finds the SearchView's built-in close button by the same run-time lookup, so its default
        // action can be replaced.
        int closeButtonId = searchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButtonImage = searchView.findViewById(closeButtonId);

        // Clears the query without submitting and drops focus. It then publishes an empty list,
        // which the list observer shows, and a null word, which the details observer ignores, and
        // finally cancels any outstanding search calls.
        closeButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setQuery("", false);
                searchView.clearFocus();
                Repository.homeViewModel.setFjalaSearch(new ArrayList<>());
                Repository.homeViewModel.setFjalaDetails(null);
                if(fjalaSearchOnTypetext!=null){
                    fjalaSearchOnTypetext.cancel();
                }
                if(fjalaSearchOnSubmittext!=null){
                    fjalaSearchOnSubmittext.cancel();
                }
            }
        });


        closeButtonImage.setColorFilter(getActivity().getResources().getColor(R.color.white));

        // Hides the keyboard if some view in the activity already has focus when this view is
        // built.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        // Typed text reaches onQueryDebounce through DebouncedQueryTextListener, whose timing is
        // defined in that class; submits are handled directly by onQueryTextSubmit.
        searchView.setOnQueryTextListener(new DebouncedQueryTextListener() {
            @Override
            public void onQueryDebounce(String s) {
                int searchIconId = searchView.getContext()
                        .getResources()
                        .getIdentifier("android:id/search_mag_icon", null, null);

                try {
                    // An empty query hides the magnifier icon. Any exception from the icon lookup
                    // is dropped so that the search below still runs.
                    if (s.equals("")) {
                        (root.findViewById(searchIconId)).setVisibility(View.GONE);
                    } else if (s.equals("")) {
                        (root.findViewById(searchIconId)).setVisibility(View.VISIBLE);
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                    }
                } catch (Exception ignored) {

                }


                // search() runs for every debounced value, including the empty string.
                search(s);
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.d("fjala_ons : ", s + "");
                // The call is stored so that the list observer and the close button can cancel it;
                // each submit replaces the reference without cancelling the previous call.
                fjalaSearchOnSubmittext = retrofitService.searchExact("Bearer " + token, s);
                fjalaSearchOnSubmittext.enqueue(new Callback<FjalaSearch>() {
                    @Override
                    public void onResponse(Call<FjalaSearch> call, Response<FjalaSearch> response) {
                        Log.d("fjala_ons res: ", response.code() + "");
                        Log.d("fjala_ons suc: ", response.isSuccessful() + "");
                        Log.d("fjala_ons b: ", String.valueOf(response.body()));
                        // An exact match returns only a word with an id, and a second request
                        // fetches its full details.
                        if (response.isSuccessful() && response.body() != null) {
                            retrofitService.getFjalaDetails("Bearer " + token, response.body().getId()).enqueue(new Callback<Fjala>() {
                                @Override
                                public void onResponse(Call<Fjala> call, Response<Fjala> response) {
                                    if (response.isSuccessful() && response.body() != null) {
                                        // The details observer draws the word. The pending typed
                                        // search is then cancelled, so a late list result does not
                                        // bring the list back over the word.
                                        Repository.homeViewModel.setFjalaDetails(response.body());
                                        searchView.clearFocus();
                                        // The response can arrive after the fragment has detached,
                                        // when getActivity() is null, hence the isAdded() check.
                                        View view = isAdded() ? getActivity().getCurrentFocus() : null;
                                        if (view != null) {
                                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                        }
                                        if (fjalaSearchOnTypetext != null) {
                                            Log.d("fjala_ons","Before cancel: "+fjalaSearchOnTypetext.isCanceled());
                                            fjalaSearchOnTypetext.cancel();
                                            Log.d("fjala_ons","After cancel: "+fjalaSearchOnTypetext.isCanceled());
                                        }

                                    }
                                    if (response.code() == 401 && isAdded()) {
                                        // handle token expired error
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Fjala> call, Throwable t) {

                                }
                            });
                        } else if (response.code() == 401) {
                            // handle token expired error
                            if (isAdded()) {
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        } else {
                            // Any status other than success or 401, or a successful response with
                            // no body, shows the not-found prompt with its suggestion button.
                            showNotExistsUI();
                        }
                    }

                    @Override
                    public void onFailure(Call<FjalaSearch> call, Throwable t) {
                        Log.d("fjala_ons err: ", t.getMessage() + "");
                    }
                });
                // Returning true tells SearchView the submit was handled, so it does not launch
                // its own search intent.
                return true;
            }
        });
        return root;
    }



    /**
     * Holds the latest random-word call; every refresh replaces it.
     */
    private Call<Fjala> fjalaRandom;
    /**
     * Runs two chained requests: getRandom returns a word, and its id is passed to
     * getFjalaDetails. The details are drawn by calling updateUI directly instead of going through
     * the view model. Only the details response checks for 401, and both calls have empty failure
     * handlers.
     */
    private void setRandomWord() {

        fjalaRandom = retrofitService.getRandom("Bearer " + token);
        fjalaRandom.enqueue(new Callback<Fjala>() {
            @Override
            public void onResponse(Call<Fjala> call, Response<Fjala> response) {
                Log.d("random_word", String.valueOf(response.body()));
                Log.d("random_word", response.code() + "");
                if (response.isSuccessful() && response.body() != null) {
                    retrofitService.getFjalaDetails("Bearer " + token, response.body().getId()).enqueue(new Callback<Fjala>() {
                        @Override
                        public void onResponse(Call<Fjala> call, Response<Fjala> response) {
                            Log.d("random_word2", String.valueOf(response.body()));
                            Log.d("random_word2", response.code() + "");
                            if (response.isSuccessful() && response.body() != null) {
                                recyclerView.setVisibility(View.GONE);
                                swipe_for_random.setVisibility(View.GONE);

                                random_details.setVisibility(View.VISIBLE);

                                Fjala fjala = response.body();
                                updateUI(fjala);
                            }
                            if (response.code() == 401 && isAdded()) {
                                // handle token expired error
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<Fjala> call, Throwable t) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Fjala> call, Throwable t) {
            }
        });
    }

    /**
     * Concatenating with "" turns each value, null included, into a String before setText or HTML
     * parsing. The two definitions are parsed as HTML, so their markup is rendered rather than
     * shown as text.
     */
    private void updateUI(Fjala fjala) {
        random_engmain.setText("" + fjala.getEngTerm());
        random_albmain.setText("" + fjala.getAlbTerm());
        random_engdefinition.setText(HtmlCompat.fromHtml("" + fjala.getEngDefinition(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        random_albdefinition.setText(HtmlCompat.fromHtml("" + fjala.getAlbDefinition(), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }




    /**
     * References to the latest submit and typed-search calls. The observers, the close button and
     * the submit callback share them so that any of these can cancel the pending request; each new
     * request overwrites its reference.
     */
    private Call<FjalaSearch> fjalaSearchOnSubmittext;
    private Call<List<FjalaSearch>> fjalaSearchOnTypetext;
    /**
     * The current access token is read again before each typed search, so the retry made from
     * refreshToken uses the refreshed state. A successful body, which can be null, is published to
     * the view model, and the observer ignores null.
     */
    private void search(String s) {
        token = mStateManager.getCurrent().getAccessToken();
        fjalaSearchOnTypetext = retrofitService.search("Bearer " + token, s);
        fjalaSearchOnTypetext.enqueue(new Callback<List<FjalaSearch>>() {
            @Override
            public void onResponse(Call<List<FjalaSearch>> call, Response<List<FjalaSearch>> response) {
                Log.d("searchCode", response.code() + "");
                if (response.isSuccessful()) {
                    Repository.homeViewModel.setFjalaSearch(response.body());
                }
                // performActionWithFreshTokens reports asynchronously, so the search is repeated
                // from its report, once the state holds the fresh token.
                if (response.code() == 401 && isAdded()) {
                    refreshToken(s);
                }
            }

            @Override
            public void onFailure(Call<List<FjalaSearch>> call, Throwable t) {
            }
        });
    }

    /**
     * Preferences are marked logged in, and the search for s is repeated, only when both an access
     * token and an id token come back. Any other outcome marks them logged out. An exception is
     * only logged.
     */
    private void refreshToken(String s) {
        // ClientSecretPost sends the client id and secret in the body of the token refresh
        // request.
        ClientAuthentication ca = new ClientSecretPost("myClientSecret");
        // In AppAuth, performActionWithFreshTokens refreshes only when the current access token is
        // missing or expired. It then calls execute with the tokens or with the error.
        mStateManager.getCurrent().performActionWithFreshTokens(mAuthService, ca, new AuthState.AuthStateAction() {
            @Override
            public void execute(@Nullable String accessToken, @Nullable String idToken, @Nullable AuthorizationException ex) {
                if (ex != null) {
                    Log.d("Exception_Auth refex", ex.toString() + "");
                }
                if (accessToken != null && idToken != null) {
                    mySharedPreferences.Login();
                    search(s);
                } else {
                    mySharedPreferences.LogOut();
                }

            }
        });

    }

    /**
     * Leaves only the not-found prompt visible, hiding the list, its swipe panel and both word
     * panels.
     */
    private void showNotExistsUI() {
        sugjerolin.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        swipe_for_random.setVisibility(View.GONE);
        word_details.setVisibility(View.GONE);
        random_details.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding, the list's adapter and the authorization service are released with the view.
        binding = null;
        recyclerView.setAdapter(null);
        mAuthService.dispose();
    }
}
