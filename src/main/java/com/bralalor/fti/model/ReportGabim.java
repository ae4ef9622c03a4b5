/*
 * Gson data holder for two strings, emri_mbiemri and mesazhi, whose JSON keys equal the field
 * names.
 */
package com.bralalor.fti.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportGabim {

    @SerializedName("emri_mbiemri")
    @Expose
    public String emri_mbiemri;
    @SerializedName("mesazhi")
    @Expose
    public String mesazhi;

    public String getEmri_mbiemri() {
        return emri_mbiemri;
    }

    public void setEmri_mbiemri(String emri_mbiemri) {
        this.emri_mbiemri = emri_mbiemri;
    }

    public String getMesazhi() {
        return mesazhi;
    }

    public void setMesazhi(String mesazhi) {
        this.mesazhi = mesazhi;
    }

    /**
     * Leaves both strings null; Gson can use this when parsing.
     */
    public ReportGabim(){

    }

    /**
     * Sets both fields at once for an outgoing payload.
     */
    public ReportGabim(String emri_mbiemri,String mesazhi) {
        this.emri_mbiemri = emri_mbiemri;
        this.mesazhi = mesazhi;
    }
}
