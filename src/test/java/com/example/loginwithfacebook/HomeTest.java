/*
 * Drives the home screen's Discover and Popular lists, the timeline and the search box against the
 * server's seeded posts. Writer 1 is the signed-in writer, whose likes and follows the tests read
 * back from server. Each test opens a fresh screen, taps rows picked by position and view id, and
 * then checks either the row's text or the intent the tap started. Results that show up only after
 * a tap are awaited with waitFor.
 */
package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.activity.HomeActivity;
import com.example.loginwithfacebook.activity.OtherProfileActivity;
import com.example.loginwithfacebook.activity.TimeLineActivity;
import com.example.loginwithfacebook.fragment.PopularFragment;

import org.junit.Test;

public class HomeTest extends AppTest {

    /**
     * Set by discover() and used by the tests that need the activity as well as its list; it holds
     * only the current test's home screen.
     */
    private HomeActivity home;

    /**
     * Opens a new home screen, keeps it in home and returns the first recyclerView found in it,
     * which the tests treat as the Discover list.
     */
    private RecyclerView discover() {
        home = open(HomeActivity.class);
        return home.findViewById(R.id.recyclerView);
    }

    /**
     * Reads the text of the view with the given id inside the row at position; it throws
     * ClassCastException if that view is not a TextView.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void opensWithDiscoverPostsNewestFirst() {
        RecyclerView discover = discover();
        // Newest first puts post 4 in row 0, so its writer's name and caption lead, and all four
        // seeded posts are listed.
        assertEquals("dara", text(discover, 0, R.id.user_name));
        assertEquals("#tea for @chen", text(discover, 0, R.id.share_text));
        assertEquals(4, discover.getAdapter().getItemCount());
    }

    @Test
    public void popularListsTheMostLikedFirst() {
        // Popular lives in a fragment of the home screen, so its list is found among the attached
        // fragments rather than by id on the activity.
        discover();
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PopularFragment) {
                RecyclerView popular = tab.getView().findViewById(R.id.recyclerView);
                // Ranked by like count: chen's post has two likes, the plural label, and asha's
                // one-like post comes ahead of ben's older one-like post, so ties keep the newest
                // first.
                assertEquals("chen", text(popular, 0, R.id.user_name));
                assertEquals("2 Likes", text(popular, 0, R.id.like_count));
                assertEquals("asha", text(popular, 1, R.id.user_name));
                return;
            }
        }
        // Reached only when no attached fragment is a PopularFragment, so a missing tab fails the
        // test instead of passing it.
        throw new AssertionError("no Popular tab");
    }

    /** Row 0 is dara's "Tea" (post 4), liked by nobody. */
    @Test
    public void theLikeButtonTogglesAndThePictureOnlyLikes() {
        RecyclerView discover = discover();
        // The button toggles: the first tap must show one like and record writer 1 on post 4, and
        // the second tap must clear both.
        row(discover, 0, R.id.like_button).performClick();
        waitFor(() -> text(discover, 0, R.id.like_count).equals("1 Like") && server.posts.get(4).likes.contains(1));
        row(discover, 0, R.id.like_button).performClick();
        waitFor(() -> text(discover, 0, R.id.like_count).equals("0 Like") && server.posts.get(4).likes.isEmpty());
        // After the unlike the post has no likes again, so this first picture tap must add writer
        // 1's like.
        row(discover, 0, R.id.imageView).performClick();
        waitFor(() -> server.posts.get(4).likes.contains(1));
        row(discover, 0, R.id.imageView).performClick();
        // A second picture tap that leaves the like alone changes nothing the test could wait for,
        // so it waits a fixed half second and then checks that the like and its label still stand.
        long later = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > later);
        assertTrue(server.posts.get(4).likes.contains(1));
        assertEquals("1 Like", text(discover, 0, R.id.like_count));
    }

    @Test
    public void commentPictureAndNameOpenTheirScreens() {
        RecyclerView discover = discover();
        // Row 1 is asha's post 3; its comment view starts a screen that carries the post id as a
        // string extra.
        row(discover, 1, R.id.comment).performClick();
        assertEquals("3", started(home).getStringExtra("post_id"));
        // The round picture opens asha's profile and passes her gen id, her numeric id as text and
        // her full name.
        row(discover, 1, R.id.circleImage).performClick();
        Intent profile = started(home);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("asha", profile.getStringExtra("other_user_gen_id"));
        assertEquals("1", profile.getStringExtra("other_user_id"));
        assertEquals("Asha Rao", profile.getStringExtra("other_user_name"));
        // Row 3 is ben's post 1; a tap on the name alone also opens his profile.
        row(discover, 3, R.id.user_name).performClick();
        assertEquals("ben", started(home).getStringExtra("other_user_gen_id"));
    }

    @Test
    public void followingFromDiscoverBringsTheWritersPostsIntoTheTimeline() {
        RecyclerView discover = discover();
        // Row 0 is dara, writer 4; following her adds 4 to the follows of writer 1, who already
        // follows ben.
        row(discover, 0, R.id.follow_button).performClick();
        waitFor(() -> server.writers.get(1).follows.contains(4));
        // A timeline opened afterwards lists the followed writers' posts newest first: dara's post
        // 4 before ben's post 1.
        RecyclerView timeline = open(TimeLineActivity.class).findViewById(R.id.recyclerView);
        assertEquals("dara", text(timeline, 0, R.id.user_name));
        assertEquals("ben", text(timeline, 1, R.id.user_name));
        // Row 2 is chen, writer 3.
        row(discover, 2, R.id.follow_button).performClick();
        waitFor(() -> server.writers.get(1).follows.contains(3));
        assertEquals("following", text(discover, 2, R.id.follow_button));
        // Unfollowing dara must turn only her row's label back to follow and leave chen's row on
        // following.
        row(discover, 0, R.id.follow_button).performClick();
        waitFor(() -> !server.writers.get(1).follows.contains(4));
        assertEquals("follow", text(discover, 0, R.id.follow_button));
        assertEquals("following", text(discover, 2, R.id.follow_button));
    }

    @Test
    public void theTimelineListsOnlyFollowedWritersPosts() {
        // Writer 1 starts out following only ben, so ben's single post is the whole timeline, and
        // its time label shows the post's datetime as sent.
        RecyclerView timeline = open(TimeLineActivity.class).findViewById(R.id.recyclerView);
        assertEquals("ben", text(timeline, 0, R.id.user_name));
        assertEquals("2026-12-01 08:00", text(timeline, 0, R.id.post_time));
        assertEquals(1, timeline.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsWritersAndHashtags() {
        discover();
        EditText search = home.findViewById(R.id.search);
        RecyclerView found = home.findViewById(R.id.search_result);
        // A leading # searches hashtags by prefix: #poetry appears in posts 2 and 3, so one result
        // row reports a count of 2.
        search.setText("#po");
        waitFor(() -> found.getAdapter().getItemCount() == 1 && text(found, 0, R.id.user_name).equals("#poetry"));
        assertEquals("Posts 2", text(found, 0, R.id.total_post));
        // Clearing the box must hide the results at once, with no wait.
        search.setText("");
        assertEquals(View.GONE, found.getVisibility());
        // The query ch is cleared straight away, so a late answer to it must not show the hidden
        // list again, and only a fixed wait can show that.
        search.setText("ch");
        search.setText("");
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(View.GONE, found.getVisibility());
        // A plain query matches writers, so ben finds Ben Cole, and tapping the row opens his
        // profile by gen id.
        search.setText("ben");
        waitFor(() -> found.getAdapter().getItemCount() == 1 && text(found, 0, R.id.user_name).equals("Ben Cole"));
        row(found, 0, R.id.rl_item).performClick();
        Intent profile = started(home);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("ben", profile.getStringExtra("other_user_gen_id"));
    }
}
