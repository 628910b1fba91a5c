/*
 * Turns Retrofit calls into LiveData for the view models. Each fetch method makes a new
 * MutableLiveData, keeps it in a field and starts the request asynchronously. It returns the
 * LiveData while it is still empty, and the callback later posts the response body or null. A
 * single lazily created instance holds the one FootballService.
 */
package com.cyravo.sportsonline.repository;

import androidx.lifecycle.MutableLiveData;

import com.cyravo.sportsonline.dto.net.ResultPost;
import com.cyravo.sportsonline.dto.net.ResultPosts;
import com.cyravo.sportsonline.net.retrofit.FootballService;
import com.cyravo.sportsonline.net.retrofit.ServiceBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballRepository {

    private static FootballRepository FOOTBALL_REPOSITORY;

    private final FootballService service;

    private MutableLiveData<ResultPost> post;
    private MutableLiveData<ResultPosts> posts;

    /**
     * The instance is created on the first call and reused afterwards, so every caller shares the
     * same last-loaded fields.
     */
    public static FootballRepository getInstance() {
        if (FOOTBALL_REPOSITORY == null) {
            FOOTBALL_REPOSITORY = new FootballRepository();
        }
        return FOOTBALL_REPOSITORY;
    }

    private FootballRepository() {
        service = ServiceBuilder.buildService(FootballService.class);
    }

    public MutableLiveData<ResultPosts> getPosts(int page, int postsPerPage) {
        // The callback writes to the local copy, so if another call replaces the field first, this
        // request still fills the LiveData it returned.
        MutableLiveData<ResultPosts> result = posts = new MutableLiveData<>();
        service.getPostByPage(page, postsPerPage).enqueue(new Callback<ResultPosts>() {
            @Override
            public void onResponse(Call<ResultPosts> call, Response<ResultPosts> response) {
                // Retrofit gives a null body for non-2xx responses, so observers receive null in
                // that case too.
                result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ResultPosts> call, Throwable t) {
                // On a network failure null is posted too.
                t.printStackTrace();
                result.postValue(null);
            }
        });
        return posts;
    }

    /**
     * Returns the LiveData from the latest getPosts(page, count) call, or null if no such call was
     * made yet.
     */
    public MutableLiveData<ResultPosts> getPosts() {
        return posts;
    }

    public MutableLiveData<ResultPost> getPost(int postId) {
        MutableLiveData<ResultPost> result = post = new MutableLiveData<>();
        service.getPostDetailsById(postId).enqueue(new Callback<ResultPost>() {
            @Override
            public void onResponse(Call<ResultPost> call, Response<ResultPost> response) {
                result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ResultPost> call, Throwable t) {
                t.printStackTrace();
                result.postValue(null);
            }
        });
        return post;
    }

}
