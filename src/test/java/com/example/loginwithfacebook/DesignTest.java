/*
 * Robolectric tests for the Design screen's seven tool tabs and its two menu actions. tool opens
 * Design with the extras ComposeActivity sends, selects a tab and waits until the frame holds that
 * tab's fragment with a created view. Each test then taps the tool and reads the result off the
 * preview views: titleText, bodyText, the shareText box and the relativeLayout background.
 * Background images load asynchronously and are awaited before pixel compares the colour at (5,
 * 5).
 */
package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.activity.Design;
import com.example.loginwithfacebook.activity.DraftsActivity;
import com.example.loginwithfacebook.activity.HomeActivity;
import com.example.loginwithfacebook.fragment.SetAlign;
import com.example.loginwithfacebook.fragment.SetColor;
import com.example.loginwithfacebook.fragment.SetFontStyle;
import com.example.loginwithfacebook.fragment.SetGallery;
import com.example.loginwithfacebook.fragment.SetTextSize;
import com.example.loginwithfacebook.fragment.SetTexture;
import com.example.loginwithfacebook.fragment.SetWallpaper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import stub.StubServer;

public class DesignTest extends AppTest {

    private Design design;

    /** Opens Design as ComposeActivity does and selects the tab; the tool's view, once it shows. */
    private View tool(int tab, Class<? extends Fragment> type) {
        // These are the same keys and values ComposeTest expects Design to receive, so the preview
        // starts from the text that compose would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Design.class)
                .putExtra("title", "Dawn").putExtra("body", "Light on the hills").putExtra("content_type", "#sky\n");
        design = open(Design.class, intent);
        ((TabLayout) design.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Checking the class keeps a fragment from an earlier tab, such as the texture tool shown
        // first, from being returned before the selected one replaces it.
        waitFor(() -> tool() != null && tool().getClass() == type && tool().getView() != null);
        return tool().getView();
    }

    private Fragment tool() {
        return design.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private TextView title() {
        return design.findViewById(R.id.titleText);
    }

    private Drawable background() {
        return design.findViewById(R.id.relativeLayout).getBackground();
    }

    /**
     * Only valid once the background is a BitmapDrawable; a plain colour background makes the cast
     * throw.
     */
    private static int pixel(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(5, 5);
    }

    @Test
    public void theTextureToolShowsFirstAndATapAppliesTheTexture() {
        RecyclerView textures = tool(0, SetTexture.class).findViewById(R.id.recyclerView);
        assertEquals("Dawn", title().getText().toString());
        row(textures, 0, 0).performClick();
        System.gc();
        // Tapping row 0 applies the seeded texture's text colour, font and text background at
        // once; only the background image arrives later and is awaited.
        assertEquals(0xFFFFFFFF, title().getCurrentTextColor());
        assertSame(ResourcesCompat.getFont(design, R.font.lobster), title().getTypeface());
        assertEquals(0x80000000, ((ColorDrawable) design.findViewById(R.id.shareText).getBackground()).getColor());
        waitFor(() -> background() instanceof BitmapDrawable);
        assertEquals(0xFFFFF3E0, pixel(background()));
    }

    @Test
    public void aPickedPictureBecomesTheBackgroundAndTheSwitchFadesIt() {
        View gallery = tool(1, SetGallery.class);
        gallery.findViewById(R.id.pick_picture).performClick();
        Intent pick = shadowOf(design).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] png = server.files.get("images/post_1.png");
        // The content resolver is made to return the bytes of a stub server image for the picked
        // URI, so the expected pixel can be decoded from those same bytes.
        shadowOf(design.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        shadowOf(design).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> background() instanceof BitmapDrawable);
        assertEquals(BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(5, 5), pixel(background()));
        ((Switch) gallery.findViewById(R.id.fade)).setChecked(true);
        // The fade switch sets the background alpha to 190 when on and back to the full 255 when
        // off.
        assertEquals(190, background().getAlpha());
        ((Switch) gallery.findViewById(R.id.fade)).setChecked(false);
        assertEquals(255, background().getAlpha());
    }

    @Test
    public void aWallpaperBecomesTheBackground() {
        row(tool(2, SetWallpaper.class).findViewById(R.id.recyclerView), 1, 0).performClick();
        // There is no wait here, so a wallpaper is expected to be applied within the click itself.
        assertEquals(0xFFC8E6C9, pixel(background()));
    }

    @Test
    public void theSeekBarSizesTitleAndBody() {
        ((SeekBar) tool(3, SetTextSize.class).findViewById(R.id.seekBar)).setProgress(9);
        // Progress 9 is expected to give the title a size of 26 and the body 23, three smaller.
        assertEquals(26f, title().getTextSize(), 0.01);
        assertEquals(23f, ((TextView) design.findViewById(R.id.bodyText)).getTextSize(), 0.01);
    }

    @Test
    public void aSwatchColoursTheChosenTarget() {
        View colours = tool(4, SetColor.class);
        RecyclerView swatches = colours.findViewById(R.id.recyclerView);
        // A swatch applies to the chosen target, which starts as the background; positions 2, 6
        // and 5 are picked for the three targets.
        row(swatches, 2, 0).performClick();
        assertEquals(0xFFE53935, ((ColorDrawable) background()).getColor());
        colours.findViewById(R.id.target_text_background).performClick();
        row(swatches, 6, 0).performClick();
        assertEquals(0xFF1E88E5, ((ColorDrawable) design.findViewById(R.id.shareText).getBackground()).getColor());
        colours.findViewById(R.id.target_text).performClick();
        row(swatches, 5, 0).performClick();
        assertEquals(0xFF43A047, title().getCurrentTextColor());
        assertEquals(0xFF43A047, ((TextView) design.findViewById(R.id.bodyText)).getCurrentTextColor());
        // The background keeps its first colour, so a swatch tapped after switching target changes
        // only that target.
        assertEquals(0xFFE53935, ((ColorDrawable) background()).getColor());
    }

    @Test
    public void aFontNameSetsThatFont() {
        // The font tool's root view is itself the ListView; positions are looked up by name in the
        // font_styles array, so the test follows that array's order.
        ListView fonts = (ListView) tool(5, SetFontStyle.class);
        List<String> names = Arrays.asList(design.getResources().getStringArray(R.array.font_styles));
        fonts.performItemClick(null, names.indexOf("lobster"), 0);
        assertSame(ResourcesCompat.getFont(design, R.font.lobster), title().getTypeface());
        fonts.performItemClick(null, names.indexOf("galada"), 0);
        assertSame(ResourcesCompat.getFont(design, R.font.galada), title().getTypeface());
    }

    @Test
    public void nineAlignmentIconsAndATapMovesTheText() {
        RecyclerView icons = tool(6, SetAlign.class).findViewById(R.id.recyclerView);
        row(icons, 4, 0).performClick();
        // There are nine icons, and the fifth is expected to anchor the text box to the parent's
        // top left and to clear centring.
        assertEquals(9, icons.getAdapter().getItemCount());
        int[] rules = ((RelativeLayout.LayoutParams) design.findViewById(R.id.shareText).getLayoutParams()).getRules();
        assertNotEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertNotEquals(0, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertEquals(0, rules[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    public void sharingUploadsTheCapturedCardAndReturnsHome() {
        tool(0, SetTexture.class);
        shadowOf(design).clickMenuItem(R.id.content_share);
        Intent home = started(design);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must carry exactly the clear-task and new-task flags, so the back stack
        // starts fresh at home.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        // Post 5 is the first new id after the four seeded posts.
        StubServer.Post post = server.posts.get(5);
        assertEquals("Dawn", post.title);
        assertEquals("Light on the hills", post.body);
        byte[] jpeg = server.files.get(post.image);
        Bitmap card = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(card);
        // The uploaded JPEG has the shareLayout's width, so the upload is a capture of that layout
        // rather than a stored image.
        assertEquals(design.findViewById(R.id.shareLayout).getWidth(), card.getWidth());
    }

    @Test
    public void savingOpensDrafts() {
        tool(0, SetTexture.class);
        shadowOf(design).clickMenuItem(R.id.content_save);
        assertEquals(DraftsActivity.class.getName(), started(design).getComponent().getClassName());
    }
}
