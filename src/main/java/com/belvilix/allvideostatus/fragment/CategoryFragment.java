package com.belvilix.allvideostatus.fragment;

import androidx.fragment.app.Fragment;

/**
 * The category tab's page (filled by the category feed's issue).
 */
public class CategoryFragment extends Fragment {
}
