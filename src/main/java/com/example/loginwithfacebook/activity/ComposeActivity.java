/*
 * Runs the compose screen, where a user writes a post's title, body and caption, picks a language
 * and categories, tags other users, and then saves a draft to the server or continues to Design.
 * Category taps build a comma-joined id string in cat_Id. That string is stored in shared
 * preferences just before Design opens, and title, body and caption go to Design as extras. Each
 * caption edit posts the caption to a user lookup, and the results fill a list shared with
 * TaggedAdapter. Picking a user writes an @mention back into the caption and records that user's
 * id, while the authorship checkbox adds or removes a © line in the body.
 */
package com.example.loginwithfacebook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.TaggedAdapter;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.clicklistener.RecyclerViewClickInterface;
import com.example.loginwithfacebook.model.CatIdModel;
import com.example.loginwithfacebook.model.EditUserProfile;
import com.example.loginwithfacebook.model.MyListData;
import com.example.loginwithfacebook.model.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click target for the category TextViews and is handed to TaggedAdapter for row
 * taps; of the row callbacks, only onProfileImageClick acts.
 */
public class ComposeActivity extends AppCompatActivity implements View.OnClickListener,RecyclerViewClickInterface {

    Toolbar toolbar;
    Spinner selectLanguage;
    /**
     * Index of the chosen language in selectLng; compose treats 0 as no choice and asks for a
     * language.
     */
    int position;
    EditText title, body,content_caption;
    String titleString, bodyString, contentString,unknown,addto;
    CheckBox checkContent;
    User user;
    /**
     * data is the body without the © line and strdata the body with it, both rebuilt on every
     * checkbox change; originalContent is the name written after ©.
     */
    String originalContent,data="",strdata="";
    TextView nature,love,travel,life,inspiration,friendship,diary,poetry,thoughts,tv_unknown;
    String[] selectLng;
    /**
     * Per-category toggle flags, 0 when off and 1 when on, which onClick reads to decide between
     * adding and removing that category.
     */
    int natureInt = 0,loveInt=0,travelInt=0,lifeInt=0,inspirationInt=0,friendshipInt=0,poetryInt=0,thoughtsInt=0,diaryInt=0;
    EditUserProfile profile;

