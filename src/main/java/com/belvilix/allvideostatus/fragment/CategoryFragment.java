/*
 * Lists the category names from a string-array resource and opens actcatvideo for the tapped one.
 * The name travels as the "category" extra, which actcatvideo uses as its title and as the API's
 * category filter.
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

import com.belvilix.allvideostatus.activity.actcatvideo;
import com.pencilsketch.sketchs.photoeditor.R;

/**
 * The category tab's page: the categories; a tap opens actcatvideo for that category.
 */
public class CategoryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_list, container, false);
        ListView list = view.findViewById(R.id.category_list);
        String[] categories = getResources().getStringArray(R.array.categories);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, categories));
        // position indexes categories directly because the adapter shows that same array in the
        // same order.
        list.setOnItemClickListener((parent, item, position, id) -> startActivity(
                new Intent(getContext(), actcatvideo.class).putExtra("category", categories[position])));
        return view;
    }
}
