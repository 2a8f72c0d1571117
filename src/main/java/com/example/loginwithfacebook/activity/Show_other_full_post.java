/*
 * Shows one post by another user, filled from intent extras, and lets the viewer like it, open its
 * comments, share or save a watermarked copy of its image, or run a web search on its text.
 * onCreate copies the extras into fields that the later handlers share: post_like and like hold
 * the shown like state and count, post_id goes to the server requests and id goes to the comments
 * screen. Each share choice loads the image through Glide as a bitmap, stamps the logo in the
 * bottom right corner with an addWatermark method, then passes the result to a matching
 * prepareShareIntent method or to SaveImage. A like tap updates the view first and then posts to
 * the server, and a failed request flips the view back.
 */
package com.example.loginwithfacebook.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity holds all the post state in plain fields; every listener and Volley callback reads
 * and writes them on the main thread.
 */
public class Show_other_full_post extends AppCompatActivity {

    Button option_button,share,comment;
    /**
     * Flips between 0 and 1 on every like tap; the like handler does the same view and request
     * work in either state.
     */
    int count = 0;
    Button like_button;
    CircleImageView circleImage;
    TextView user_name, share_text, like_count, comment_count;
    ImageView imageView;
    Toolbar toolbar;
    String image, post_id,userId;
    /**
     * Holds "Liked" or "Unliked" as read from the extras; any other value leaves the like button
     * drawable unset and makes like taps do nothing.
     */
    String id, post_like;
    /**
     * Like count shown in like_count; each tap raises or lowers it by one, and LikePost's error
     * handler moves it back.
     */
    int like;
    String title,content,username;
    /**
     * Signed-in user from MySharedPrefManager; its id is sent by both the like and delete
     * requests.
     */
    private User  user;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_other_full_post);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back);

        // Set up onClickListener for navigation icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Initialize views
        circleImage = findViewById(R.id.circleImage);
        user_name = findViewById(R.id.user_name);
        share_text = findViewById(R.id.share_text);
        imageView = findViewById(R.id.imageView);
        like_count = findViewById(R.id.like_count);
        like_button = findViewById(R.id.like_button);
        comment_count = findViewById(R.id.comment_count);
        comment = findViewById(R.id.comment);
        share = findViewById(R.id.share);
        option_button = findViewById(R.id.option_button);

        // getUser's result is dereferenced at once, so this screen needs a stored user before it
        // opens.
        user = MySharedPrefManager.getInstance(getApplicationContext()).getUser();
        userId = String.valueOf(user.getId());

        // All post data comes from the launching intent; with no extras the views keep their
        // layout defaults and image, post_id and post_like stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            username = bundle.getString("user_name");
            // Both image paths arrive relative and are joined to UrlList.BASE_URL; a missing extra
            // gives BASE_URL followed by the text "null", as Java string concatenation does.
            image = UrlList.BASE_URL + bundle.getString("image");
            String profile_pic = UrlList.BASE_URL +bundle.getString("profile_pic");
            id = bundle.getString("id");
            // getInt returns 0 when the "like" extra is absent or is not an int.
            like = bundle.getInt("like");
            post_like = bundle.getString("post_like");
            like_count.setText(String.valueOf(like));
            // This local String hides the comment button field only inside this block; the click
            // listener set below still uses the button.
            String comment = bundle.getString("comment");
           // post_id and id both hold the "id" extra: post_id is sent by the server requests and
           // id is passed to the comments screen.
           post_id = bundle.getString("id");
            content = bundle.getString("content");
            title = bundle.getString("title");
            // Set values for the views
            user_name.setText(username);
            comment_count.setText(comment);
            share_text.setText(content);
            // Load images using Glide
            Glide.with(this).load(image).into(imageView);
            Glide.with(this).load(profile_pic).into(circleImage);
            // The starting drawable follows the server's like state, so a tap can show the
            // opposite drawable at once.
            if (post_like.equals("Unliked")) {
                like_button.setBackgroundResource(R.drawable.likes);
            } else if (post_like.equals("Liked")) {
                like_button.setBackgroundResource(R.drawable.like2);
            }
        }
        // Set click listeners for buttons
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShareDialog(image);
            }
        });

        option_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckPlagiarism is string for web Search
                String checkPlagiarism = title+content;
                // title and content are joined with no separator, so "Hi" and "there" become the
                // query "Hithere".
                openOptionDialog(checkPlagiarism);
            }
        });
