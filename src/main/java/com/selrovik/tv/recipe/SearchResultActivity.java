/*
 * Shows search results, found by keyword or by tag id from the launching intent, as pages in a
 * ViewPager, and fetches them from the search API in batches. onCreate builds the views, then the
 * data and adapter, then sends the first request. SearchResultHandler fills the shared results
 * list, page counts and tip views. SearchPageListener asks for further batches as the user pages
 * forward. The activity registers in the application's activity list under the index extra and
 * leaves it on back.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.listener.FinishOnClickListener;
import com.selrovik.tv.recipe.config.ApiUrls;
import com.selrovik.tv.reicpe.adapter.SearchResultViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultActivity extends Activity {
	
	/*
	 * functions:
	 *     1.request search data
	 *     2.listen whether need to laoding more data 
	 * 
	 * 1.loading data onCreate
	 * 2.loading data onPage
	 */
	//true while a page request is running
	boolean loading = false;
	
	/**
	 * Index of the page now shown; SearchPageListener updates it.
	 */
	int currentPage = 0;	
	//request data
	int totalCount = 0;
	/**
	 * totalPages comes from the server count in the first batch. loadedPages counts the result
	 * groups added so far, each of up to pageSize items.
	 */
	int totalPages = 0;
	int loadedPages = 0;	
	private int tagId = 0;	
	//request params
	int offset = 0;  //request 'offset'
	/**
	 * Each request asks for 50 items, which the handler splits into up to 5 pages of pageSize 10.
	 */
	int limit = 50;  //request 'limit' 
	int pageSize = 10;//pageSize
	
	/**
	 * Holds one list of result headers per pager page. The adapter is given this same list, so the
	 * handler appends to it and then calls notifyDataSetChanged.
	 */
	ArrayList results = null;	
	SearchResultViewPagerAdapter adapter = null;
	
	private final String apiUrl = ApiUrls.getSearchUrl();	

	private String word;
	private int index;
	
	private RecipeTvApplication app;
	
	//------------ui start-----------------//
	private Button backBtn;
	private ImageView leftIv;
	private ImageView rightIv;
	
	private ViewPager pager;	
	
	private TextView tipsTv;
	TextView countTv;	
	TextView pageTipsTv;

	LinearLayout emptyView;
	
	private ImageView leftArrow;
	private ImageView rightArrow;
	
	//------------ui end-----------------//

	private ViewPager.OnPageChangeListener pageListener = new SearchPageListener(this);
	
	//request
	private void initData() {
		// Must run after initViews, because it hands leftArrow, rightArrow and pager to the
		// adapter. The extras must be present with word, id and index.
		results = new ArrayList();
		
		Bundle bundle = getIntent().getExtras();
		word = bundle.getString("word");
		// A missing id reads as 0, which makes requestPage search by word instead of by tag.
		tagId = bundle.getInt("id");
		index = bundle.getInt("index");
		
		app.addActivity(this, index);
		
		adapter = new SearchResultViewPagerAdapter(this, results, leftArrow, rightArrow);
		pager.setAdapter(adapter);
	}

	private void initViews() {
		backBtn = (Button) this.findViewById(R.id.back_btn);
		leftIv = (ImageView) this.findViewById(R.id.page_bottom_left_iv);
		rightIv = (ImageView) this.findViewById(R.id.page_bottom_right_iv);
		
		leftIv.setImageResource(R.drawable.bottom_left_01);
		rightIv.setImageResource(R.drawable.bottom_right_07);
		
		pager = (ViewPager) this.findViewById(R.id.page);
		
		tipsTv = (TextView) this.findViewById(R.id.tips);
		countTv = (TextView) this.findViewById(R.id.count);
		pageTipsTv = (TextView) this.findViewById(R.id.page_tips);
		emptyView = (LinearLayout) this.findViewById(R.id.empty);
		
		backBtn.setOnClickListener(new FinishOnClickListener(this));
	
		leftArrow = (ImageView) this.findViewById(R.id.left);
		rightArrow = (ImageView) this.findViewById(R.id.right);
		
		
		pager.setOnPageChangeListener(pageListener);
	}	
	
	final void requestPage() {
		HashMap params = new HashMap();
		
		// A positive tag id takes precedence; word is sent only when no tag was given.
		if(tagId > 0) {
			params.put("tagid", tagId);
		} else {
			params.put("word", word);
		}
		
		params.put("offset", offset);
		params.put("limit", limit);		
		
		// A new handler is created for each request and writes its results back into this
		// activity's fields.
		final SearchResultHandler handler = new SearchResultHandler(this); 

		handler.execute(apiUrl, params);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_result);
		
		app = (RecipeTvApplication) getApplication();
		   
		com.b.a.a_2.a(false);
		com.b.a.a_2.d(this);
		com.b.a.a_2.c(this);
		com.b.a.a_2.a(6000L);
        
        // initViews must come before initData, which uses the pager and arrow views. Both must
        // come before requestPage, whose handler writes into results and the views.
        initViews();
        initData();
        
        tipsTv.setText(word);
		
        requestPage();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back drops this screen from the application's list under the same index it was added
			// with, and the default key handling still runs afterwards.
			app.removeActivity(this, index);
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.a_2.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.a_2.b(this);
	}
}
