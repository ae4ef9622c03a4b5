/*
 * Holds the signed-in user's display name and email for the drawer header; the Gson annotations
 * map the same JSON keys. Either field is null when the id token lacks that claim.
 */
package com.bralalor.fti.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user, from the id token's "name" and "email" claims.
 */
public class UserLoginModel {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("email")
    @Expose
    public String email;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public UserLoginModel(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