// Like and unlike

        like_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked example: starting Unliked with like 4, a tap shows 5, sets like2, posts,
                // then stores Liked and 5; the next tap shows 4, sets likes and stores Unliked.
                // The count branches differ only in which value count gets next.
                if (count == 0) {
                    if (post_like.equals("Unliked")) {
                        like_count.setText(String.valueOf(like + 1));
                        like_button.setBackgroundResource(R.drawable.like2);
                        // The request is queued before post_like and like change, but its
                        // callbacks run after this handler returns, so an error handler sees the
                        // updated values.
                        LikePost();
                        count = 1;
                        post_like = "Liked";
                        like = like + 1;
                    }
                    else if (post_like.equals("Liked")) {
                        like_count.setText(String.valueOf(like - 1));
                        like_button.setBackgroundResource(R.drawable.likes);
                        LikePost();
                        count = 1;
                        post_like = "Unliked";
                        like = like - 1;
                    }

                } else if (count == 1) {
                    if (post_like.equals("Unliked")) {
                        like_count.setText(String.valueOf(like + 1));
                        like_button.setBackgroundResource(R.drawable.like2);
                        LikePost();
                        count = 0;
                        post_like = "Liked";
                        like = like + 1;
                    }
                    else if (post_like.equals("Liked")) {
                        like_count.setText(String.valueOf(like - 1));
                        like_button.setBackgroundResource(R.drawable.likes);
                        LikePost();
                        count = 0;
                        post_like = "Unliked";
                        like = like - 1;
                    }
                }
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comments screen gets the post id under the key "post_id".
                Intent intent = new Intent(Show_other_full_post.this, Comments.class);
                intent.putExtra("post_id", id);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the share dialog; each of its five rows reloads the image as a bitmap, watermarks it
     * and then shares or saves it. The dialog is not dismissed by any choice, so the user can pick
     * more than one.
     */
    public void openShareDialog(String image) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_share);
        Button facebook = dialog.findViewById(R.id.facebookButton);
        Button instagram = dialog.findViewById(R.id.instagramButton);
        Button whatsapp = dialog.findViewById(R.id.whatsappButton);
        TextView saveImage = dialog.findViewById(R.id.saveImage);
        TextView others = dialog.findViewById(R.id.others);

        dialog.show();
        // The window size is set after show(); the dialog then spans the full screen width and
        // wraps its content height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Glide is bound to the application context, so the load is not tied to this
                // activity's lifecycle; this row's bitmap goes to addWatermarkFb.
                Glide.with(Show_other_full_post.this.getApplicationContext())
                        .asBitmap()
                        .load(image)
                        .into(new CustomTarget<Bitmap>() {
                                  // The decoded bitmap arrives here on the main thread; nothing is
                                  // kept from it, so onLoadCleared has nothing to release.
                                  @Override
                                  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                      addWatermarkFb(getResources(), resource);
                                  }

                                  @Override
                                  public void onLoadCleared(@Nullable Drawable placeholder) {
                                  }
                              }
                        );
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same load as the other rows; this row's bitmap goes to addWatermarkInsta.
                Glide.with(Show_other_full_post.this.getApplicationContext())
                        .asBitmap()
                        .load(image)
                        .into(new CustomTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                      addWatermarkInsta(getResources(), resource);
                                  }

                                  @Override
                                  public void onLoadCleared(@Nullable Drawable placeholder) {
                                  }
                              }
                        );
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same load as the other rows; this row's bitmap goes to addWatermark, which
                // shares through prepareShareIntent.
                Glide.with(Show_other_full_post.this.getApplicationContext())
                        .asBitmap()
                        .load(image)
                        .into(new CustomTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                      addWatermark(getResources(), resource);
                                  }

                                  @Override
                                  public void onLoadCleared(@Nullable Drawable placeholder) {
                                  }
                              }
                        );
            }
        });
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same load as the other rows; the bitmap is watermarked and written to storage
                // instead of shared.
                Glide.with(Show_other_full_post.this.getApplicationContext())
                        .asBitmap()
                        .load(image)
                        .into(new CustomTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                      addWatermarkSave(getResources(), resource);

                                  }

                                  @Override
                                  public void onLoadCleared(@Nullable Drawable placeholder) {
                                  }
                              }
                        );
            }
        });
        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same load as the other rows; addWatermarkOther shares with no target package, so
                // the system chooser lists any app that accepts images.
                Glide.with(Show_other_full_post.this.getApplicationContext())
                        .asBitmap()
                        .load(image)
                        .into(new CustomTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                      addWatermarkOther(getResources(), resource);
                                  }

                                  @Override
                                  public void onLoadCleared(@Nullable Drawable placeholder) {
                                  }
                              }
                        );
            }
        });
    }
