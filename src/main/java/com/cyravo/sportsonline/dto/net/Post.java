package com.cyravo.sportsonline.dto.net;

/**
 * A post of the feed; content is HTML, and left out of get_posts replies.
 */
public class Post {

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
