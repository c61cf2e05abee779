package com.belvilix.allvideostatus.fragment;

import androidx.fragment.app.Fragment;

/**
 * The home tab's page (filled by the home feed's issue).
 */
public class HomeFragment extends Fragment {
}
