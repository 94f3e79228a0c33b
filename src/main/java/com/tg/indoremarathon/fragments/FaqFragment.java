/*
 * Shows the event FAQ as an expandable list of questions, each opening to one or more answer
 * paragraphs. On every start the fragment styles the header, builds the question list and the
 * question-to-answers map in initFaqData, and hands both to a FaqExpandableAdapter. Four small
 * listener classes each receive the fragment; only the expand listener acts, reaching back into
 * listView so that one answer stays open at a time. A tap on the logo opens an external web page.
 */
package com.tg.indoremarathon.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.indoremarathon.R;
import com.tg.indoremarathon.activities.adapters.FaqExpandableAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lint suppression covers the whole class, so API-level warnings anywhere inside it are not
 * reported.
 */
@SuppressLint("NewApi")
public class FaqFragment extends Fragment implements OnClickListener {
	 /**
	  * Package-private so FaqGroupExpandListener can collapse groups through its fragment
	  * reference.
	  */
	 ExpandableListView listView;
	 /**
	  * Replaced by a new adapter on each onStart.
	  */
	 FaqExpandableAdapter adapter;
	 /**
	  * Group order for the list; each string is also the exact key into answers.
	  */
	 List<String> questions;
	 /**
	  * Maps a question string to its answer paragraphs; a lookup needs the exact text, leading
	  * spaces included.
	  */
	 HashMap<String, List<String>> answers;
	 /**
	  * Set in onStart before any asset lookup or adapter creation uses it.
	  */
	 Context appContext;
	 /**
	  * Header title and logo views, both found in the inflated faqs layout.
	  */
	 TextView headerView;
     ImageView logoView;
    /**
     * Creates both collections anew on every call, so a repeated start replaces the data instead
     * of appending to it.
     */
    private void initFaqData() {
    	questions=new ArrayList<String>();
    	// HashMap keeps no order; the display order of groups comes only from the questions list.
    	answers=new HashMap<String, List<String>>();
		// Questions are added in display order and answers are attached later by index, so
		// inserting a question here shifts every pairing below unless the put calls are changed to
		// match.
		questions.add("Can I register online for the Riverbend Run?");
		questions.add("Is my online registration and my account details are protected?");
		questions.add("Is there any other different modes of entry fee payment?");
		questions.add("should I carry the print-out of the e-mail sent to me for collecting the bib?");
		// The leading space is part of the string and therefore part of its map key.
		questions.add(" Can I register and run for 2 different races or run for both the distances?");
		questions.add("Is my registration transferable?");
		questions.add("Is there some age limit for every run?");
		questions.add("To watch the event can I get my family/friends?");
		questions.add(" If I am a runner and a walker, what I should register as?");
		questions.add("Can kids take part in the mini marathon?");
		questions.add("How will my entry for marathon be approved and intimated to me?");
		questions.add("How many number of participants would run in this marathon with us?");
		questions.add("Is there any cut-off period to complete the event?");
		questions.add(" Will there be any medical assistance throughout the event?");
		questions.add(" What arrangements have been made for any medical emergency?");
		questions.add(" What will I find in Energy stations?");
		questions.add("Are restrooms available at the venue & along with the course?");
		questions.add("Can I store up my baggage anywhere?");
		questions.add("If I complete/participate in the race will I get Medal and certificate? ");
		questions.add("Can I use Headphones or IPOD during the race?");
		questions.add("As runners run will the traffic be on road?");
		questions.add("what is the time I should train for the marathon?");
		questions.add("What kind of diet should I follow?");
		questions.add("  How can I prevent blisters on my feet?");
		questions.add("How can I stop a side stitch when I’m running?");
		questions.add(" What are the race protocols?");
		
		
		// Each answer list becomes the children of one group; most hold a single paragraph.
		List<String> ans1=new ArrayList<String>(); 
		ans1.add("Yes, you can register online by just clicking on the  registration tab.given at the  slider on the home page of the website.");
		
		List<String> ans2=new ArrayList<String>(); 
		ans2.add("Yes, The Online payment is secured with the Secure Socket Layer (SSL) technology. This technology secures your card datafrom the fraudulent activities and also prevent from misusing your Credit/Debit cards.");
		
		List<String> ans3=new ArrayList<String>();
		ans3.add("People who are intending to register offline should pay by cash and get themselves enrolled at the registrations centers, address details of which will be displayed on the website and promotional banners.");
		
		List<String> ans4=new ArrayList<String>();
		ans4.add("We will accept the message in electronic format too. However you must carry with you one government issued ID card for collecting the bib.");
		
		List<String> ans5 =new ArrayList<String>();
		ans5.add("You can register for multiple events but can take part only in one of them.");
		
		
		List<String> ans6=new ArrayList<String>();
		ans6.add("Sorry, the registration once done are neither transferred nor cancelled.");
		
		
		List<String> ans7=new ArrayList<String>();
		ans7.add("For 21K the minimum age is 18. For 10K the minimum age for participation is 14 year. However for 5K there is no minimum age criterion.Having said this we urge you to seek advice from qualified health practitioner.");
		
		List<String> ans8 =new ArrayList<String>();
		ans8.add("Yes, you can get them. They can also be presented at the start/finish position or any other position along the running route suitable to you.Cherish the moment with enjoyment with your family and friends.");
		
		List<String> ans9=new ArrayList<String>();
		ans9.add("You are allowed to walk if exhausted and then continue running. For 21 K, it will not be possible to complete the race by only walking.");
		
		List<String> ans10 =new ArrayList<String>();
		ans10.add("kids up to 14 year are permitted to take part in 10K and 5K is open to all. However, parental consent is required at the time of collecting the Bib.");
		
		List<String> ans11=new ArrayList<String>();
		ans11.add("Once you make payment, you will get registration confirmation email and a text message on your registered mobile ID.");
		
		List<String> ans12=new ArrayList<String>();
		ans12.add("Last year appx. 17,000 participant took part in this event.");
		
		List<String> ans13=new ArrayList<String>();
		ans13.add("Yes, for 21K you must complete the race in 3.5 hours. For 10K the cut-off time is 1.5 hours. You must adhere to these limits in order to get the timing certificate.");
				
		List<String> ans14=new ArrayList<String>();
		ans14.add("On the day of event, a squad of skilled doctors and health attendants will offer medical support to runners in need. A health attendant with the ‘First Aid Kit’ will be available at each energy stations and at the location with short interval pit stops. The medical team’s opinion is final & binding on allowing the participant to run further.");

		List<String> ans15=new ArrayList<String>();
		ans15.add("The organizers will make preparations for the accessibility of essential health checkup during the course of the event. However the organizers shall not be held for any medical crisis or mishap that may take place all through the course of the marathon.");
		
		
		List<String> ans16=new ArrayList<String>();
		ans16.add("There will be number of station on the way. These will be marked on the route map.You will be served with water, electrolytes fruits and biscuits at these stations.");
		
		List<String> ans17=new ArrayList<String>();
		ans17.add("Yes, these are marked in the route.");
		
		List<String> ans18=new ArrayList<String>();
		ans18.add("At this point we have not made any such arrangement for safekeeping of your baggage. So you are requested to make your own arrangements.");
		
		
		List<String> ans19=new ArrayList<String>();
		ans19.add("Contestant who finishes their selected run course will be honored with certificate and medal. The certificate can be downloaded from the link provided on our website within one week from the race.");
		
		List<String> ans20=new ArrayList<String>();
		ans20.add("Yes sure, we consider that music is immense aid for the runners. However, please be attentive to route, announcements signage from the race traffic and marshal so that you are always on the right course.");
		
		List<String> ans21=new ArrayList<String>();
		ans21.add("We will make all the attempts to avoid vehicles from being on the route by holding up the traffic at the points of the track. However, the contestants must be conscious of local traffic.  Please pursue the instructions of all course marshals, markers, and public safety officials.  In addition, runners must remain to the right of the road to keep away from accidents. Runners should make sharp turning at left hand side.");
		
		// There is no ans22; the variable numbers do not follow the question indexes, which only
		// matter in the put calls below.
		List<String> ans23=new ArrayList<String>();
		ans23.add("Everyone is different in the stamina and efficiency to run, there is no answer for this universally. For general guideline it is safe to run at least 30 minutes without rest and should cover 12-15 total miles per week for number of weeks before beginning training programs. It also depends on your level of training program and finish time of your goal to complete. The key thing is to increase your mileage steadily at each week and make it slow.");
		
		List<String> ans24=new ArrayList<String>();
		ans24.add("Carbohydrates will offer your energy. It is suggested that 65% of your calories come from carbohydrates, 10% from protein and 25% from unsaturated fats. Beans, low fat milk, green peas, fish, chicken, eggs, yogurt, cheese, peanut butter, nuts and cottage cheese these products can help you out with your diet.");
		
		List<String> ans25=new ArrayList<String>();
		ans25.add("Blisters are common among runners; they can be painful, irritating, or simply horrible. The offender is generally friction and humidity. Before long runs, apply a littlequantity of Vaselineequally to your feet. The Vaseline will reduce resistance and considerably lessen the likelihood of getting blisters. Wear a synthetic running sock that drags out moisture from your feet. Wear shoes that fit properly and are not too loose. If you are wearing a new pair, wear them on lesser mileage runs before wearing them on a long run to help to break them in first.");
		
		List<String> ans26=new ArrayList<String>();
		ans26.add("Eating too much before run may direct you to a side stitch. Every time you run try to eat less an hour before the run. Eating 2-3 hours prior to a run must help to evade side stitches. Breathe out remove all the air from your lungs and slowly and fully eliminate all the air from your lungs. Then pick your back up with an inhalation pattern such as 2-2 breathing prototype where you should take two steps while inhaling, then two steps while exhaling, and replicate. Maintaining a breathing prototype may also help to stop a side stitch from happening in the first place, this is one well-liked remedy to avoid side stitches during a run.");
		
		List<String> ans27=new ArrayList<String>();
		// The only answer with several entries: its four adds give the last question four child
		// rows, in this order.
		ans27.add("Please don’t run more than two across, if you are running in a crowd show admiration to the runners and say thank you to the individuals handing out your water cups all along the route. They are an essential part of the event and it wouldn’t ensue not including them.");
		ans27.add("If you want to stop to tie your shoelace, please watch co-runners and shift to a side of the road prior to stopping.");
		ans27.add("While forthcoming a water table, move to the side and grip your glass then keep moving. You can drop your glass on side of the road as close as to the table as likely.");
		ans27.add("While you finish the race, keep moving through the finish line. There are lots of runners coming up after you and don’t block their way.");
		
		// Pairs answers with questions by list position; for example, index 21, the training-time
		// question, gets ans23, and index 25 gets ans27. Because the keys are the strings
		// themselves, two identical questions would share one entry, and the later put would win.
		answers.put(questions.get(0), ans1);
		answers.put(questions.get(1), ans2);
		answers.put(questions.get(2), ans3);
		answers.put(questions.get(3), ans4);
		answers.put(questions.get(4), ans5);
		answers.put(questions.get(5), ans6);
		answers.put(questions.get(6), ans7);
		answers.put(questions.get(7), ans8);
		answers.put(questions.get(8), ans9);
		answers.put(questions.get(9), ans10);
		answers.put(questions.get(10), ans11);
		answers.put(questions.get(11), ans12);
		answers.put(questions.get(12), ans13);
		answers.put(questions.get(13), ans14);
		answers.put(questions.get(14), ans15);
		answers.put(questions.get(15), ans16);
		answers.put(questions.get(16), ans17);
		answers.put(questions.get(17), ans18);
		answers.put(questions.get(18), ans19);
		answers.put(questions.get(19), ans20);
		answers.put(questions.get(20), ans21);
		answers.put(questions.get(21), ans23);
		answers.put(questions.get(22), ans24);
		answers.put(questions.get(23), ans25);
		answers.put(questions.get(24), ans26);
		// After this put, each of the 26 questions has an entry in the map.
		answers.put(questions.get(25), ans27);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates the layout; its views are looked up in onStart, once this layout is
		// available through getView().
		return inflater.inflate(R.layout.faqs, container, false);
	}
	
