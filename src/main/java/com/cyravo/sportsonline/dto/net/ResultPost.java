package com.cyravo.sportsonline.dto.net;

/**
 * The feed's reply to get_post: one whole post.
 */
public class ResultPost {

    private Post post;

    public Post getPost() {
        return post;
    }
}
