/*
 * Shows the privacy policy text in a TextView built in code, so no layout file is inflated.
 */
package com.belvilix.allvideostatus.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pencilsketch.sketchs.photoeditor.R;

/**
 * The privacy policy screen, opened from the drawer menu.
 */
public class prvactivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        // These paddings are in pixels, so their size on screen changes with display density.
        policy.setPadding(32, 32, 32, 32);
        policy.setText(R.string.privacy_policy);
        setContentView(policy);
    }
}
