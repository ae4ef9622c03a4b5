/*
 * Smaller Gson form of the Fjala record with only id, EngTerm and AlbTerm, under the same JSON
 * keys. Gson skips unknown keys, so definition keys in a payload are ignored here.
 */
package com.bralalor.fti.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FjalaSearch {

    @SerializedName("id")
    @Expose
    public int Id;
    @SerializedName("engTerm")
    @Expose
    public String EngTerm;
    @SerializedName("albTerm")
    @Expose
    public String AlbTerm;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getEngTerm() {
        return EngTerm;
    }

    public void setEngTerm(String engTerm) {
        EngTerm = engTerm;
    }

    public String getAlbTerm() {
        return AlbTerm;
    }

    public void setAlbTerm(String albTerm) {
        AlbTerm = albTerm;
    }

    @Override
    public String toString() {
        // Debug string of the three fields, in the same layout as Fjala's.
        return "FjalaSearch{" +
                "Id=" + Id +
                ", EngTerm='" + EngTerm + '\'' +
                ", AlbTerm='" + AlbTerm + '\'' +
                '}';
    }
}
