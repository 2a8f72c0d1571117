/*
 * Robolectric tests for the comment and chat screens, which share a text box, a send button and a
 * list of comment_text rows. Each test types and sends text, then checks the row the list shows,
 * what the stub server stored and, where one is expected, the latest notification on the server.
 * Reads go through row, so an assertion waits until the list actually holds that position.
 */
package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.activity.Comments;
import com.example.loginwithfacebook.activity.NotificationActivity;
import com.example.loginwithfacebook.activity.OtherProfileActivity;
import com.example.loginwithfacebook.chat.Chating;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

public class CommentsTest extends AppTest {

    /**
     * Also accepts the chat screen, since Chating is passed here and so must be a Comments
     * subtype; it fills the box and clicks send in one step.
     */
    private static void send(Comments screen, String text) {
        ((EditText) screen.findViewById(R.id.comment_box)).setText(text);
        screen.findViewById(R.id.send).performClick();
    }

    private static String line(RecyclerView list, int position) {
        return ((TextView) row(list, position, R.id.comment_text)).getText().toString();
    }

    /** Ben's post "Morning" (id 1) has no comments yet. */
    @Test
    public void aSentCommentIsListedStoredAndNotifiedAndItsMentionOpensTheProfile() {
        Comments comments = open(Comments.class, new Intent(RuntimeEnvironment.getApplication(), Comments.class).putExtra("post_id", "1"));
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        send(comments, "Warm words, @chen");
        assertEquals("Warm words, @chen", line(list, 0));
        // The row shows the sender's gen_id from the signed-in preferences, not the stored
        // username.
        assertEquals("asha", ((TextView) row(list, 0, R.id.user_name)).getText().toString());
        assertEquals("", ((EditText) comments.findViewById(R.id.comment_box)).getText().toString());
        assertEquals("Warm words, @chen", server.posts.get(1).comments.get(0).text());
        StubServer.Note note = server.notes.get(server.notes.size() - 1);
        // The notification goes to user id 2, not to the sender (id 1 in AppTest's signed-in
        // preferences), and carries the comment status.
        assertEquals(2, note.to());
        assertEquals("comment", note.status());
        // The mention inside the comment text is the first clickable span; clicking it must start
        // the profile screen with the mentioned gen_id as its extra.
        TextView text = (TextView) row(list, 0, R.id.comment_text);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent profile = started(comments);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("chen", profile.getStringExtra("user_detail_by_gen_id"));
    }

    @Test
    public void aPostsCommentsAreListedAndABlankOneIsNotSent() {
        Comments comments = open(Comments.class, new Intent(RuntimeEnvironment.getApplication(), Comments.class).putExtra("post_id", "3"));
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        assertEquals("Lovely, @chen should read this", line(list, 0));
        // The whitespace-only send must add nothing: the real comment lands at position 1, after
        // the one already on post 3, and the server holds exactly two.
        send(comments, "   ");
        send(comments, "Thank you");
        assertEquals("Thank you", line(list, 1));
        assertEquals(2, server.posts.get(3).comments.size());
    }

    @Test
    public void chatingListsTheConversationAndSendsAMessage() throws Exception {
        NotificationActivity notifications = open(NotificationActivity.class);
        // Row 1's flw button in the notification list starts the chat screen, which openStarted
        // builds from that intent.
        row(notifications.findViewById(R.id.notiicaionrecylerview), 1, R.id.flw).performClick();
        Chating chat = openStarted(started(notifications));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        assertEquals("Hello Asha", line(list, 0));
        send(chat, "Hi Ben");
        assertEquals("Hi Ben", line(list, 1));
        assertEquals(new StubServer.Line(1, 2, "Hi Ben"), server.messages.get(1));
        assertEquals("chat", server.notes.get(server.notes.size() - 1).status());
    }
}
