package com.cyravo.sportsonline.repository;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;

import com.cyravo.sportsonline.dto.net.Post;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs against stubs/feed.py, which serves stubs/posts.json.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballRepositoryTest {

    /**
     * Idles the main looper until the data has a value, or a null reply, from the feed.
     */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        boolean[] arrived = {false};
        data.observeForever(value -> arrived[0] = true);
        for (int i = 0; i < 100 && !arrived[0]; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("no reply from the feed", arrived[0]);
        return data.getValue();
    }

    @Test
    public void getPostsGivesThatPageWithoutContent() throws InterruptedException {
        List<Post> posts = await(FootballRepository.getInstance().getPosts(2, 2)).getPosts();
        assertEquals(2, posts.size());
        assertEquals(377, posts.get(0).getId());
        assertEquals("Youth side reaches the semi-final", posts.get(1).getTitle());
        assertNull(posts.get(0).getContent());
    }
}
