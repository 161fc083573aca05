/*
 * Shows the user's saved recipes as pages of up to ten items in a ViewPager, under the shared
 * four-tab bar with the favourites tab marked pressed. loadFavorites fetches favourites with
 * getFavorites(0, 30) and splits them into pages. It then either hides the empty panel or shows it
 * with the "no favourites" message, and hands the pages, the arrow images and the empty layout to
 * a new FavoritePagerAdapter. A flag in AppPreferences marks the list as stale: loadFavorites
 * clears it, and onResume reloads only when the flag has been set again. Back opens the
 * application's exit dialog.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovik.tv.recipe.config.AppPreferences;
import com.selrovik.tv.recipe.database.FavoriteDao;

import java.util.ArrayList;

public class FavoriteActivity extends Activity{
	
	private TextView tipsView;
	ViewPager pager;
	
	LinearLayout emptyLayout;
	private TextView emptyTextView;
	private ProgressBar progressBar;
	
	private ImageView leftEmptyImage;
	private ImageView rightEmptyImage;
	
	private ImageView leftBottomImage;
	private ImageView rightBottomImage;
	
	private RecipeTvApplication app;	
	private TextView titleView;
	
	private Button indexButton;
	private Button cateButton;
	private Button skillButton;
	Button favoriteButton;
	

	private FavoritePagerAdapter pagerAdapter;
	/**
	 * List of pages, where each entry is an ArrayList of at most ten favourites. loadFavorites
	 * replaces it with a new list on every load.
	 */
	ArrayList pages;
	
	private View.OnClickListener clickListener = new FavoriteNavClickListener(this);
	
	private AppPreferences preferences;
	
	private void initViews(){
		tipsView = (TextView)findViewById(R.id.tips);
		pager = (ViewPager)findViewById(R.id.favo_page);
		leftEmptyImage = (ImageView)findViewById(R.id.left_img);
		rightEmptyImage = (ImageView)findViewById(R.id.right_img);
		
		
		indexButton = (Button)findViewById(R.id.index_btn);
		cateButton = (Button)findViewById(R.id.cate_btn);
		skillButton = (Button)findViewById(R.id.skill_btn);
		favoriteButton = (Button)findViewById(R.id.favo_btn);
		
		emptyLayout = (LinearLayout)findViewById(R.id.empty);
		// Relies on the empty layout's child order: the progress bar must be child 0 and the
		// message text child 1, otherwise these casts throw ClassCastException.
		progressBar = (ProgressBar)emptyLayout.getChildAt(0);
		emptyTextView = (TextView)emptyLayout.getChildAt(1);
		leftBottomImage = (ImageView)findViewById(R.id.page_bottom_left_iv);
		rightBottomImage = (ImageView)findViewById(R.id.page_bottom_right_iv);
		leftBottomImage.setImageResource(R.drawable.bottom_left_01);
		rightBottomImage.setImageResource(R.drawable.bottom_right_02);
		
		titleView = (TextView)findViewById(R.id.tips);
		titleView.setBackgroundResource(R.drawable.favorite_title_bg);
		favoriteButton.setPressed(true);
		
		indexButton.setOnClickListener(clickListener);
		cateButton.setOnClickListener(clickListener);
		skillButton.setOnClickListener(clickListener);
		favoriteButton.setOnClickListener(clickListener);
	}
	
	final void loadFavorites(){
		// Clears the stale flag before reading, so onResume will not reload again until something
		// sets the flag.
		preferences.setFavoriteFlag(false);

		pages = new ArrayList();
		
		FavoriteDao dao = new FavoriteDao(this);
		ArrayList items = dao.getFavorites(0, 30);
		dao.close();
		// pageCount is size/10 rounded up. For example, 25 items gives 25 % 10 = 5 > 0, so
		// pageCount = 2 + 1 = 3; 20 items gives exactly 2; 0 items gives 0.
		int pageCount = 0;
		if(items.size()%10>0){
			pageCount = items.size()/10 + 1;
		}else{
			pageCount = items.size()/10;
		}
		
		// split the favorites into pages of ten
		if(items.size()>=10){
			// For example, 25 items fill two pages of ten inside the loop, and the trailing 5 are
			// added as a third page after the loop.
			ArrayList arr = new ArrayList();
			for(int i=0; i<items.size(); i++){
				arr.add(items.get(i));
				if(arr.size()==10){
					pages.add(arr);
					arr = new ArrayList();
				}
			}
			if(arr.size()>0){
				pages.add(arr);
			}
		}else if(items.size()!=0){
			// Between one and nine favourites go in as a single page, which is the DAO's list
			// itself rather than a copy made here.
			pages.add(items);
		}
		
		// With no favourites, both arrow images are hidden.
		if(pageCount==0){
			leftEmptyImage.setVisibility(View.GONE);
			rightEmptyImage.setVisibility(View.GONE);
		}
		if(pages.size()>0){
			emptyLayout.setVisibility(View.GONE);
		}else{
			// With no pages, the empty panel stays visible but shows the "no favourites" message
			// instead of the progress bar.
			emptyLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			emptyTextView.setVisibility(View.VISIBLE);
			emptyTextView.setText(R.string.favo_empty);
		}
		// The adapter also receives the arrow images and the empty layout, in addition to the page
		// list.
		pagerAdapter = new FavoritePagerAdapter(this, this, pages, leftEmptyImage, rightEmptyImage, emptyLayout);
		pager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite);
        app = (RecipeTvApplication)getApplication();
        // Registers this screen with the application under index 3.
        app.addActivity(this, 3);
        com.b.a.a_2.a(false);
        com.b.a.a_2.d(this);
        com.b.a.a_2.c(this);
        com.b.a.a_2.a(6000L);
        
        initViews();
        preferences = new AppPreferences(this);
        
        String tipText = getString(R.string.favorite_tip);
		SpannableString spanText = new SpannableString(tipText);
		// Colours the characters at offsets 9–10, 19–20 and 22 of the tip string (end offsets are
		// exclusive). These offsets are tied to the favorite_tip text: setSpan throws if the
		// string is shorter than 23 characters.
		spanText.setSpan(new ForegroundColorSpan(Color.rgb(236, 132, 65)), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(new ForegroundColorSpan(Color.rgb(236, 132, 65)), 19, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(new ForegroundColorSpan(Color.rgb(236, 132, 65)), 22, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipsView.setText(spanText);
        loadFavorites();
    }
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) { 
	        case KeyEvent.KEYCODE_BACK:
				app.showExitDialog(this, favoriteButton);
	        	break;
        }
        // After any key press, including Back, the favourites tab is set pressed again before the
        // result is returned.
        favoriteButton.setPressed(true);
        // Back is consumed, so the default handling does not finish the screen behind the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
    
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		favoriteButton.setPressed(true);
		return super.onKeyUp(keyCode, event);
	}
	
    @Override
	protected void onPause() {
		super.onPause();
		com.b.a.a_2.a(this);
	}
	
	@Override
	protected void onResume() {
		favoriteButton.setPressed(true);
		// Reloads only when the stale flag has been set since the last load. pages is emptied and
		// then rebuilt by loadFavorites before super.onResume runs.
		if(preferences.isFavoriteFlag()){
			pages.clear();
			loadFavorites();
		}
		super.onResume();
		com.b.a.a_2.b(this);
	}
}
