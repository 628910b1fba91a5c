/*
 * Gives the UI the post list LiveData from the shared repository, either by starting a fresh
 * first-page load or by reusing what the repository last loaded.
 */
package com.cyravo.sportsonline.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyravo.sportsonline.dto.net.ResultPosts;
import com.cyravo.sportsonline.repository.FootballRepository;

public class PostsViewModel extends ViewModel {

    private MutableLiveData<ResultPosts> posts;

    private FootballRepository repository = FootballRepository.getInstance();

    // Loads the first page anew, otherwise returns the repository's last loaded posts.
    public MutableLiveData<ResultPosts> getPosts(boolean isFirstPage) {
        if(posts == null) {
            posts = new MutableLiveData<>();
        }
        if (isFirstPage) {
            // Requests page 1 with 17 posts, and since each call replaces the LiveData, observers
            // must attach to the returned one.
            posts = repository.getPosts(1, 17);
        } else {
            // This is null if the repository has not loaded a page yet.
            posts = repository.getPosts();
        }
        return posts;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repository = null;
    }
}
