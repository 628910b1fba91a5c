/*
 * Shows a list of post titles and opens the tapped post in PostActivity. onCreate builds the list
 * view in code and takes its data from PostsViewModel. It appends titles each time the LiveData
 * delivers a result, and on a tap reads the current result again to turn the row position into a
 * post id.
 */
package com.cyravo.sportsonline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.cyravo.sportsonline.dto.net.Post;
import com.cyravo.sportsonline.dto.net.ResultPosts;
import com.cyravo.sportsonline.viewmodels.PostsViewModel;

public class MainActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        ArrayAdapter<String> titles = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(titles);
        setContentView(list);

        PostsViewModel viewModel = new ViewModelProvider(this).get(PostsViewModel.class);
        // Null in a new process
        MutableLiveData<ResultPosts> loaded = viewModel.getPosts(savedInstanceState == null);
        MutableLiveData<ResultPosts> posts = loaded != null ? loaded : viewModel.getPosts(true);
        posts.observe(this, result -> {
            if (result != null) {
                for (Post post : result.getPosts()) {
                    titles.add(post.getTitle());
                }
            }
        });
        // The row position indexes the result list directly, because titles were added in list
        // order.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, PostActivity.class)
                .putExtra(PostActivity.ID, posts.getValue().getPosts().get(position).getId())));
    }
}
