package com.minetra.smarthome.android.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the home screen's tab fragments (an androidx Fragment, as their newInstance() returns).
 */
public class BaseFragment extends Fragment {
}
