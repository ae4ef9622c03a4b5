/*
 * Declares the dictionary's REST endpoints for Retrofit: a random word, one word by id, a search
 * returning a list, an exact search returning one entry, and posting a suggestion. Each returns a
 * Call that the caller runs with execute or enqueue.
 */
package com.bralalor.fti.api.service;

import com.bralalor.fti.model.Fjala;
import com.bralalor.fti.model.FjalaSearch;
import com.bralalor.fti.model.FjalaSugjerim;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The dictionary's REST calls. Each takes the Authorization header, "Bearer " + access token.
 */
public interface RetrofitService {

    @GET("api/fjala/random")
    Call<Fjala> getRandom(@Header("Authorization") String token);

    /**
     * The id fills the {id} segment of the path.
     */
    @GET("api/fjala/{id}")
    Call<Fjala> getFjalaDetails(@Header("Authorization") String token, @Path("id") int id);

    /**
     * The text goes out as the q query parameter, which Retrofit URL-encodes.
     */
    @GET("api/fjala/search")
    Call<List<FjalaSearch>> search(@Header("Authorization") String token, @Query("q") String text);

    @GET("api/fjala/exact")
    Call<FjalaSearch> searchExact(@Header("Authorization") String token, @Query("q") String text);

    /**
     * The Gson converter serialises the suggestion into the JSON body, and the answer is read back
     * as a boolean.
     */
    @POST("api/sugjerim")
    Call<Boolean> addFjalaSugjerim(@Header("Authorization") String token, @Body FjalaSugjerim sugjerim);
}
