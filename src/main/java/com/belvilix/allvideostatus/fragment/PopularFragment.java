package com.belvilix.allvideostatus.fragment;

import androidx.fragment.app.Fragment;

/**
 * The popular tab's page (filled by the popular feed's issue).
 */
public class PopularFragment extends Fragment {
}
