/*
 * Inflates a single list, wires a fresh TimeLinePosts to a MyRecyclerAdapter over its list, and
 * starts loading. Each call to onCreateView makes a new TimeLinePosts and fetches again.
 */
package com.example.loginwithfacebook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.MyRecyclerAdapter;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.clicklistener.TimeLinePosts;

/** The newest posts of all writers; PopularFragment shows the most liked the same way. */
public class DiscoverFragment extends Fragment {

    /**
     * Package-private hook. PopularFragment overrides it to change only the endpoint.
     */
    String url() {
        return UrlList.DISCOVER_POSTS;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        TimeLinePosts timeLinePosts = new TimeLinePosts(getActivity());
        // The adapter gets the same list that load refills, and TimeLinePosts as its tap handler.
        MyRecyclerAdapter adapter = new MyRecyclerAdapter(getActivity(), timeLinePosts.myTimeLineData, timeLinePosts);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Called after setAdapter, so the notifyDataSetChanged in the reply reaches the adapter
        // already attached.
        timeLinePosts.load(url(), adapter);
        return view;
    }
}
