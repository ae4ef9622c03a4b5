/*
 * Gson data holder for one record with an int id and four strings: a term and a definition under
 * each of the Eng and Alb prefixes. The getters and setters only read and write the public fields,
 * so either way of access sees the same state. The default constructor leaves Id at 0 and every
 * string null until parsing or setters fill them.
 */
package com.bralalor.fti.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fjala {

    /**
     * The JSON key "id" differs in case from the field name Id, so SerializedName is what links
     * them, and renaming the field keeps the wire key. Expose matters only when Gson is built to
     * exclude fields without it.
     */
    @SerializedName("id")
    @Expose
    public int Id;
    @SerializedName("engTerm")
    @Expose
    public String EngTerm;
    @SerializedName("engDefinition")
    @Expose
    public String EngDefinition;
    @SerializedName("albTerm")
    @Expose
    public String AlbTerm;
    @SerializedName("albDefinition")
    @Expose
    public String AlbDefinition;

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

    public String getEngDefinition() {
        return EngDefinition;
    }

    public void setEngDefinition(String engDefinition) {
        EngDefinition = engDefinition;
    }

    public String getAlbTerm() {
        return AlbTerm;
    }

    public void setAlbTerm(String albTerm) {
        AlbTerm = albTerm;
    }

    public String getAlbDefinition() {
        return AlbDefinition;
    }

    public void setAlbDefinition(String albDefinition) {
        AlbDefinition = albDefinition;
    }

    @Override
    public String toString() {
        // Builds a debug string of all five fields; a null string shows as 'null' inside the
        // quotes.
        return "Fjala{" +
                "Id=" + Id +
                ", EngTerm='" + EngTerm + '\'' +
                ", EngDefinition='" + EngDefinition + '\'' +
                ", AlbTerm='" + AlbTerm + '\'' +
                ", AlbDefinition='" + AlbDefinition + '\'' +
                '}';
    }
}
