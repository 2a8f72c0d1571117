/*
 * Robolectric tests for the compose screen. Each test fills the screen through write, then drives
 * menu items, checkboxes or the caption box and checks the intent started next, the stored
 * preferences, the field text or the stub server's records. Because write opens a fresh screen and
 * stores it in compose, a test that calls write twice checks only the second screen afterwards.
 * The caption box drives writer lookup on an @ and restarts compose when cleared, so tests set it
 * only when that is what they test.
 */
package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.example.loginwithfacebook.activity.ComposeActivity;
import com.example.loginwithfacebook.activity.Design;
import com.example.loginwithfacebook.activity.DraftsActivity;
import com.example.loginwithfacebook.activity.OtherUserPersonalNote;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ComposeTest extends AppTest {

    private ComposeActivity compose;

    private void write(String title, String body, String caption, int language) {
        compose = open(ComposeActivity.class);
        ((EditText) compose.findViewById(R.id.title)).setText(title);
        ((EditText) compose.findViewById(R.id.body)).setText(body);
        // An empty caption is not written, since clearingTheCaptionKeepsTheTypedTitleAndBody shows
        // that setting the caption to empty starts the compose screen again.
        if (!caption.isEmpty()) {
            ((EditText) compose.findViewById(R.id.hash_tagCaption)).setText(caption);
        }
        ((Spinner) compose.findViewById(R.id.selectLanguage)).setSelection(language);
        waitFor(() -> true);
    }

    @Test
    public void designGetsTheTextAndTheChosenCategoriesAreKept() {
        write("Dawn", "  Light on the hills  ", "#sky", 1);
        compose.findViewById(R.id.travel).performClick();
        compose.findViewById(R.id.nature).performClick();
        compose.findViewById(R.id.love).performClick();
        // The second click on love unchooses it, so the saved cat_id is expected to hold only the
        // two other categories, as "3,1".
        compose.findViewById(R.id.love).performClick();
        shadowOf(compose).clickMenuItem(R.id.compose);
        Intent design = started(compose);
        assertEquals(Design.class.getName(), design.getComponent().getClassName());
        assertEquals("Dawn", design.getStringExtra("title"));
        // The body reaches Design trimmed of its outer spaces, and the caption arrives as
        // content_type with a newline appended.
        assertEquals("Light on the hills", design.getStringExtra("body"));
        assertEquals("#sky\n", design.getStringExtra("content_type"));
        assertEquals("3,1", RuntimeEnvironment.getApplication().getSharedPreferences("mysharedpref", 0).getString("cat_id", null));
    }

    @Test
    public void anEmptyBodyOrNoLanguageStopsThePost() {
        write("Dawn", "   ", "", 1);
        shadowOf(compose).clickMenuItem(R.id.compose);
        // A body of only spaces counts as empty and puts an error on the field instead of starting
        // Design.
        assertEquals("Empty posts not allowed", ((EditText) compose.findViewById(R.id.body)).getError().toString());
        write("Dawn", "Light", "", 0);
        shadowOf(compose).clickMenuItem(R.id.compose);
        Spinner language = compose.findViewById(R.id.selectLanguage);
        // With spinner entry 0 chosen, the selected view reads "Select language" and no screen is
        // started.
        assertEquals("Select language", ((TextView) language.getSelectedView()).getText().toString());
        assertNull(shadowOf(compose).getNextStartedActivity());
    }

    @Test
    public void theAuthorshipBoxSignsTheBodyWithTheProfileId() {
        RuntimeEnvironment.getApplication().getSharedPreferences("edit_user_profile", Context.MODE_PRIVATE)
                .edit().putString("id", "asha_pen").commit();
        write("Dawn", "Hello", "", 1);
        CheckBox mine = compose.findViewById(R.id.checkContent);
        EditText body = compose.findViewById(R.id.body);
        mine.performClick();
        assertEquals("Hello\n©asha_pen", body.getText().toString());
        body.setText("Hello there\n©asha_pen");
        mine.performClick();
        TextView unknown = compose.findViewById(R.id.tv_unknown);
        // Unchecking removes only that signature line, keeps the edited text and shows the
        // unknown-writer label.
        assertEquals("Hello there", body.getText().toString());
        assertEquals(View.VISIBLE, unknown.getVisibility());
        assertEquals("By unknown writer", unknown.getText().toString());
    }

    @Test
    public void anAtMentionListsMatchingWritersAndTagsTheOneTapped() {
        write("Dawn", "Light", "with @be", 1);
        RecyclerView found = compose.findViewById(R.id.search_result);
        assertEquals("@ben", ((TextView) row(found, 0, R.id.texname)).getText().toString());
        assertEquals(1, found.getAdapter().getItemCount());
        // The number of Volley dispatcher threads is taken before two more lookups; an equal count
        // afterwards means those lookups reused the existing request queue.
        long queues = lookupThreads();
        EditText caption = compose.findViewById(R.id.hash_tagCaption);
        caption.setText("with @b");
        caption.setText("with @be");
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(queues, lookupThreads());
        row(found, 0, R.id.rl_item).performClick();
        // Tapping the suggestion replaces the partial mention with the full one and hides the
        // result list.
        assertEquals("with @ben", ((EditText) compose.findViewById(R.id.hash_tagCaption)).getText().toString());
        assertEquals(View.GONE, found.getVisibility());
    }

    /** Volley's network threads; a lookup that builds its own queue starts more. */
    private static long lookupThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void eachSuggestedWritersFollowButtonKeepsItsOwnState() {
        // A bare @ is expected to list at least two writers, so rows 0 and 1 exist.
        write("Dawn", "Light", "with @", 1);
        RecyclerView found = compose.findViewById(R.id.search_result);
        row(found, 0, R.id.flw).performClick();
        row(found, 1, R.id.flw).performClick();
        assertEquals("Following", ((TextView) row(found, 0, R.id.flw)).getText().toString());
        assertEquals("Following", ((TextView) row(found, 1, R.id.flw)).getText().toString());
        row(found, 0, R.id.flw).performClick();
        assertEquals("Follow", ((TextView) row(found, 0, R.id.flw)).getText().toString());
    }

    @Test
    public void clearingTheCaptionKeepsTheTypedTitleAndBody() throws Exception {
        write("Dawn", "Light", "#sky", 1);
        ((EditText) compose.findViewById(R.id.hash_tagCaption)).setText("");
        // Clearing the caption starts a new compose screen that carries the typed title and body
        // over.
        ComposeActivity again = openStarted(started(compose));
        assertEquals("Dawn", ((EditText) again.findViewById(R.id.title)).getText().toString());
        assertEquals("Light", ((EditText) again.findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void aSavedDraftIsStoredListedAndOpened() throws Exception {
        write("Later", "Half a thought", "#wip", 1);
        shadowOf(compose).clickMenuItem(R.id.save_draft);
        DraftsActivity drafts = openStarted(started(compose));
        // The stored draft's content is the caption, not the body; the body comes back as the
        // opened note's contant.
        assertEquals("#wip", server.drafts.get(server.drafts.size() - 1).content());
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        // The new draft is expected at list position 1.
        assertEquals("Later", ((TextView) row(list, 1, R.id.title)).getText().toString());
        row(list, 1, 0).performClick();
        OtherUserPersonalNote note = openStarted(started(drafts));
        assertEquals("Later", ((TextView) note.findViewById(R.id.title)).getText().toString());
        assertEquals("Half a thought", ((TextView) note.findViewById(R.id.contant)).getText().toString());
    }
}
