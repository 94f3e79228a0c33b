/*
 * Shows a static page: the fragment inflates the aboutus layout and, on each start, loads a
 * bundled HTML asset into its WebView.
 */
package com.tg.indoremarathon.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tg.indoremarathon.R;

public class AboutUsFragment extends Fragment {
	
   @Override
public View onCreateView(LayoutInflater inflater, ViewGroup  viewContainer,
		Bundle savedInstanceState) {
	return inflater.inflate(R.layout.aboutus,viewContainer,false);
}
   @Override
public void onStart() {
	super.onStart();
	// getView() is non-null here because onCreateView has already returned the inflated layout.
	WebView webView=(WebView)getView().findViewById(R.id.webView1);
	webView.loadUrl("file:///android_asset/expo.html");
	}
}