// Save method....

    public void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        // Files go into an "lll" folder at the top of external storage; mkdirs returns false when
        // the folder already exists, and the code goes on either way.
        File myDir = new File(Environment.getExternalStorageDirectory(), File.separator + "lll");
        myDir.mkdirs();

        // Names are Image-N.jpg with N from 0 to 9999; the loop redraws N while a file of that
        // name exists, so taking Image-42.jpg just leads to another draw.
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        while (file.exists())
            file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);

            // JPEG at quality 90; the success toast shows only if compress, flush and close all
            // ran without throwing.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            Toast.makeText(getApplicationContext(), "Successfully Saved", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
        // The scan asks the media scanner to index the new file so it can appear in gallery apps;
        // the callback only logs the path and content URI.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Copies source onto a new ARGB_8888 bitmap of the same size, draws the logo in the bottom
     * right corner, then shares the result through prepareShareIntent. Worked example: for a
     * 1000x800 source and a 200x100 logo, scale is 800*0.15/100 = 1.2, the logo maps to 240x120,
     * and it is moved to (760, 680).
     */
    public Bitmap addWatermark(Resources res, Bitmap source) {
        int w, h;

        w = source.getWidth();
        h = source.getHeight();

        // Create the new bitmap
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        Canvas canvas = new Canvas(b);
        // Drawing the source first puts the logo on top of it.
        canvas.drawBitmap(source, 0, 0, paint);

        // Load the watermark
        Bitmap watermark = BitmapFactory.decodeResource(res, R.drawable.new_logo);

        // Scale the watermark to 15% of the source image height
        float scale = (float) (h * 0.15 / watermark.getHeight());

        // Create the matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Determine the post-scaled size of the watermark
        RectF r = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        // mapRect rewrites r in place with the scaled bounds; the matrix only scales at this
        // point, so r keeps its origin at (0, 0) and its width and height are the logo's drawn
        // size.
        matrix.mapRect(r);

        // Move the watermark to the bottom right corner
        matrix.postTranslate(w - r.width(), h - r.height());

        // Draw the watermark
        canvas.drawBitmap(watermark, matrix, paint);

        // Free up the bitmap memory
        watermark.recycle();

        prepareShareIntent(b);
        return b;
    }

    /**
     * Same composition as addWatermark; only the last step differs, sharing through
     * prepareShareIntentInsta.
     */
    public Bitmap addWatermarkInsta(Resources res, Bitmap source) {
        int w, h;

        w = source.getWidth();
        h = source.getHeight();

        // Create the new bitmap
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(source, 0, 0, paint);

        // Load the watermark
        Bitmap watermark = BitmapFactory.decodeResource(res, R.drawable.new_logo);

        // Scale the watermark to 15% of the source image height
        float scale = (float) (h * 0.15 / watermark.getHeight());

        // Create the matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Determine the post-scaled size of the watermark
        RectF r = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        matrix.mapRect(r);

        // Move the watermark to the bottom right corner
        matrix.postTranslate(w - r.width(), h - r.height());

        // Draw the watermark
        canvas.drawBitmap(watermark, matrix, paint);

        // Free up the bitmap memory
        watermark.recycle();

        prepareShareIntentInsta(b);
        return b;
    }

    /**
     * Same composition as addWatermark; only the last step differs, sharing through
     * prepareShareIntentfb.
     */
    public Bitmap addWatermarkFb(Resources res, Bitmap source) {
        int w, h;

        w = source.getWidth();
        h = source.getHeight();

        // Create the new bitmap
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(source, 0, 0, paint);

        // Load the watermark
        Bitmap watermark = BitmapFactory.decodeResource(res, R.drawable.new_logo);

        // Scale the watermark to 15% of the source image height
        float scale = (float) (h * 0.15 / watermark.getHeight());

        // Create the matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Determine the post-scaled size of the watermark
        RectF r = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        matrix.mapRect(r);

        // Move the watermark to the bottom right corner
        matrix.postTranslate(w - r.width(), h - r.height());

        // Draw the watermark
        canvas.drawBitmap(watermark, matrix, paint);

        // Free up the bitmap memory
        watermark.recycle();

        prepareShareIntentfb(b);
        return b;
    }

    /**
     * Same composition as addWatermark; only the last step differs, sharing through
     * prepareShareIntentOther with no target package.
     */
    public Bitmap addWatermarkOther(Resources res, Bitmap source) {
        int w, h;

        w = source.getWidth();
        h = source.getHeight();

        // Create the new bitmap
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(source, 0, 0, paint);

        // Load the watermark
        Bitmap watermark = BitmapFactory.decodeResource(res, R.drawable.new_logo);

        // Scale the watermark to 15% of the source image height
        float scale = (float) (h * 0.15 / watermark.getHeight());

        // Create the matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Determine the post-scaled size of the watermark
        RectF r = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        matrix.mapRect(r);

        // Move the watermark to the bottom right corner
        matrix.postTranslate(w - r.width(), h - r.height());

        // Draw the watermark
        canvas.drawBitmap(watermark, matrix, paint);

        // Free up the bitmap memory
        watermark.recycle();

        prepareShareIntentOther(b);
        return b;
    }

    /**
     * Same composition as addWatermark, but the watermarked bitmap is written to storage by
     * SaveImage instead of being shared.
     */
    public Bitmap addWatermarkSave(Resources res, Bitmap source) {
        int w, h;
        w = source.getWidth();
        h = source.getHeight();
        // Create the new bitmap
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(source, 0, 0, paint);
        // Load the watermark
        Bitmap watermark = BitmapFactory.decodeResource(res, R.drawable.new_logo);
        // Scale the watermark to 15% of the source image height
        float scale = (float) (h * 0.15 / watermark.getHeight());
        // Create the matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Determine the post-scaled size of the watermark
        RectF r = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        matrix.mapRect(r);
        // Move the watermark to the bottom right corner
        matrix.postTranslate(w - r.width(), h - r.height());
        // Draw the watermark
        canvas.drawBitmap(watermark, matrix, paint);
        // Free up the bitmap memory
        watermark.recycle();
        SaveImage(b);
        return b;
    }

    /**
     * Writes the bitmap to a file through getLocalBitmapUri and sends it with a fixed
     * recommendation text in an ACTION_SEND intent that setPackage limits to one app.
     * createChooser wraps it in a chooser titled "Share Opportunity".
     */
    public void  prepareShareIntent(Bitmap shareImage){
        String applicationUrl = "https://play.google.com/store/apps/details?id=" + "com.ansinzlabs.littleletterslinked";
        Uri bmpUri = getLocalBitmapUri(shareImage);
        Intent whatsappIntent = new Intent();
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Little Letters Linked");
        // The second put replaces the first: it reads back the first text and appends to it, so
        // the final text is the app title, a newline, the recommendation line, a blank line,
        // applicationUrl and two newlines.
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, whatsappIntent.getStringExtra(Intent.EXTRA_TEXT) + "\nLet me recommend you this application\n\n" + applicationUrl + "\n\n");
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        whatsappIntent.setType("image/*");
        // This flag lets the receiving app read the FileProvider content URI, which it could not
        // open with its own permissions.
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(whatsappIntent, "Share Opportunity"));
    }
    /**
     * Same as prepareShareIntent, with the intent limited to a different target package.
     */
    public void  prepareShareIntentfb(Bitmap shareImage){
        String applicationUrl = "https://play.google.com/store/apps/details?id=" + "com.ansinzlabs.littleletterslinked";
        Uri bmpUri = getLocalBitmapUri(shareImage);
        Intent shareIntent = new Intent();
        shareIntent.setPackage("com.facebook.katana");
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Little Letters Linked");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntent.getStringExtra(Intent.EXTRA_TEXT) + "\nLet me recommend you this application\n\n" + applicationUrl + "\n\n");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Opportunity"));
    }
    /**
     * Same as prepareShareIntent, with the intent limited to a different target package.
     */
    public void  prepareShareIntentInsta(Bitmap shareImage){
        String applicationUrl = "https://play.google.com/store/apps/details?id=" + "com.ansinzlabs.littleletterslinked";
        Uri bmpUri = getLocalBitmapUri(shareImage);
        Intent shareIntent = new Intent();
        shareIntent.setPackage("com.instagram.android");
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Little Letters Linked");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntent.getStringExtra(Intent.EXTRA_TEXT) + "\nLet me recommend you this application\n\n" + applicationUrl + "\n\n");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Opportunity"));
    }
    public void  prepareShareIntentOther(Bitmap shareImage){
        String applicationUrl = "https://play.google.com/store/apps/details?id=" + "com.ansinzlabs.littleletterslinked";
        Uri bmpUri = getLocalBitmapUri(shareImage);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Little Letters Linked");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntent.getStringExtra(Intent.EXTRA_TEXT) + "\nLet me recommend you this application\n\n" + applicationUrl + "\n\n");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Opportunity"));
    }
    // Writes the bitmap to a PNG file and returns a shareable content URI for it
    private Uri getLocalBitmapUri(Bitmap bitmap) {
        // Each call writes a new file in the app's own external pictures folder; the millisecond
        // timestamp keeps the names apart from earlier calls.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
        Uri uri = null;
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // FileProvider turns the file path into a content URI under this authority; the
            // authority must match a provider declared for the app, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(this, "com.ansinzlabs.littleletterslinked.provider", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the file could not be opened for writing.
        return uri;
    }

    /**
     * Shows the options dialog; the search row starts ACTION_WEB_SEARCH with the joined title and
     * content as its query.
     */
    public void openOptionDialog(String searchQuery) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_option);
        TextView checkPlagiarism = dialog.findViewById(R.id.checkPlagiarism);
        TextView report = dialog.findViewById(R.id.report);
        TextView rePost = dialog.findViewById(R.id.rePost);
        // The report row is hidden before show(), so its listener below, which leads to
        // deleteDialogBox, cannot be reached by a tap.
        report.setVisibility(View.GONE);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        checkPlagiarism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_WEB_SEARCH goes to whichever app handles web searches; startActivity
                // throws ActivityNotFoundException when none is installed.
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra(SearchManager.QUERY, searchQuery);
                startActivity(intent);
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteDialogBox();

            }
        });
        rePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
