/*
 * Runs a post editor. It shows a title and body passed in through the intent, lets tabbed tool
 * fragments restyle them (colors, backgrounds, wallpapers, text sizes, fonts and position), and
 * then renders the styled card to a bitmap to save or share. onCreate binds the views, fills in
 * the text and wires seven icon tabs, each of which swaps a fresh tool fragment into frame_layout.
 * The public setters act directly on the preview views, so what is on screen is the state that
 * captureScreen later snapshots. Sharing JPEG- and Base64-encodes that snapshot and posts it
 * through Volley with the user ids and the text, then moves to HomeActivity when the server
 * reports no error.
 */
package com.example.loginwithfacebook.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.DesignViewPagerAdapter;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.fragment.SetAlign;
import com.example.loginwithfacebook.fragment.SetColor;
import com.example.loginwithfacebook.fragment.SetFontStyle;
import com.example.loginwithfacebook.fragment.SetGallery;
import com.example.loginwithfacebook.fragment.SetTextSize;
import com.example.loginwithfacebook.fragment.SetTexture;
import com.example.loginwithfacebook.fragment.SetWallpaper;
import com.example.loginwithfacebook.model.EditUserProfile;
import com.example.loginwithfacebook.model.User;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Design extends AppCompatActivity {

    Animation animation;
    Toolbar toolbar;
    FrameLayout frame_layout;
    Fragment fragment = null;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    RelativeLayout relativeLayout;
    TabLayout tabLayout;
    ViewPager viewPager;
    int clickPoint = 0;
    TextView title, body;
    /**
     * titleString, bodyString and contentString are filled from the intent extras in
     * setDataInLayout and sent again as form fields in uploadBitmap; user_id and user_gen_id are
     * taken from the stored user in onCreate.
     */
    String bodyString, titleString, category_id, contentString, user_id, user_gen_id, gen_id;
    User user;
    /**
     * onCreate binds textBgColor and shareText to the same view id, so alignment changes and
     * text-background colors both act on one view.
     */
    LinearLayout textBgColor, shareText;
    CardView shareLayout;
    /**
     * Holds the latest capture from either menu action; each new capture replaces the previous
     * one.
     */
    Bitmap imagePost;
    /**
     * Read in onCreate only, to choose gen_id.
     */
    EditUserProfile profile;
    // Picasso holds its target only weakly; this keeps the wallpaper load of setBgImage alive.
    Target wallpaperTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The first tool, SetTexture, is shown before any tab exists. It matches tab 0, which
        // TabLayout selects as soon as the first tab is added, so the shown tool and the
        // highlighted tab agree from the start.
        frame_layout = findViewById(R.id.frame_layout);
        fragment = new SetTexture();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
        // A stored user must exist here. Its id and gen id are turned into strings once and reused
        // as upload parameters.
        user = MySharedPrefManager.getInstance(this).getUser();
        user_id = String.valueOf(user.getId());
        user_gen_id = String.valueOf(user.getGen_id());
        profile = new EditUserProfile(this);
        // gen_id takes the profile's id and falls back to the username when that id is empty;
        // getId() is expected to be non-null, since isEmpty is called on it.
        if (!profile.getId().isEmpty())
            gen_id = profile.getId();
        else
            gen_id = user.getUsername();

        toolbar.setNavigationIcon(R.drawable.arrow_back);
        textBgColor = findViewById(R.id.shareText);
        title = findViewById(R.id.titleText);
        body = findViewById(R.id.bodyText);
        shareText = findViewById(R.id.shareText);
        // setDataInLayout writes into title and body, so it has to run after both views are found.
        setDataInLayout();
        relativeLayout = findViewById(R.id.relativeLayout);
        // The toolbar's back arrow behaves the same as the system back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tabLayout = findViewById(R.id.tabLayout);
        // Tabs carry icons only. The index of each icon below must match the case numbers in
        // onTabSelected, or a tab would open a different tool from the one its icon shows.
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.addTab(tabLayout.newTab().setText(""));
        tabLayout.getTabAt(0).setIcon(R.drawable.set_texture);
        tabLayout.getTabAt(1).setIcon(R.drawable.gallery_icon);
        tabLayout.getTabAt(2).setIcon(R.drawable.set_wallpaper);
        tabLayout.getTabAt(3).setIcon(R.drawable.text_size);
        tabLayout.getTabAt(4).setIcon(R.drawable.set_color);
        tabLayout.getTabAt(5).setIcon(R.drawable.font_size);
        tabLayout.getTabAt(6).setIcon(R.drawable.set_align);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        new DesignViewPagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());

        // This listener is attached after all seven tabs exist, so the automatic selection of tab
        // 0 does not fire it, and the SetTexture set up above is not replaced a second time.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a new fragment, and replace removes the one already in
                // frame_layout, so a tool's own state is not kept when switching away from it and
                // back.
                Fragment fragment = null;
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new SetTexture();
                        break;
                    case 1:
                        fragment = new SetGallery();
                        break;
                    case 2:
                        fragment = new SetWallpaper();
                        break;
                    case 3:
                        fragment = new SetTextSize();
                        break;
                    case 4:
                        fragment = new SetColor();
                        break;
                    case 5:
                        fragment = new SetFontStyle();
                        break;
                    case 6:
                        fragment = new SetAlign();
                        break;
                }
                // commit only schedules the swap; the new tool appears once the fragment manager
                // runs the transaction on the main thread.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.commit();
            }

            // Unselect and reselect do nothing, so tapping the current tab keeps its fragment as
            // it is.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Takes a packed ARGB color int and paints the outer preview area, replacing any wallpaper or
     * gallery drawable that was shown there.
     */
    public void setLayoutBgColor(int selectColor) {
        relativeLayout.setBackgroundColor(selectColor);
    }

    /**
     * Colors the backdrop of the text block, the same view that setTextAlignment moves.
     */
    public void setTextBgColor(int selectColor) {
        textBgColor.setBackgroundColor(selectColor);
    }

    /**
     * Title and body always share one color.
     */
    public void setTextColor(int selectColor) {
        title.setTextColor(selectColor);
        body.setTextColor(selectColor);
    }

    /**
     * Positions the text block inside relativeLayout, using values 0 to 8. Each branch builds
     * fresh WRAP_CONTENT params, so rules from an earlier choice never carry over. Value 0 centers
     * the block; 4 and 5 pin it to the top-left and top-right corners; 7 and 8 pin it to the
     * bottom-left and bottom-right. Any other value leaves the position unchanged.
     */
    public void setTextAlignment(int value) {
        if (value == 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textBgColor.setLayoutParams(params);
        } else if (value == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textBgColor.setLayoutParams(params);
        } else if (value == 2) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textBgColor.setLayoutParams(params);
        } else if (value == 3) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textBgColor.setLayoutParams(params);
        } else if (value == 4) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            textBgColor.setLayoutParams(params);
        } else if (value == 5) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textBgColor.setLayoutParams(params);
        } else if (value == 6) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textBgColor.setLayoutParams(params);
        } else if (value == 7) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textBgColor.setLayoutParams(params);
        } else if (value == 8) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textBgColor.setLayoutParams(params);
        }
    }

    /**
     * Value 0 to 13 picks a step, and setTextSize(float) works in sp. The title goes from 17 to 30
     * in steps of 1. The body sits 4 below the title for values 0 to 8 and 3 below for 9 to 13:
     * value 3 gives 20 and 16, and value 9 gives 26 and 23. Other values keep the current sizes.
     */
    public void setTextSize(int value) {
        if (value == 0) {
            title.setTextSize(17);
            body.setTextSize(13);
        } else if (value == 1) {
            title.setTextSize(18);
            body.setTextSize(14);
        } else if (value == 2) {
            title.setTextSize(19);
            body.setTextSize(15);
        } else if (value == 3) {
            title.setTextSize(20);
            body.setTextSize(16);
        } else if (value == 4) {
            title.setTextSize(21);
            body.setTextSize(17);
        } else if (value == 5) {
            title.setTextSize(22);
            body.setTextSize(18);
        } else if (value == 6) {
            title.setTextSize(23);
            body.setTextSize(19);
        } else if (value == 7) {
            title.setTextSize(24);
            body.setTextSize(20);
        } else if (value == 8) {
            title.setTextSize(25);
            body.setTextSize(21);
        } else if (value == 9) {
            title.setTextSize(26);
            body.setTextSize(23);
        } else if (value == 10) {
            title.setTextSize(27);
            body.setTextSize(24);
        } else if (value == 11) {
            title.setTextSize(28);
            body.setTextSize(25);
        } else if (value == 12) {
            title.setTextSize(29);
            body.setTextSize(26);
        } else if (value == 13) {
            title.setTextSize(30);
            body.setTextSize(27);
        }
    }

    /**
     * Replaces the preview background with the given drawable, which setFadeOnPic can then dim.
     */
    public void setBgWithGalleryPic(Drawable wallpaper) {
        relativeLayout.setBackground(wallpaper);
    }

    /**
     * Value 0 sets the background drawable's alpha to 190 of 255, about 75 percent opaque, and
     * value 1 restores it to the full 255; other values do nothing. The layout must already have a
     * background, because getBackground is dereferenced without a check.
     */
    public void setFadeOnPic(int value) {
        if (value == 0 || value == 1) {
            if (value == 0)
                relativeLayout.getBackground().setAlpha(190);
            else
                relativeLayout.getBackground().setAlpha(255);
        }
    }

    /**
     * Needs the launching intent to carry extras. Reads title, body and content_type, shows the
     * first two, and keeps all three for the upload.
     */
    public void setDataInLayout() {
        Bundle extraData = getIntent().getExtras();
        titleString = extraData.getString("title");
        bodyString = extraData.getString("body");
        contentString = extraData.getString("content_type");

        Bundle bundle = new Bundle();
        extraData.putString("category", category_id);

        SetTexture setTexture = new SetTexture();
        setTexture.setArguments(bundle);

        title.setText(titleString);
        body.setText(bodyString);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates design_menu, whose content_save and content_share items are handled in
        // onOptionsItemSelected.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.design_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save snapshots the card into imagePost and opens DraftsActivity; share snapshots it and
        // uploads it. Both paths fall through to the superclass, so other items, such as home,
        // keep their default handling.
        if (R.id.content_save == item.getItemId()) {
            imagePost = captureScreen();
            Intent intent = new Intent(this, DraftsActivity.class);
            startActivity(intent);
        } else if (R.id.content_share == item.getItemId()) {
            imagePost = captureScreen();
            uploadBitmap(imagePost);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Renders shareLayout, as it currently looks, into a new ARGB_8888 bitmap the size of the
     * view. At 4 bytes per pixel, a 1080 by 1080 card takes about 4.7 MB. The view must already be
     * laid out, because a zero width or height makes createBitmap throw.
     */
    private Bitmap captureScreen() {
        Bitmap returnedBitmap;
        shareLayout = findViewById(R.id.shareLayout);
        returnedBitmap = Bitmap.createBitmap(shareLayout.getWidth(), shareLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = shareLayout.getBackground();
        // Painting the background first, or plain white when there is none, keeps the bitmap
        // opaque even when the card has no background of its own.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        shareLayout.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Compresses the bitmap at JPEG quality 100 and Base64-encodes the bytes. The DEFAULT flag
     * inserts a line break every 76 characters, and the text is about 4/3 the size of the bytes,
     * so a 300 KB JPEG becomes roughly 400 KB of form data.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Posts one form to POST_DATA. Volley calls getParams while it builds the request body, so the
     * JPEG and Base64 work happens then and not when this method returns. Both listeners are
     * delivered on the main thread, which lets them touch the UI directly.
     */
    public void uploadBitmap(final Bitmap bitmap) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, UrlList.POST_DATA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);

                            // Only a parsed response with "error" false leaves this screen. A
                            // response with "error" true, a missing key or a non-JSON body
                            // (getBoolean throws JSONException) keeps the user here, and so does a
                            // network error, which says so.
                            if (!obj.getBoolean("error")) {

                                Intent intent = new Intent(Design.this, HomeActivity.class);
                                // Clearing the task removes this screen and everything below it,
                                // so going back from HomeActivity does not return to the finished
                                // post; finish() then ends this instance.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Design.this, "Could not share the post", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The field names are the ones the server reads: the two ids from onCreate, the
                // encoded snapshot, and the three strings taken from the intent.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                params.put("user_gen_id", user_gen_id);
                params.put("image", getStringImage(bitmap));
                params.put("title", titleString);
                params.put("body", bodyString);
                params.put("content", contentString);
                return params;
            }
        };

        //adding the request to volley
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Applies a whole saved style in one call. Colors are strings passed to Color.parseColor, such
     * as "#RRGGBB", which throws on anything it cannot parse. textcolor is therefore always
     * parsed, textbgColor only when it is non-empty, and bgColor only when there is no wallpaper.
     */
    public void setBgImage(String fontStyle, String bgColor, String textbgColor, String bgWallPaper, String textcolor) {
        title.setTextColor(Color.parseColor(textcolor));
        body.setTextColor(Color.parseColor(textcolor));

        // Font keys are matched against this method's own list, not the one in setTextStyle; for
        // example, "bad" loads bad_script here, while setTextStyle expects "bad_script". A key
        // with no match keeps the current typeface.
        if (fontStyle.equals("aclonica")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.aclonica);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("aquafine_script")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.aguafina_script);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("aladin")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.aladin);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("alex_brush")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.alex_brush);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("alfa_slab_one")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.alfa_slab_one);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("ellen")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.cutive_mono);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("allura")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.allura);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("almendra_sc")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.almendra_sc);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("amatic")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.amatic_sc_bold);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("andika")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.andika);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("annie")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.annie_use_your_telescope);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("arbutus")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.arbutus);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("arizonia")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.arizonia);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("bad")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.bad_script);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("black_ops_one")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.black_ops_one);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("butcherwan")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.butcherman);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("dancing")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.dancing_script);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("galada")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.galada);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("lobster")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.lobster);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("monoton")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.mystery_quest);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("montserrat")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.montserrat);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("permanent_marker")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.permanent_marker);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("raleway_semibold")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.raleway_semibold);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("roboto")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.roboto);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("rock_salt")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.rock_salt);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("sail")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.sail);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("satisfy")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.satisfy);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("smokum")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.smokum);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("amatic_sc_bold")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.berkshire_swash);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("annie_use_your_telescope")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.annie_use_your_telescope);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (fontStyle.equals("allan")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.allan);
            title.setTypeface(font);
            body.setTypeface(font);
        }
        // An empty textbgColor leaves the text backdrop as it is.
        if (!textbgColor.equals(""))
            shareText.setBackgroundColor(Color.parseColor(textbgColor));
        // An empty wallpaper path means a plain color background. Otherwise the path is appended
        // to BASE_URL and loaded asynchronously, so the old background stays until the bitmap
        // arrives, and stays for good if the load fails.
        if (bgWallPaper.equals("")) {
            relativeLayout.setBackgroundColor(Color.parseColor(bgColor));
        } else {
            String imageURL = UrlList.BASE_URL + bgWallPaper;

            Picasso.with(this).load(imageURL).into(wallpaperTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Wrapping the bitmap with the app's resources lets the drawable take the
                    // screen density into account when it is drawn.
                    BitmapDrawable background = new BitmapDrawable(getApplicationContext().getResources(), bitmap);
                    relativeLayout.setBackground(background);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }
    }

    /**
     * Sets one font on both the title and the body, chosen by tag name. The checks run top to
     * bottom and the first equal key wins; an unknown key changes nothing.
     */
    public void setTextStyle(String tag_name) {
        if (tag_name.equals("aclonica")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.aclonica);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("aguafina_script")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.aguafina_script);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("aladin")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.aladin);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("alex_brush")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.alex_brush);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("alfa_slab_one")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.alfa_slab_one);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("ellen")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.allan);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("allura")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.allura);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("almendra")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.almendra_sc);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("amatic_sc_bold")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.amatic_sc_bold);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("andika")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.andika);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("annie_use_your_telescope")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.annie_use_your_telescope);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("arbutus")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.arbutus);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("arizonia")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.arizonia);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("bad_script")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.bad_script);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("black_ops_one")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.black_ops_one);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("butcherman")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.butcherman);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("dancing")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.dancing_script);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("galada")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.galada);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("lobster")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.lobster);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("monoton")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.mystery_quest);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("montserrat")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.montserrat);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("permanent_marker")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.permanent_marker);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("raleway_semibold")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.raleway_semibold);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("roboto")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.roboto);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("rock_salt")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.rock_salt);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("sail")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.sail);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("satisfy")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.satisfy);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("smokum")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.smokum);
            title.setTypeface(font);
            body.setTypeface(font);
        } else if (tag_name.equals("amatic_sc_bold")) {
            Typeface font = ResourcesCompat.getFont(this, R.font.amatic_sc_bold);
            title.setTypeface(font);
            body.setTypeface(font);
        }
    }
}
