/*
 * Robolectric tests that drive both activities and the repository against a feed at localhost port
 * 8089. Each check starts the work, then blocks in await, which pumps the main looper until the
 * LiveData delivers. startList and startPost add that wait to activity creation, and rows and text
 * fetch the views the activities build in code.
 */
package com.cyravo.sportsonline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.cyravo.sportsonline.activities.MainActivity;
import com.cyravo.sportsonline.activities.PostActivity;
import com.cyravo.sportsonline.dto.net.ResultPosts;
import com.cyravo.sportsonline.repository.FootballRepository;
import com.cyravo.sportsonline.viewmodels.PostViewModel;

import java.net.Socket;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Until the feed has replied, with null or not.
    private static <T> T await(LiveData<T> data) {
        // A one-element array lets the lambda set the flag; the observer fires even when the
        // delivered value is null.
        boolean[] arrived = {false};
        data.observeForever(value -> arrived[0] = true);
        // At most 100 rounds of 50 ms, about five seconds, before the assertion fails.
        for (int i = 0; i < 100 && !arrived[0]; i++) {
            LockSupport.parkNanos(50_000_000);
            // Runs queued main-thread tasks so that values posted from other threads reach the
            // observer.
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("no reply from the feed", arrived[0]);
        return data.getValue();
    }

    private static ActivityController<MainActivity> startList() {
        ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class).setup();
        await(FootballRepository.getInstance().getPosts());
        return list;
    }

    private static ListView rows(ActivityController<MainActivity> list) {
        // MainActivity sets the ListView itself as its content view, so no lookup is needed.
        return (ListView) shadowOf(list.get()).getContentView();
    }

    private static PostActivity startPost(Intent intent) {
        PostActivity post = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        await(new ViewModelProvider(post).get(PostViewModel.class).getPost(0));
        return post;
    }

    private static String text(PostActivity post) {
        ViewGroup scroll = (ViewGroup) shadowOf(post).getContentView();
        // The text view is the scroll view's only child; trim drops whitespace left around the
        // converted HTML.
        return ((TextView) scroll.getChildAt(0)).getText().toString().trim();
    }

    @Test
    public void eachRequestGetsItsOwnReply() throws Exception {
        Socket feed = new Socket("localhost", 8089); // The feed answers no request until it closes.
        FootballRepository repository = FootballRepository.getInstance();
        LiveData<ResultPosts> first = repository.getPosts(1, 2);
        LiveData<ResultPosts> second = repository.getPosts(2, 2);
        LiveData<?> missing = repository.getPost(999);
        // A fourth request stays pending alongside the others; its reply is not checked.
        repository.getPost(398);
        feed.close();
        // The first two calls differ only in their first argument and must get different first
        // posts, 405 and 377; posts in the second reply carry no content, and id 999 yields null.
        assertEquals(405, await(first).getPosts().get(0).getId());
        ResultPosts page = await(second);
        assertEquals(377, page.getPosts().get(0).getId());
        assertNull(page.getPosts().get(0).getContent());
        assertNull(await(missing));
    }

    @Test
    public void listsTheLatestPosts() {
        ListView rows = rows(startList());
        assertEquals(3, rows.getCount());
        assertEquals("Late winner settles the derby", rows.getItemAtPosition(0));
    }

    @Test
    public void recreatedListShowsTheLoadedPostsWithoutANewRequest() {
        ActivityController<MainActivity> list = startList();
        Object loaded = FootballRepository.getInstance().getPosts();
        list.recreate();
        assertEquals(3, rows(list).getCount());
        // The same LiveData object before and after recreation means the repository built no new
        // one.
        assertSame(loaded, FootballRepository.getInstance().getPosts());
    }

    @Test
    public void tappingARowOpensThatPost() {
        ActivityController<MainActivity> list = startList();
        // Row 1 is the second post of the reply, id 398, which the click listener puts into the
        // intent.
        rows(list).performItemClick(null, 1, 1);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(398, next.getIntExtra(PostActivity.ID, 0));
        PostActivity post = startPost(next);
        assertEquals("Captain signs a new contract", post.getTitle());
        assertEquals("Three more years.", text(post));

        // Id 999 gets a null result, which PostActivity skips, so the text stays empty.
        assertEquals("", text(startPost(new Intent().putExtra(PostActivity.ID, 999))));
    }
}
