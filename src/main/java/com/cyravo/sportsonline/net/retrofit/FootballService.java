/*
 * Declares the Retrofit calls for a JSON post feed. One call fetches a page of post summaries and
 * the other fetches one post's details by id, and both send the same headers.
 */
package com.cyravo.sportsonline.net.retrofit;

import com.cyravo.sportsonline.dto.net.ResultPost;
import com.cyravo.sportsonline.dto.net.ResultPosts;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FootballService {


    @Headers({"Cache-Control: max-age=0", "User-Agent: Wordpress"})
    @GET("?json=get_posts&exclude=content,categories,tags,comments,custom_fields")
    Call<ResultPosts> getPostByPage(@Query("page") int page, @Query("count") int count);

    @Headers({"Cache-Control: max-age=0", "User-Agent: Wordpress"})
    @GET("?json=get_post")
    Call<ResultPost> getPostDetailsById(@Query("id") int id);



}
