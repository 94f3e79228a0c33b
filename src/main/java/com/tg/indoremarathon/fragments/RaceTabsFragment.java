/*
 * Hosts three race tabs in a pager that cannot be swiped. Once the activity exists, it styles the
 * tab strip, builds a RacePagerAdapter from the three titles on the child fragment manager, and
 * wires the logo to open a web page.
 */
package com.tg.indoremarathon.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.indoremarathon.R;
import com.tg.indoremarathon.baseclass.NonSwipeableViewPager;
import com.tg.indoremarathon.fragments.adapters.RacePagerAdapter;

public class RaceTabsFragment extends Fragment implements OnClickListener { 
	Context appContext;
    private String[] tabTitles;
    ImageView logoView;
	/**
	 * The layout must contain pagerTabStrip, viewPager and imageViewTimingLogo, which are looked
	 * up in onActivityCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nonswipableviewpager_main, container,
				false);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		appContext=getActivity().getApplicationContext();
		Typeface regularFont=Typeface.createFromAsset(appContext.getAssets(), "fonts/RalewayRegular.ttf");
		// The title order sets the tab order given to the adapter: position 0 is the half marathon
		// and position 2 the 5k run.
		tabTitles=new String[]{"Half Marathon","10k RUN","5k Run"};
		final PagerTabStrip pagerTabStrip=(PagerTabStrip)getView().findViewById(R.id.pagerTabStrip);
	    pagerTabStrip.setDrawFullUnderline(true);
	    pagerTabStrip.setTabIndicatorColor(Color.parseColor("#a6ce39"));
	    pagerTabStrip.setTextColor(Color.parseColor("#ffffff"));
	    // Restyles the TextView children the strip holds at this point; children of other types
	    // are skipped.
	    for(int i=0;i<pagerTabStrip.getChildCount();i++)
	    {
	    	 View nextChild = pagerTabStrip.getChildAt(i);
	         if(nextChild instanceof TextView){
	           TextView textViewToConvert = (TextView)nextChild;
	           textViewToConvert.setTypeface(regularFont);
	         }
	    }
	    NonSwipeableViewPager viewPager=(NonSwipeableViewPager)getView().findViewById(R.id.viewPager);
	    // getChildFragmentManager ties the tab fragments to this fragment's lifecycle rather than
	    // to the activity's.
	    viewPager.setAdapter(new RacePagerAdapter(getChildFragmentManager(),tabTitles));
	    logoView=(ImageView)getView().findViewById(R.id.imageViewTimingLogo);
	    logoView.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewTimingLogo:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.timingindia.com/")));
			break;
		}
	}
}