	@Override
	public void onStart() {
		// Everything below runs on each start, including a return from the background, so the
		// data, the adapter and the listeners are all created again.
		super.onStart();
		// The application context, not the activity, backs the font lookup and the adapter.
		appContext = getActivity().getApplicationContext();
		listView = (ExpandableListView) getView().findViewById(R.id.lvExp);
		// The typeface is loaded from the app's assets on every start, and createFromAsset fails
		// if the file is absent.
		Typeface regularFont = Typeface.createFromAsset(appContext.getAssets(), "fonts/RalewayRegular.ttf");
		// The shared header bar shows the FAQ title in this font.
		headerView = (TextView)getView().findViewById(R.id.textViewHeaderMenu);
		headerView.setTypeface(regularFont);
		headerView.setText("FAQ");
		logoView=(ImageView)getView().findViewById(R.id.imageViewTimingLogo);
		// Taps on the logo go to onClick below, which opens a web page.
		logoView.setOnClickListener(this);
		// The data must be built before the adapter is created, because the adapter is given these
		// two collections.
		initFaqData();

		// The adapter receives the same list and map instances that initFaqData just filled.
		adapter = new FaqExpandableAdapter(appContext, questions, answers);
		listView.setAdapter(adapter);
		// Each listener is handed this fragment; the expand listener reads listView through it, so
		// listView must already be set, as it is above.
		listView.setOnGroupClickListener(new FaqGroupClickListener(this));
		listView.setOnGroupExpandListener(new FaqGroupExpandListener(this));
		listView.setOnGroupCollapseListener(new FaqGroupCollapseListener(this));
		// This listener returns false, so a child tap gets no special handling.
		listView.setOnChildClickListener(new FaqChildClickListener(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewTimingLogo:
			// ACTION_VIEW lets the system choose an app, typically a browser, to show the page.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.timingindia.com/")));
			break;
		}
	}

	
}
