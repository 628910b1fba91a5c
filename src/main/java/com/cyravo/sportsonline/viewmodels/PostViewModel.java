/*
 * Hands one post's LiveData to the UI and loads it through the shared repository only on the first
 * request, so later calls reuse it.
 */
package com.cyravo.sportsonline.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyravo.sportsonline.dto.net.ResultPost;
import com.cyravo.sportsonline.repository.FootballRepository;

public class PostViewModel extends ViewModel {

    private FootballRepository repository = FootballRepository.getInstance();

    private MutableLiveData<ResultPost> post;

    public MutableLiveData<ResultPost> getPost(int id) {
        // Only the first id is fetched, and later calls return that same LiveData whatever id they
        // pass.
        if(post == null) {
            post = new MutableLiveData<>();
            loadPost(id);
        }
        return post;
    }

    private void loadPost(int postId) {
        post = repository.getPost(postId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repository = null;
    }
}
