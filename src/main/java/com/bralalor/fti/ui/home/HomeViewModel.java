/*
 * Holds the home screen's search results and selected word as LiveData, so any observer receives
 * the latest value when it subscribes. Both setters use setValue, which must run on the main
 * thread; Retrofit's Android callbacks run there.
 */
package com.bralalor.fti.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralalor.fti.model.Fjala;
import com.bralalor.fti.model.FjalaSearch;

import java.util.List;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<List<FjalaSearch>> mFjalaSearch;
    private MutableLiveData<Fjala> mFjalaDetails;


    public HomeViewModel() {
        mFjalaSearch = new MutableLiveData<>();
        mFjalaDetails = new MutableLiveData<>();
    }

    public LiveData<List<FjalaSearch>> getFjalaSearch() {
        return mFjalaSearch;
    }


    public void setFjalaSearch(List<FjalaSearch> fjala) {
        mFjalaSearch.setValue(fjala);
    }

    public LiveData<Fjala> getFjalaDetails() {
        return mFjalaDetails;
    }


    public void setFjalaDetails(Fjala fjala) {
        mFjalaDetails.setValue(fjala);
    }
}
