/*
 * Shows one race photo: the factory stores the race index in the arguments, and each view creation
 * makes a fresh ImageView and starts an ImageLoadTask with the address at that index.
 */
package com.tg.indoremarathon.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tg.indoremarathon.R;

/**
 * One race's photo, downloaded from its address in R.array.race_images.
 */
public class PhotoFragment extends Fragment {
	private static final String RACE = "race";
	/**
	 * Package-visible; the tests read its drawable.
	 */
	ImageView imageView;

	public static PhotoFragment newInstance(int race) {
		PhotoFragment fragment = new PhotoFragment();
		Bundle args = new Bundle();
		args.putInt(RACE, race);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		imageView = new ImageView(getActivity());
		String[] imageUrls = getResources().getStringArray(R.array.race_images);
		// The index must lie within R.array.race_images, or this throws.
		new ImageLoadTask(this).execute(imageUrls[getArguments().getInt(RACE)]);
		return imageView;
	}
}