    String  user_gen_id,user_id;
    /**
     * Ids of users picked from the lookup list, in pick order; picking the same user again adds
     * the id again.
     */
    ArrayList<String> tag_id;
    MyListData data1;
    TaggedAdapter followerAdapter;
    ArrayList<MyListData> myListData;
    RecyclerView search_result;
    String draftTitle,draftBody,draftContant;
    String userId="",userGenId="";
    /**
     * taguser stays null until a user is picked, and the checkbox handler reads it to decide how
     * the caption is rewritten.
     */
    String tag_user_id,taguser;
    LinearLayout ll_buttons;
    /**
     * cat_Id starts empty, so the first selection yields a string with one leading comma, which
     * compose strips.
     */
    String tagg_user_id,cat_Id = "";
    int category_id;
    /**
     * Opens the matching screen for each bottom tab and returns true for every item, so the tapped
     * one shows as selected; the compose tab starts nothing because this screen is already open.
     */
    BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if(R.id.navigation_home == item.getItemId()){
                Intent intent = new Intent(ComposeActivity.this, HomeActivity.class);
                startActivity(intent);
            }
            else  if(R.id.navigation_profile == item.getItemId()){
                Intent intent = new Intent(ComposeActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
            else  if(R.id.navigation_notification == item.getItemId()){
                Intent intent = new Intent(ComposeActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
            else  if(R.id.navigation_timeline == item.getItemId()){
                Intent intent = new Intent(ComposeActivity.this, TimeLineActivity.class);
                startActivity(intent);
            }
            else  if(R.id.navigation_compose == item.getItemId()){
            }
            return true;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        user = MySharedPrefManager.getInstance(getApplicationContext()).getUser();
        profile = new EditUserProfile(getApplicationContext());
        // Read once from OtherProfileActivity's static fields at creation.
        userId = OtherProfileActivity.other_user_id;
        userGenId = OtherProfileActivity.other_user_gen_id;
        user_id = String.valueOf(user.getId());

        myListData = new ArrayList<>();
        followerAdapter = new TaggedAdapter(this, myListData, ComposeActivity.this);
        tag_id =  new ArrayList<>();

        // The profile id wins when it is non-empty; otherwise the stored username becomes
        // user_gen_id, which is sent with drafts.
        if (!profile.getId().isEmpty()) {
            user_gen_id = profile.getId();
        }
        else{
            user_gen_id = user.getUsername();

        }

        // Extras come from the starting intent, including the one the caption watcher relaunches
        // with; only title and body are put back into the fields below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            draftTitle = extras.getString("title");
            draftBody = extras.getString("body");
            draftContant =extras.getString("contant");
        }

        //Bottom Navigation
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The listener is attached first, so this selection passes through its empty compose
        // branch and opens nothing.
        navView.setSelectedItemId(R.id.navigation_compose);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //get references
        nature = findViewById(R.id.nature);
        love = findViewById(R.id.love);
        travel = findViewById(R.id.travel);
        life = findViewById(R.id.life);
        inspiration = findViewById(R.id.inspiration);
        friendship = findViewById(R.id.friendship);
        poetry = findViewById(R.id.poetry);
        thoughts = findViewById(R.id.thought);
        tv_unknown = findViewById(R.id.tv_unknown);
        diary = findViewById(R.id.diary);
        search_result = findViewById(R.id.search_result);
        ll_buttons = findViewById(R.id.ll_buttons);

        setSupportActionBar(toolbar);
        selectLanguage = findViewById(R.id.selectLanguage);
        title = findViewById(R.id.title);
        body = findViewById(R.id.body);
        content_caption = findViewById(R.id.hash_tagCaption);
        checkContent = findViewById(R.id.checkContent);

        // With no extras these values are null, and setText then shows an empty field.
        title.setText(draftTitle);
        body.setText(draftBody);

        selectLng = getResources().getStringArray(R.array.language_preference);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ComposeActivity.this, android.R.layout.simple_list_item_1, selectLng);

        selectLanguage.setAdapter(adapter);

        // Each caption edit starts a new user lookup; responses can arrive out of order, and
        // whichever arrives last decides the list.
        content_caption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty caption, even a single space, is sent as the lookup name.
                if (charSequence.length() > 0) {
                    showAllFollowingUser();
                } else if (charSequence.length() < 1) {
                    // An empty caption drops all tags and relaunches this screen with the same
                    // intent, carrying the typed title and body. finish() does not return
                    // early, so the lines after it still run on the closing instance.
                    tag_id.clear();
                    Intent intent1 = getIntent().putExtra("title", title.getText().toString()).putExtra("body", body.getText().toString());
                    finish();
                    startActivity(intent1);
                    ll_buttons.setVisibility(View.VISIBLE);
                    search_result.setVisibility(View.GONE);
                    myListData.clear();
                    followerAdapter.notifyDataSetChanged();
                    showAllFollowingUser();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        selectLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the index is kept, and compose checks it against 0.
                position = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //for shared pref and sending original content
        user = MySharedPrefManager.getInstance(ComposeActivity.this).getUser();
        profile = new EditUserProfile(ComposeActivity.this);
        // Same rule as user_gen_id, the profile id if non-empty and otherwise the username; this
        // becomes the name after ©.
        if (!profile.getId().isEmpty()) {
            originalContent = profile.getId();
        } else {
            originalContent = user.getUsername();
        }
        checkContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The caption is read first because setting it below re-runs the caption watcher.
                String captionText = content_caption.getText().toString();
                if (b) {
                    data = body.getText().toString();
                } else {
                    data = body.getText().toString().replace("\n" + "©" + originalContent, "");
                }
                // Unchecking takes the authorship line out of the body as it stands, so edits made
                // while checked stay. For example body "Hello" and originalContent "u42" give
                // "Hello\n©u42".
                strdata = data + "\n" + "©" + originalContent;
                // Both taguser branches write the same body and differ only in that an untagged
                // caption gets two leading spaces when checked. Each setText on the caption here
                // re-runs the watcher, so a non-empty caption starts a lookup and an empty one
                // relaunches the screen.
                if (checkContent.isChecked()) {
                    if (taguser == null){
                        body.setText(strdata);
                        content_caption.setText("  "+captionText);
                        tv_unknown.setVisibility(View.GONE);
                    }
                    else{
                        content_caption.setText(captionText);
                        body.setText(strdata);
                        tv_unknown.setVisibility(View.GONE);
                    }
                } else if (!checkContent.isChecked()) {

                    if (taguser == null) {
                        body.setText(data);
                        content_caption.setText(captionText);
                        tv_unknown.setVisibility(View.VISIBLE);
                        tv_unknown.setText("By unknown writer");
                    }
                    else{
                        body.setText(data);
                        content_caption.setText(captionText);
                        tv_unknown.setVisibility(View.VISIBLE);
                        tv_unknown.setText("By unknown writer");
                    }
                }
            }
        });
    }

    /**
     * Trims the body and leaves the trimmed text in bodyString; a whitespace-only body fails and
     * shows the error on the body field.
     */
    public boolean isValid() {
        bodyString = body.getText().toString().trim();

        if (TextUtils.isEmpty(bodyString)) {
            body.setError("Empty posts not allowed");
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.compose_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (R.id.save_draft == item.getItemId()) {
            uploadDraft();
        } else if (android.R.id.home == item.getItemId()) {
            onBackPressed();
        } else if (R.id.compose == item.getItemId()) {
            titleString = title.getText().toString();
            bodyString = body.getText().toString();
            contentString = content_caption.getText().toString();
            unknown = tv_unknown.getText().toString();
            // Joins the caption with whatever tv_unknown holds, even while hidden, separated by a
            // newline.
            addto = contentString + "\n" + unknown;
            // isValid replaces bodyString with its trimmed form, so Design receives the body
            // without outer whitespace; for example "  hi\n" becomes "hi".
            if (isValid()) {
                    if (position > 0) {
                        // cat_Id holds ",N" for each selected category; the leading comma is dropped.
                        CatIdModel catIdModel = new CatIdModel(cat_Id.replaceFirst(",", ""));

                        // The category string is stored before Design opens; it is empty until a
                        // category is tapped.
                        MySharedPrefManager.getInstance(ComposeActivity.this).catId(catIdModel);
                        Intent intent = new Intent(ComposeActivity.this, Design.class);
                        intent.putExtra("title", titleString);
                        intent.putExtra("body", bodyString);
                        intent.putExtra("content_type", addto);
                        startActivity(intent);
                    } else {
                        // While index 0 is still selected, the spinner's shown row is turned red
                        // and rewritten to prompt for a language, and nothing opens. The row comes
                        // from simple_list_item_1, a TextView, which is why the cast holds.
                        TextView errorText = (TextView) selectLanguage.getSelectedView();
                        errorText.setError("");
                        errorText.setTextColor(Color.RED);
                        //just to highlight that this is an error
                        errorText.setText("Select language");
                    }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Selecting a category appends ",N" to cat_Id and deselecting it removes that ",N". For
        // example travel, nature, love gives ",3,1,2", and deselecting love leaves ",3,1".
        // category_id holds only the last toggled id, and 0 after any deselect.
        if(view == nature){
            // Ids run 1 to 9 in the order nature, love, travel, life, inspiration, friendship,
            // poetry, thoughts, diary; all are single digits, so replace(",N") cannot cut into
            // another id.
            if(natureInt==0){
                nature.setBackgroundResource(R.drawable.custom_text2);
                natureInt=1;
                category_id = 1;
                cat_Id = cat_Id + "," + "1";
            }
            else {
                nature.setBackgroundResource(R.drawable.custom_text);
                natureInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",1", "");
            }
        }
        else if(view == love){
            if(loveInt==0){
                love.setBackgroundResource(R.drawable.custom_text2);
                loveInt=1;
                category_id = 2;
                cat_Id = cat_Id + "," + "2";
            }
            else {
                love.setBackgroundResource(R.drawable.custom_text);
                loveInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",2", "");
            }
        }
        else if(view == travel){
            if(travelInt==0){
                travel.setBackgroundResource(R.drawable.custom_text2);
                travelInt=1;
                category_id = 3;
                cat_Id = cat_Id + "," + "3";
            }
            else {
                travel.setBackgroundResource(R.drawable.custom_text);
                travelInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",3", "");
            }
        }
        else if(view == life){
            if(lifeInt==0){
                life.setBackgroundResource(R.drawable.custom_text2);
                lifeInt=1;
                category_id = 4;
                cat_Id = cat_Id + "," + "4";

            }
            else {
                life.setBackgroundResource(R.drawable.custom_text);
                lifeInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",4", "");
            }
        }
        else if(view == inspiration){
            if(inspirationInt==0){
                inspiration.setBackgroundResource(R.drawable.custom_text2);
                inspirationInt = 1;
                category_id = 5;
                cat_Id = cat_Id + "," + "5";
            }
            else {
                inspiration.setBackgroundResource(R.drawable.custom_text);
                inspirationInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",5", "");
            }
        }
        else if(view == friendship){
            if(friendshipInt==0){
                friendship.setBackgroundResource(R.drawable.custom_text2);
                friendshipInt = 1;
                category_id = 6;
                cat_Id = cat_Id + "," + "6";
            }
            else {
                friendship.setBackgroundResource(R.drawable.custom_text);
                friendshipInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",6", "");
            }
        }
        else if(view == poetry){
            if(poetryInt==0){
                poetry.setBackgroundResource(R.drawable.custom_text2);
                poetryInt = 1;
                category_id = 7;
                cat_Id = cat_Id + "," + "7";
            }
            else {
                poetry.setBackgroundResource(R.drawable.custom_text);
                poetryInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",7", "");

            }
            // Only the poetry branch shows a toast, and it does so on both select and deselect.
            Toast.makeText(this, "poetry", Toast.LENGTH_LONG).show();
        }
        else if(view == thoughts){
            if(thoughtsInt==0){
                thoughts.setBackgroundResource(R.drawable.custom_text2);
                thoughtsInt = 1;
                category_id = 8;
                cat_Id = cat_Id + "," + "8";
            }
            else {
                thoughts.setBackgroundResource(R.drawable.custom_text);
                thoughtsInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",8", "");
            }
        }
        else if(view == diary){
            if(diaryInt==0){
                diary.setBackgroundResource(R.drawable.custom_text2);
                diaryInt = 1;
                category_id = 9;
                cat_Id = cat_Id + "," + "9";
            }
            else {
                diary.setBackgroundResource(R.drawable.custom_text);
                diaryInt=0;
                category_id = 0;
                cat_Id = cat_Id.replace(",9", "");
            }
        }

    }

    /**
     * On "error": false the task is cleared and drafts open; if "error" is true nothing is shown,
     * and if the request fails a message says so.
     */
    public void uploadDraft() {
        // The texts go into fields that getParams reads when Volley builds the request body, so
        // they hold whatever was last assigned at that moment.
        titleString = title.getText().toString();
        bodyString = body.getText().toString();
        contentString = content_caption.getText().toString();

        StringRequest request = new StringRequest(Request.Method.POST, UrlList.POST_DRAFT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws when "error" is missing or not a boolean; the
                            // catch only prints the trace, so the user sees nothing.
                            boolean errorObj = jsonObject.getBoolean("error");
                            if (!errorObj) {
                                Intent intent = new Intent(ComposeActivity.this, DraftsActivity.class);
                                // These flags clear the back stack, so going back from drafts does
                                // not return to this screen or those under it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                        Toast.makeText(ComposeActivity.this, "Could not save the draft", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // user_gen_id follows the profile-id-or-username rule from onCreate.
                params.put("user_id", user_id);
                params.put("user_gen_id", user_gen_id);
                params.put("title", titleString);
                params.put("body", bodyString);
                params.put("content", contentString);
                return params;
            }
        };

        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }
    private void showAllFollowingUser(){

        // The caption is captured now, so the request and the later empty check both use the text
        // at call time, not at response time.
        final String name = content_caption.getText().toString();
        StringRequest request = new StringRequest(Request.Method.POST, UrlList.TAGGED_USER_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The shared list is emptied before parsing, but the adapter is told only when
                    // status is "true" and the name is non-empty.
                    myListData.clear();
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // "Failed" shows the category buttons and hides the results, "success" does
                    // the reverse, and any other message leaves both as they are.
                    if (message.equals("Failed")) {
                        myListData.clear();
                        ll_buttons.setVisibility(View.VISIBLE);
                        search_result.setVisibility(View.GONE);
                    } else if (message.equals("success")) {
                        search_result.setVisibility(View.VISIBLE);
                        ll_buttons.setVisibility(View.GONE);
                    }
                    // status is compared as the string "true"; getString also turns a JSON boolean
                    // into that text.
                    if (status.equals("true")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject extObject = array.getJSONObject(i);
                            data1 = new MyListData();
                            data1.setUser_name(extObject.getString("username"));
                            data1.setFollow_user_image(extObject.getString("profile_image"));
                            data1.setUser_id(extObject.getString("id"));
                            data1.setGen_id(extObject.getString("gen_id"));
                            myListData.add(data1);

                        }
                        if (name.equals("")) {
                            search_result.setVisibility(View.GONE);
                        } else {
                            // Each successful response sets a new layout manager and the same
                            // adapter again.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                            search_result.setLayoutManager(layoutManager);
                            search_result.setAdapter(followerAdapter);
                            followerAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network failures are ignored, which leaves the previous list and visibility in
            // place.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The whole caption is sent as the name, including earlier words and mentions.
                params.put("username", name);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(request);

    }

    @Override
    public void onProfileImageClick(int position) {
        search_result.setVisibility(View.GONE);
        // position indexes myListData as last filled by a lookup response.
        taguser = myListData.get(position).getGen_id();
        tag_user_id = myListData.get(position).getUser_id();
        ll_buttons.setVisibility(View.VISIBLE);
        tag_id.add(tag_user_id);
        // String.valueOf on the list gives "[5, 8]", and stripping the brackets leaves "5, 8".
        tagg_user_id = String.valueOf(tag_id).replaceAll("\\[", "").replaceAll("\\]", "");
        String text = content_caption.getText().toString();

        // Only the last word is replaced: "hi jo" becomes "hi @u9" when taguser is "u9", and "jo"
        // alone becomes "@u9". When the only space is at index 0, as in " jo", neither branch runs
        // and the caption stays as it is.
        int lastIndex = text.lastIndexOf(" ");

        if (lastIndex < 0) {
            content_caption.setText("@" + taguser);
            // Setting the text re-runs the caption watcher, which starts another lookup with the
            // new caption.
            content_caption.setSelection(content_caption.getText().length());
        } else if (lastIndex > 0) {
            text = text.substring(0, lastIndex);
            content_caption.setText(text + " @" + taguser);
            content_caption.setSelection(content_caption.getText().length());

        }



    }

    /**
     * Left empty, so button and name taps in the list do nothing here.
     */
    @Override
    public void onButtonClick(int position) {

    }

    @Override
    public void onUserNameClick(int position) {

    }

}
