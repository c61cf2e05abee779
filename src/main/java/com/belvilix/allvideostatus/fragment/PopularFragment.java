/*
 * Shows the titles of FeedLists.firstVideos and opens poptiktok at a tapped row with
 * firstListOrigin. The first page, in "popular" order, is requested only while that list is empty.
 * FeedLists.addPage appends it and advances firstPage, and then showTitles refills the one
 * adapter, which it also does on every resume.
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

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.belvilix.allvideostatus.activity.poptiktok;
import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.pencilsketch.sketchs.photoeditor.R;

import statusapp.video.core.feed.FeedLists;
import statusapp.video.core.model.VideoModel;
import statusapp.video.core.util.UrlBuilder;

/**
 * The popular tab's page: the popular feed's first list, loaded from its first page; a tap opens
 * poptiktok at that row.
 */
public class PopularFragment extends Fragment {
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_popular, container, false);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(getActivity(), poptiktok.class)
                .putExtra("ori", FeedLists.firstListOrigin).putExtra("position", position)));
        // Without this check a recreated view would fetch another page and append it on top of the
        // rows already loaded.
        if (FeedLists.firstVideos.isEmpty()) {
            String url = new UrlBuilder().buildFirstUrl("" + FeedLists.firstPage, "popular");
            // The request is sent as POST with its query in the URL. Errors are ignored, so a
            // failed load leaves the list empty until a later view creation asks again.
            ApplicationClass.getInstance().addToRequestQueue(new StringRequest(Request.Method.POST, url, response -> {
                FeedLists.addPage(FeedLists.firstListOrigin, response);
                showTitles();
            }, error -> {
            }));
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        showTitles();
    }

    /** Lists the loaded rows' titles; ad rows read "Sponsored". */
    public void showTitles() {
        // Clearing first stops repeated calls from adding rows twice. Row i stays
        // firstVideos.get(i), which is what the tap's position relies on.
        adapter.clear();
        for (VideoModel video : FeedLists.firstVideos) {
            adapter.add(video.type.equalsIgnoreCase("ad") ? adapter.getContext().getString(R.string.Sponsored) : video.title);
        }
    }
}
