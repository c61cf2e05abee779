/*
 * Lists the titles in StatusData.primaryPosts and opens acttiktok at a tapped post with the
 * primary origin and the row position. The first page is requested only while that list is empty,
 * so a recreated view reuses the posts already loaded. showPosts rebuilds the adapter when the
 * page arrives and again on each resume.
 */
package com.belvilix.allvideostatus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.status.video.callbacks.PostsRequest;
import app.status.video.callbacks.PostsResponseListener;
import app.status.video.data.StatusData;
import app.status.video.model.Post;

import com.belvilix.allvideostatus.activity.acttiktok;
import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.pencilsketch.sketchs.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's page: the status posts (the first page is fetched once); a tap opens acttiktok
 * at that post.
 */
public class HomeFragment extends Fragment {
    public ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        list = view.findViewById(R.id.home_list);
        list.setOnItemClickListener((parent, item, position, id) -> startActivity(new Intent(getActivity(), acttiktok.class)
                .putExtra("ori", StatusData.primaryOrigin).putExtra("position", position)));
        // Without this guard, every new view would fetch the page again and append duplicate
        // posts.
        if (StatusData.primaryPosts.isEmpty()) {
            // No error listener is given. If the request fails, the list stays empty, and the next
            // onCreateView that still finds it empty asks again.
            ApplicationClass.getInstance().addToRequestQueue(new PostsRequest(getContext(), 1,
                    "http://status-api.example/statusandrewardsapp/api/get_posts_chingari/?page=" + StatusData.currentPage, response -> {
                PostsResponseListener.addPosts(response, StatusData.primaryOrigin);
                showPosts();
            }, null));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showPosts();
    }

    public void showPosts() {
        List<String> titles = new ArrayList<>();
        // Row i shows primaryPosts.get(i), so the position a tap passes on is that post's index.
        for (Post post : StatusData.primaryPosts) titles.add(post.title);
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, titles));
    }
}
