package com.cyravo.sportsonline.dto.net;

import java.util.List;

/**
 * The feed's reply to get_posts: a page of posts.
 */
public class ResultPosts {

    private List<Post> posts;

    public List<Post> getPosts() {
        return posts;
    }
}
