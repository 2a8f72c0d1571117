package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.activity.HomeActivity;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void opensWithDiscoverPostsNewestFirst() {
        HomeActivity home = open(HomeActivity.class);
        RecyclerView discover = home.findViewById(R.id.recyclerView);
        assertEquals("dara", ((TextView) row(discover, 0, R.id.user_name)).getText().toString());
        assertEquals(4, discover.getAdapter().getItemCount());
    }
}