// LIke Method...

    public void LikePost() {
        // Posts user_id, user_gen_id and post_id to LIKE_URL; the same request is sent for a like
        // and an unlike, with no parameter saying which way the tap went.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, UrlList.LIKE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply is only parsed: the error flag is read but the view stays
                            // as the tap set it, and a parse failure is only logged.
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The server kept nothing: the tap's toggle is taken back
                post_like = post_like.equals("Liked") ? "Unliked" : "Liked";
                // Worked example: after a tap to Liked with like 5, a failure flips post_like back
                // to Unliked and like to 4, then redraws the count and the likes drawable.
                like = post_like.equals("Liked") ? like + 1 : like - 1;
                like_count.setText(String.valueOf(like));
                like_button.setBackgroundResource(post_like.equals("Liked") ? R.drawable.like2 : R.drawable.likes);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the request body, so user, username and
                // post_id are read at send time.
                params.put("user_id", String.valueOf(user.getId()));
                params.put("user_gen_id", username);
                params.put("post_id", post_id);

                return params;
            }
        };

        // The request goes on the app-wide queue from VolleySingleton.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    @SuppressLint("MissingInflatedId")
    public void deleteDialogBox() {
        // Inflates the confirm layout with no parent and sets it as the AlertDialog's view; yes
        // sends the delete request and no only dismisses the dialog.
        View dialog = LayoutInflater.from(this).inflate(R.layout.delete_dialog_box, null);
        AlertDialog alert = new AlertDialog.Builder(this).create();

        alert.setView(dialog);
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open while the request runs; on success the activity finishes
                // and ProfileActivity opens.
                userPostDelete();
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert.show();


    }
    public void userPostDelete() {

        // Posts user_id and post_id to POST_DELETE; only a "status" value equal to "true" opens
        // ProfileActivity and finishes this screen.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, UrlList.POST_DELETE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply with no "status" key throws JSONException, which is only
                            // logged, and the screen stays open.
                            if (jsonObject.getString("status").equals("true")) {
                                Intent intent = new Intent(Show_other_full_post.this, ProfileActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", String.valueOf(user.getId()));
                params.put("post_id", post_id);

                return params;

            }
        };
        // This request uses a new queue from Volley.newRequestQueue rather than the
        // VolleySingleton queue used by LikePost.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
