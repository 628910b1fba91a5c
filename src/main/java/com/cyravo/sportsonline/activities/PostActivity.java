/*
 * Shows one post: its title as the window title and its HTML content as styled text in a scrolling
 * text view. The post id comes from the launching intent under the key ID.
 */
package com.cyravo.sportsonline.activities;

import android.os.Bundle;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cyravo.sportsonline.viewmodels.PostViewModel;

public class PostActivity extends ComponentActivity {

    public static final String ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);

        // A missing extra gives id 0; on a null result the title and text stay unchanged, so the
        // view shows nothing.
        new ViewModelProvider(this).get(PostViewModel.class).getPost(getIntent().getIntExtra(ID, 0))
                .observe(this, result -> {
                    // Null for an id that the feed lacks
                    if (result != null) {
                        setTitle(result.getPost().getTitle());
                        content.setText(Html.fromHtml(result.getPost().getContent(), Html.FROM_HTML_MODE_LEGACY));
                    }
                });
    }
}
