package com.example.loginwithfacebook.activity;

import android.os.Bundle;
import android.view.View;

/** The signed-in writer's own post: the full post screen, whose options lead to deleting it. */
public class Show_Full_Post extends Show_other_full_post {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        option_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialogBox();
            }
        });
    }
}
