/*
 * Shows a list of comments, each with the commenter's id, avatar and text, and turns every
 * @mention in the text into a blue link that opens that user's profile. onBindViewHolder does all
 * the per-row work: it loads the avatar with Glide from the base URL plus the stored path, scans
 * the comment with a regex, attaches one clickable span per match, and turns on link movement so
 * the spans get taps. The activity passed in serves both as the Glide context and as the starter
 * of the profile screen.
 */
package com.example.loginwithfacebook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.activity.OtherProfileActivity;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.model.MyCommentData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.MyCommentViewHolder> {
    List<MyCommentData> myCommentData;
    Activity activity;
    public MyCommentAdapter(Activity activity,List<MyCommentData> myCommentData){
        this.activity = activity;
        this.myCommentData = myCommentData;
    }

    @NonNull
    @Override
    public MyCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_comments,parent,false);
        return new MyCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCommentViewHolder holder, int position) {
        holder.user_name.setText(myCommentData.get(position).getGen_id());
        String getUserProfileImage = UrlList.BASE_URL + myCommentData.get(position).getProfile_image();
        Glide.with(activity).load(getUserProfileImage).into(holder.imageView);
        String comment = myCommentData.get(position).getComment();

        SpannableString spannableString = new SpannableString(comment);

        // Each @mention becomes a link to that user's profile
        Pattern pattern = Pattern.compile("@\\s*(\\w+)");
        // The pattern allows whitespace between @ and the name. In "thanks @ ann and @bob" the
        // matches are "@ ann" with group "ann" and "@bob" with group "bob", and each span covers
        // the whole match, including the @ and any spaces.
        Matcher matcher = pattern.matcher(comment);

        while (matcher.find()) {
            // The id is copied into a final local so that each span's click handler keeps its own
            // match while the matcher moves on to the next find().
            final String genId = matcher.group(1);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(activity, OtherProfileActivity.class);
                    intent.putExtra("user_detail_by_gen_id",  genId);
                    // The profile screen gets the matched id under "user_detail_by_gen_id" and the
                    // fixed value "unfollow" under "follow", whatever the current follow state is.
                    intent.putExtra("follow", "unfollow");
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.BLUE);
                }
            };

            int start = matcher.start();
            int end = matcher.end();
            // The spannable is built new on each bind, so a recycled row carries no spans from an
            // earlier comment.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.commentText.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan
        // objects, so mentions would show in blue but not respond to taps.
        holder.commentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        return myCommentData.size();
    }
    class MyCommentViewHolder extends RecyclerView.ViewHolder{
        CircleImageView imageView;
        TextView user_name,commentText;
        MyCommentViewHolder(View v){
            super(v);
            imageView = (CircleImageView)v.findViewById(R.id.profile_image);
            user_name = (TextView)v.findViewById(R.id.user_name);
            commentText=(TextView)v.findViewById(R.id.comment_text);
        }
    }
}
