/*
 * Robolectric tests for the full-post screens, each reached the way a user would: through another
 * writer's profile, through the signed-in writer's own profile grid, or through a notification.
 * They check the post's text and counts, that likes, unlikes and deletion reach the stub server,
 * what the share and options dialogs start, and that saving a picture reports both success and
 * failure.
 */
package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.loginwithfacebook.activity.Comments;
import com.example.loginwithfacebook.activity.NotificationActivity;
import com.example.loginwithfacebook.activity.OtherProfileActivity;
import com.example.loginwithfacebook.activity.ProfileActivity;
import com.example.loginwithfacebook.activity.Show_Full_Post;
import com.example.loginwithfacebook.activity.Show_full_post_notification;
import com.example.loginwithfacebook.activity.Show_other_full_post;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class FullPostTest extends AppTest {

    /** Chen's post "Rain" (id 2, liked by ben and dara), reached from chen's profile as a user would. */
    private Show_other_full_post openRain() throws Exception {
        // The profile screen takes the writer's gen_id as its extra; tapping the first grid image
        // starts the post screen, which openStarted then builds.
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), OtherProfileActivity.class);
        OtherProfileActivity chen = open(OtherProfileActivity.class, profile.putExtra("user_detail_by_gen_id", "chen"));
        row(chen.findViewById(R.id.recyclerView), 0, R.id.post_image).performClick();
        return openStarted(started(chen));
    }

    @Test
    public void showsThePostAndLikeThenUnlikeReachTheServer() throws Exception {
        Show_other_full_post post = openRain();
        TextView count = post.findViewById(R.id.like_count);
        assertEquals("#rain #poetry", ((TextView) post.findViewById(R.id.share_text)).getText().toString());
        assertEquals("chen", ((TextView) post.findViewById(R.id.user_name)).getText().toString());
        assertEquals("2", count.getText().toString());
        post.findViewById(R.id.like_button).performClick();
        // The count rises as soon as the button is clicked, before the server has the like, which
        // is then awaited separately.
        assertEquals("3", count.getText().toString());
        waitFor(() -> server.posts.get(2).likes.contains(1));
        post.findViewById(R.id.like_button).performClick();
        // The second click is the unlike: the count drops back and the server's like set loses the
        // signed-in id 1.
        assertEquals("2", count.getText().toString());
        waitFor(() -> !server.posts.get(2).likes.contains(1));
        post.findViewById(R.id.comment).performClick();
        Intent comments = started(post);
        assertEquals(Comments.class.getName(), comments.getComponent().getClassName());
        assertEquals("2", comments.getStringExtra("post_id"));
    }

    @Test
    public void whatsAppShareOffersThePictureWithTheLogoDrawnOn() throws Exception {
        Show_other_full_post post = openRain();
        post.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.whatsappButton).performClick();
        Intent chooser = started(post);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which names one target package and carries the
        // picture as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap shared = BitmapFactory.decodeStream(post.getContentResolver().openInputStream(picture));
        byte[] original = server.files.get("images/post_2.png");
        Bitmap posted = BitmapFactory.decodeByteArray(original, 0, original.length);
        assertEquals(posted.getPixel(10, 10), shared.getPixel(10, 10));
        // Away from the corner the shared picture matches the original, while at (111, 111) it has
        // a colour the original lacks there, which is where the logo is drawn.
        assertEquals(0xFFFF9800, shared.getPixel(111, 111));
        assertFalse(posted.getPixel(111, 111) == 0xFFFF9800);
    }

    @Test
    public void savingThePictureWritesItAndAFailedWriteIsNotReportedAsSaved() throws Exception {
        Show_other_full_post post = openRain();
        File folder = new File(Environment.getExternalStorageDirectory(), "lll");
        post.findViewById(R.id.share).performClick();
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.saveImage);
        save.performClick();
        // The picture is written asynchronously, so the test waits for exactly one file in the
        // folder.
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        assertEquals("Successfully Saved", ShadowToast.getTextOfLatestToast());
        new File(folder, folder.list()[0]).delete();
        folder.delete();
        // Replacing the folder with a plain file of the same name makes the next write fail, which
        // must produce the failure toast, not the success one.
        assertTrue(folder.createNewFile());
        ShadowToast.reset();
        save.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsSearchTheWebForTitleAndContent() throws Exception {
        Show_other_full_post post = openRain();
        post.findViewById(R.id.option_button).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // On another writer's post the report option is not shown.
        assertTrue(options.findViewById(R.id.report).getVisibility() != View.VISIBLE);
        options.findViewById(R.id.checkPlagiarism).performClick();
        Intent search = started(post);
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        // The search query is the title followed directly by the content, with no separator
        // between them.
        assertEquals("Rain#rain #poetry", search.getStringExtra(SearchManager.QUERY));
    }

    /** Asha's own post "First words" (id 3), from her profile's grid. */
    @Test
    public void theOwnersOptionsDeleteThePostOnlyOnYes() throws Exception {
        ProfileActivity profile = open(ProfileActivity.class);
        // This is the tag a FragmentPagerAdapter gives page 0 of the ViewPager, the page holding
        // the own-posts grid.
        Fragment posts = profile.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        row(posts.getView().findViewById(R.id.recyclerView), 0, R.id.post_image).performClick();
        Show_Full_Post own = openStarted(started(profile));
        own.findViewById(R.id.option_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        // No must only close the dialog; the post stays until the reopened dialog's yes is
        // clicked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        own.findViewById(R.id.option_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(ProfileActivity.class.getName(), started(own).getComponent().getClassName());
        assertFalse(server.posts.containsKey(3));
        // Yes deletes post 3 on the server, leaving three of the four seeded posts, and returns to
        // the profile.
        assertEquals(4 - 1, server.posts.size());
    }

    @Test
    public void aLikeNotificationEndsOnThatPostsFullScreen() throws Exception {
        NotificationActivity notifications = open(NotificationActivity.class);
        row(notifications.findViewById(R.id.notiicaionrecylerview), 3, R.id.flw).performClick();
        // The notification opens an intermediate screen, which in turn starts the full-post
        // screen; both hops are followed with openStarted.
        Show_full_post_notification fetching = openStarted(started(notifications));
        Show_Full_Post post = openStarted(started(fetching));
        assertEquals("#poetry", ((TextView) post.findViewById(R.id.share_text)).getText().toString());
        assertEquals("1", ((TextView) post.findViewById(R.id.like_count)).getText().toString());
        assertEquals("1", ((TextView) post.findViewById(R.id.comment_count)).getText().toString());
        // The counts are shown at once, while the image loads asynchronously, so only its arrival
        // is awaited.
        waitFor(() -> ((ImageView) post.findViewById(R.id.imageView)).getDrawable() != null);
    }
}
