/*
 * Shows search results as rows of two terms, and on a tap fetches that entry's full details with a
 * bearer-token request, then hands them to the shared view model held by Repository.
 * onCreateViewHolder inflates each row and also prepares the network service and reads the current
 * access token. onBindViewHolder fills the row's text and attaches the click listener that uses
 * them. A successful response also hides the soft keyboard from the activity's focused view.
 */
package com.bralalor.fti.ui.home;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralalor.fti.R;
import com.bralalor.fti.api.RetrofitApi;
import com.bralalor.fti.api.service.RetrofitService;
import com.bralalor.fti.auth.AuthStateManager;
import com.bralalor.fti.model.Fjala;
import com.bralalor.fti.model.FjalaSearch;
import com.bralalor.fti.model.Repository;
import com.bralalor.fti.sharedpreferences.MySharedPreferences;

import java.util.List;

import net.openid.appauth.AuthorizationService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    Context context;
    List<FjalaSearch> fjalaList;
    Activity activity;
    private AuthStateManager mStateManager;
    private AuthorizationService mAuthService;
    private String token = "";
    private MySharedPreferences mySharedPreferences;
    private RetrofitService retrofitService;

    /**
     * The list is stored by reference, so later changes to it show up in getItemCount and binding
     * once the adapter is notified.
     */
    public SearchAdapter(Context _context, Activity _activity, List<FjalaSearch> _list){
        context     = _context;
        fjalaList   = _list;
        activity    = _activity;
    }

    @NonNull
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchitem, parent, false);
        // These fields live on the adapter, so every row's click uses the service and token from
        // the latest onCreateViewHolder call. The one authorization service is released when the
        // adapter leaves its list.
        retrofitService = RetrofitApi.GetRetrofit().create(RetrofitService.class);
        mySharedPreferences = new MySharedPreferences(this.context);
        mStateManager = AuthStateManager.getInstance(context);
        if (mAuthService == null) {
            mAuthService = new AuthorizationService(context);
        }
        // The token is read only when a holder is created, so clicks use whatever token was
        // current at the latest creation.
        token = mStateManager.getCurrent().getAccessToken();
        return new SearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FjalaSearch fjala = fjalaList.get(position);
        holder.albterm.setText(fjala.getAlbTerm());
        holder.engterm.setText(fjala.getEngTerm());
        // The listener captures this position's item, and rebinding a recycled holder replaces it
        // with a listener for the new item.
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // enqueue runs the request asynchronously, so the click returns at once and the
                // result arrives in the callback.
                retrofitService.getFjalaDetails("Bearer " + token, fjala.getId()).enqueue(new Callback<Fjala>() {
                    @Override
                    public void onResponse(Call<Fjala> call, Response<Fjala> response) {
                        if(response.isSuccessful()){
                            // Only successful responses reach the view model, and an error code
                            // leaves the shown details unchanged.
                            Repository.homeViewModel.setFjalaDetails(response.body());
                            try {
                                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                // getCurrentFocus is null when no view has focus; both checks keep
                                // hideSoftInputFromWindow from getting a null token.
                                if (activity.getCurrentFocus() != null
                                        && activity.getCurrentFocus().getWindowToken() != null) {
                                    inputManager.hideSoftInputFromWindow(
                                            activity.getCurrentFocus().getWindowToken(), 0);
                                }
                            } catch (Exception e) {
                                // Any failure while hiding the keyboard is printed and ignored,
                                // since the details have already been set.
                                e.printStackTrace();
                            }
                        }
                        // Logs the status code for every response, successful or not.
                        Log.d("holder_lin", "" + response.code());
                    }
                    @Override
                    public void onFailure(Call<Fjala> call, Throwable t) {

                    }
                });
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The null check and reset let a second detach skip dispose, and a later
        // onCreateViewHolder build a new service.
        if (mAuthService != null) {
            mAuthService.dispose();
            mAuthService = null;
        }
    }

    @Override
    public int getItemCount() {
        return fjalaList.size();
    }

    /**
     * Looks up the row's three views once per holder, so binding only sets text and the listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView albterm;
        private TextView engterm;
        private LinearLayout lin;

        public ViewHolder(View itemView) {
            super(itemView);

            albterm = itemView.findViewById(R.id.albterm);
            engterm = itemView.findViewById(R.id.engterm);
            lin     = itemView.findViewById(R.id.lin);
        }
    }
}
