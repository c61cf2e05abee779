package com.belvilix.allvideostatus.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belvilix.allvideostatus.activity.vidplayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MetadataRetriever;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.pencilsketch.sketchs.photoeditor.R;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The download tab's page: the videos in the download folder; a tap plays one in vidplayer.
 */
public class DownloadFragment extends Fragment {
    public ListView listView;
    public File[] videos;

    /** The one folder that the feeds download into and that this page lists. */
    public static File folder(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.getString(R.string.app_name));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (ListView) inflater.inflate(R.layout.fragment_download, container, false);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), vidplayer.class);
            intent.putExtra("Video_url", videos[position].getPath());
            intent.putExtra("video_type", videoType(getContext(), videos[position]));
            startActivity(intent);
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listed again on each return, so new downloads show up.
        videos = folder(getContext()).listFiles((dir, name) -> name.endsWith(".mp4"));
        videos = videos == null ? new File[0] : videos;
        Arrays.sort(videos);
        String[] names = new String[videos.length];
        for (int i = 0; i < videos.length; i++) {
            names[i] = videos[i].getName();
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    /** "Landscape" when the file's video track is wider than tall, else "Portrait". */
    static String videoType(Context context, File file) {
        try {
            TrackGroupArray groups = MetadataRetriever.retrieveMetadata(context, MediaItem.fromUri(Uri.fromFile(file)))
                    .get(2, TimeUnit.SECONDS);
            for (int i = 0; i < groups.length; i++) {
                Format format = groups.get(i).getFormat(0);
                if (format.width > 0) {
                    return format.width > format.height ? "Landscape" : "Portrait";
                }
            }
        } catch (Exception e) {
            // An unreadable file (or one not read within 2 s) plays as portrait.
        }
        return "Portrait";
    }
}
