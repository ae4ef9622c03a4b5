/*
 * Holds the current UserLoginModel in LiveData; setUser replaces it and observers of getUser are
 * notified.
 */
package com.bralalor.fti.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DrawerViewModel extends ViewModel {
    private MutableLiveData<UserLoginModel> mUser = new MutableLiveData<>();

    public LiveData<UserLoginModel> getUser(){
        return mUser;
    }

    public void setUser(UserLoginModel user){
        // setValue must run on the main thread.
        mUser.setValue(user);
    }
}
