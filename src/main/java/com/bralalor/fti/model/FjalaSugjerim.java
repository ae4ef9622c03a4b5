/*
 * Gson data holder for an id and three strings, fjala, mesazhi and email, with plain accessors and
 * two constructors. The JSON keys equal the field names, so a renamed field still keeps its key
 * through SerializedName.
 */
package com.bralalor.fti.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FjalaSugjerim {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("fjala")
    @Expose
    public String fjala;
    @SerializedName("mesazhi")
    @Expose
    public String mesazhi;
    @SerializedName("email")
    @Expose
    public String email;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFjala() {
        return fjala;
    }

    public void setFjala(String fjala) {
        this.fjala = fjala;
    }

    public String getMesazhi() {
        return mesazhi;
    }

    public void setMesazhi(String mesazhi) {
        this.mesazhi = mesazhi;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Leaves id at 0 and all strings null, giving Gson a no-argument constructor to use when
     * parsing.
     */
    public FjalaSugjerim(){

    }

    /**
     * Sets all four fields in one call when building an object to send.
     */
    public FjalaSugjerim(int id, String fjala, String mesazhi, String email) {
        this.id = id;
        this.fjala = fjala;
        this.mesazhi = mesazhi;
        this.email = email;
    }

}
