/*
 * Runs the whole app in one activity class. Started without a screen extra, it shows a list of the
 * labels in R.array.screens. A tap starts another instance that carries the tapped position, and
 * that instance hosts the fragment at that position in SCREENS. Each chosen screen therefore sits
 * on the back stack above the menu.
 */
package com.tg.indoremarathon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tg.indoremarathon.R;
import com.tg.indoremarathon.fragments.AboutUsFragment;
import com.tg.indoremarathon.fragments.FaqFragment;
import com.tg.indoremarathon.fragments.FeedbackFragment;
import com.tg.indoremarathon.fragments.RaceTabsFragment;

/**
 * The launcher shows the menu of screens. A chosen screen opens in a new instance of this activity,
 * so a screen that finishes its activity returns to the menu.
 */
public class MainActivity extends FragmentActivity implements OnItemClickListener {
	private static final String EXTRA_SCREEN = "screen";
	// In the order of the labels in R.array.screens.
	private static final Class<?>[] SCREENS = { RaceTabsFragment.class, FaqFragment.class,
			FeedbackFragment.class, AboutUsFragment.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 marks a start without the extra, as from the launcher; any value from 0 to 3 indexes
		// SCREENS.
		int screen = getIntent().getIntExtra(EXTRA_SCREEN, -1);
		if (screen < 0) {
			ListView menu = new ListView(this);
			menu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					getResources().getStringArray(R.array.screens)));
			menu.setOnItemClickListener(this);
			setContentView(menu);
		} else if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content,
					Fragment.instantiate(this, SCREENS[screen].getName())).commit();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(this, MainActivity.class).putExtra(EXTRA_SCREEN, position));
	}
}
