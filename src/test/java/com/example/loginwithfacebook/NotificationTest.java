/*
 * Tests the notification screen: the list as the server sends it, the failure path, and where each
 * row's buttons lead. Every tap goes through tap(), which opens a fresh screen, so each checked
 * intent comes from its own activity.
 */
package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.activity.NotificationActivity;
import com.example.loginwithfacebook.activity.OtherProfileActivity;
import com.example.loginwithfacebook.activity.Show_full_post_notification;
import com.example.loginwithfacebook.chat.Chating;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotificationTest extends AppTest {

    /**
     * Opens a new notification screen, clicks the view with the given id in the row at position,
     * and returns the intent that the click started.
     */
    private Intent tap(int position, int view) {
        NotificationActivity notifications = open(NotificationActivity.class);
        row(notifications.findViewById(R.id.notiicaionrecylerview), position, view).performClick();
        return started(notifications);
    }

    @Test
    public void listsTheServersNotificationsNewestFirst() {
        NotificationActivity notifications = open(NotificationActivity.class);
        RecyclerView list = notifications.findViewById(R.id.notiicaionrecylerview);
        // The newest note, chen's follow, comes first, and all four notes addressed to writer 1
        // are listed.
        assertEquals("started following you", ((TextView) row(list, 0, R.id.notification)).getText().toString());
        assertEquals("chen", ((TextView) row(list, 0, R.id.texname)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRequestStopsTheSpinnerAndSaysSo() {
        server.writers.remove(3); // chen's follow notification now names no writer, so the server fails
        NotificationActivity notifications = open(NotificationActivity.class);
        // The failure arrives after the screen opens, so the test waits for the spinner to be
        // hidden, and then the latest toast must carry the error text.
        waitFor(() -> notifications.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals("Could not load notifications", ShadowToast.getTextOfLatestToast());
    }

    /** Rows, newest first: follow from chen, chat from ben, comment and like from ben on post 3. */
    @Test
    public void theButtonOpensTheScreenItsStatusCallsFor() {
        // A like note's button opens the post screen with the note's post id, and the comment note
        // in row 2 opens the same screen.
        Intent like = tap(3, R.id.flw);
        assertEquals(Show_full_post_notification.class.getName(), like.getComponent().getClassName());
        assertEquals("3", like.getStringExtra("id"));
        assertEquals(Show_full_post_notification.class.getName(), tap(2, R.id.flw).getComponent().getClassName());
        // A chat note's button opens the chat, passing the sender's gen id and picture path.
        Intent chat = tap(1, R.id.flw);
        assertEquals(Chating.class.getName(), chat.getComponent().getClassName());
        assertEquals("ben", chat.getStringExtra("other_user_gen_id"));
        assertEquals("images/profile_ben.png", chat.getStringExtra("other_user_profile_image"));
        // A follow note's button opens the follower's profile, with the numeric id passed as text.
        Intent follow = tap(0, R.id.flw);
        assertEquals(OtherProfileActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("chen", follow.getStringExtra("other_user_gen_id"));
        assertEquals("3", follow.getStringExtra("other_user_id"));
        // The picture opens the sender's profile whatever the row's status, here for a comment
        // row.
        assertEquals(OtherProfileActivity.class.getName(), tap(2, R.id.profile_image).getComponent().getClassName());
    }
}
