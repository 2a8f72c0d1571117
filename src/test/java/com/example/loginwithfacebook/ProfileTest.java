/*
 * Tests the signed-in writer's profile, other writers' profiles and the contacts screen reached
 * from the profile menu. A profile has two tabs, own posts and tagged posts, and grid() fetches
 * the list of either one. Taps on grid cells start a full-post screen whose intent extras are
 * checked. The first test publishes through the Design screen before it opens the profile, and the
 * last test puts a one-row contacts provider and a resolvable link handler in place before the
 * contacts screen opens.
 */
package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.activity.AccessContactActivity;
import com.example.loginwithfacebook.activity.Design;
import com.example.loginwithfacebook.activity.NotificationActivity;
import com.example.loginwithfacebook.activity.OtherProfileActivity;
import com.example.loginwithfacebook.activity.ProfileActivity;
import com.example.loginwithfacebook.activity.Show_Full_Post;
import com.example.loginwithfacebook.activity.Show_other_full_post;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProfileTest extends AppTest {

    /** The grid of the profile's tab (0: posts, 1: tagged posts). */
    private static RecyclerView grid(FragmentActivity profile, int tab) {
        // Finds the page by the tag that FragmentPagerAdapter gives its fragments,
        // android:switcher:<pager id>:<position>; a page that was never created gives a null
        // fragment, and the next line then throws NullPointerException.
        Fragment fragment = profile.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void theProfileListsOwnPostsWithOnePublishedFromDesign() throws Exception {
        // The extras give Design a title, a body and a caption holding one hashtag.
        Design design = open(Design.class, new Intent(RuntimeEnvironment.getApplication(), Design.class)
                .putExtra("title", "Dusk").putExtra("body", "Lamps").putExtra("content_type", "#evening\n"));
        // started(design) is called for the screen the share starts, before the profile is opened,
        // so the profile's grid is read after the publish.
        shadowOf(design).clickMenuItem(R.id.content_share);
        started(design);
        ProfileActivity profile = open(ProfileActivity.class);
        assertEquals("Asha Rao", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
        RecyclerView posts = grid(profile, 0);
        row(posts, 1, 0);
        // Two posts: writer 1's seeded post 3 and the new one. Newest first puts the new post, id
        // 5 after four seeded posts, in row 0.
        assertEquals(2, posts.getAdapter().getItemCount());
        row(posts, 0, R.id.post_image).performClick();
        Intent full = started(profile);
        assertEquals(Show_Full_Post.class.getName(), full.getComponent().getClassName());
        assertEquals("5", full.getStringExtra("id"));
        assertEquals("1", full.getStringExtra("user_id"));
        assertEquals("Dusk", full.getStringExtra("title"));
        // Unliked, because writer 1 has not liked the new post.
        assertEquals("Unliked", full.getStringExtra("post_like"));
        // The image extra must match the path the server stored for post 5.
        assertEquals(server.posts.get(5).image, full.getStringExtra("image"));
    }

    @Test
    public void taggedPostsListPostsWhoseCaptionTagsTheWriter() {
        ProfileActivity profile = open(ProfileActivity.class);
        // Tab 1 lists posts whose caption names @asha. Only ben's post 1 does, and since it
        // belongs to another writer the tap opens the other-post screen.
        RecyclerView tagged = grid(profile, 1);
        row(tagged, 0, R.id.post_image).performClick();
        assertEquals(1, tagged.getAdapter().getItemCount());
        Intent full = started(profile);
        assertEquals(Show_other_full_post.class.getName(), full.getComponent().getClassName());
        assertEquals("1", full.getStringExtra("id"));
    }

    @Test
    public void anotherWritersProfileListsTheirPostsAndTaggedPosts() throws Exception {
        NotificationActivity notifications = open(NotificationActivity.class);
        // Chen's follow note is in row 0; its button leads to chen's profile, which is then opened
        // from the started intent.
        row(notifications.findViewById(R.id.notiicaionrecylerview), 0, R.id.flw).performClick();
        OtherProfileActivity chen = openStarted(started(notifications));
        assertEquals("Chen Li", ((TextView) chen.findViewById(R.id.user_name)).getText().toString());
        RecyclerView tagged = grid(chen, 1);
        // Tagging is judged on captions alone: dara's post 4 names @chen, but the comment on post
        // 3 that also names @chen does not count, so the grid holds one post.
        row(tagged, 0, 0);
        assertEquals(1, tagged.getAdapter().getItemCount());
        // Chen's own grid starts with post 2, her only post.
        row(grid(chen, 0), 0, R.id.post_image).performClick();
        Intent full = started(chen);
        assertEquals(Show_other_full_post.class.getName(), full.getComponent().getClassName());
        assertEquals("2", full.getStringExtra("id"));
        // OtherProfileActivity keeps the viewed writer in static fields, so they can be read on
        // the class itself and still hold chen's ids.
        assertEquals("chen", OtherProfileActivity.other_user_gen_id);
        assertEquals("3", OtherProfileActivity.other_user_id);
    }

    @Test
    public void aMentionOpensTheProfileByGenIdAlone() {
        // Only a gen id is passed, so the screen has to look the writer up itself; the name
        // arrives later, hence the wait.
        OtherProfileActivity dara = open(OtherProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OtherProfileActivity.class).putExtra("user_detail_by_gen_id", "dara"));
        TextView name = dara.findViewById(R.id.user_name);
        waitFor(() -> name.getText().toString().equals("Dara Okafor"));
        RecyclerView posts = grid(dara, 0);
        row(posts, 0, 0);
        assertEquals(1, posts.getAdapter().getItemCount());
        // The lookup also fills the static numeric id, which is 4 for dara.
        assertEquals("4", OtherProfileActivity.other_user_id);
    }

    /** A phone book with one contact, as the device's contacts provider would answer. */
    public static class Phonebook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers any query with the same single row, whatever the URI, selection or order.
            // The cursor takes the caller's projection as its columns, so the projection must have
            // exactly two columns, name then number, or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Mina Das", "915550100"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // There is no MIME type and no writing: these operations return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsAreAskedForListedAndInvitedOnWhatsApp() throws Exception {
        // Registering the provider under the contacts authority makes the screen's contact query
        // reach Phonebook.
        Robolectric.setupContentProvider(Phonebook.class, ContactsContract.AUTHORITY);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        // The package manager gets an activity in the named package with a VIEW filter for https
        // links, so an invite link aimed at that package resolves to an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, links);
        ProfileActivity profile = open(ProfileActivity.class);
        shadowOf(profile).clickMenuItem(R.id.contacts);
        AccessContactActivity contacts = openStarted(started(profile));
        // The screen must ask for the contacts permission as soon as it opens.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(contacts).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Robolectric records a permission request but does not answer it, so the test grants the
        // permission and hands the result to the activity itself.
        contacts.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        assertEquals("Mina Das", ((TextView) row(list, 0, R.id.contact_name)).getText().toString());
        row(list, 0, R.id.flw).performClick();
        Intent invite = started(contacts);
        // The invite targets the registered package and carries the contact's number as the phone
        // query parameter of its link.
        assertEquals("com.whatsapp", invite.getPackage());
        assertEquals("915550100", invite.getData().getQueryParameter("phone"));
    }
}
