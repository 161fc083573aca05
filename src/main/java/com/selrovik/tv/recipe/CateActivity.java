/*
 * Builds the category screen: a 3D gallery of seven category icons with names from a string-array
 * resource, a grid view, and the shared four-tab navigation bar. onCreate registers the screen
 * with the application under index 1 and runs loadData before initViews, because the gallery
 * adapter built in loadData is attached only after the views exist. cateRecipeLists holds one tag
 * list per category, stored at the same index as that category's icon. Back opens the
 * application's exit dialog, and the category tab is marked pressed again after every key release
 * and on each resume.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.tv.recipe.widget.Gallery3DView;
import com.selrovik.tv.reicpe.adapter.RecipeGalleryAdapter;
import com.seltezo.catalog.FoodTagCatalog;

import java.util.ArrayList;

public class CateActivity extends Activity{
	
	Gallery3DView cateGallery;
	private TextView tipsView;
	private Button indexButton;
	private Button cateButton;
	private Button skillButton;
	private Button favoriteButton;
	private ImageView leftBottomImage;
	private ImageView rightBottomImage;
	
	GridView cateGridView;
	
	private RecipeGalleryAdapter adapter;
	private String[] cateNames;
	
	/**
	 * One icon per category, in display order. The length of this array sets how many categories
	 * loadData builds tag lists for.
	 */
	int[] cateIcons = {
			R.drawable.cate0,
			R.drawable.cate1,
			R.drawable.cate2,
			R.drawable.cate3,
			R.drawable.cate4,
			R.drawable.cate5,
			R.drawable.cate6
	};
	
	private View.OnClickListener clickListener = new CateClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new CateItemClickListener(this);
	
	/**
	 * Raw list whose entry i is the tag list FoodTagCatalog returns for category i, so it lines up
	 * index for index with cateIcons and cateNames.
	 */
	ArrayList cateRecipeLists;
	
	private RecipeTvApplication app;
	
	/**
	 * Creates the gallery adapter and fills cateRecipeLists; it must run before onCreate calls
	 * setAdapter, or the adapter would still be null.
	 */
	private void loadData(){
		cateNames = getResources().getStringArray(R.array.cate_array);
		adapter = new RecipeGalleryAdapter(this, cateIcons, cateNames);
		ArrayList items;
		cateRecipeLists = new ArrayList();
		for(int i=0; i<cateIcons.length; i++){
			items = FoodTagCatalog.getTagsForCategory(i);
			// Because i counts up from 0 and the list starts empty, add(i, items) appends in
			// order, so the list ends up with exactly cateIcons.length entries.
			cateRecipeLists.add(i, items);
		}
	}
	
	private void initViews(){
		cateGallery = (Gallery3DView)findViewById(R.id.cate_gallery);
		cateGridView = (GridView)findViewById(R.id.cate_gridview);
		
		indexButton = (Button)findViewById(R.id.index_btn);
		cateButton = (Button)findViewById(R.id.cate_btn);
		skillButton = (Button)findViewById(R.id.skill_btn);
		favoriteButton = (Button)findViewById(R.id.favo_btn);
		leftBottomImage = (ImageView)findViewById(R.id.page_bottom_left_iv);
		rightBottomImage = (ImageView)findViewById(R.id.page_bottom_right_iv);
		leftBottomImage.setImageResource(R.drawable.bottom_left_01);
		rightBottomImage.setImageResource(R.drawable.bottom_right_04);
		
		tipsView = (TextView)findViewById(R.id.tips);
		tipsView.setBackgroundResource(R.drawable.cate_title_bg);
		
		// Marks the category tab as the current one. onKeyUp and onResume set this again after
		// each key release and each return to this screen.
		cateButton.setPressed(true);
		cateButton.requestFocus();
		
		indexButton.setOnClickListener(clickListener);
		cateButton.setOnClickListener(clickListener);
		skillButton.setOnClickListener(clickListener);
		favoriteButton.setOnClickListener(clickListener);
	}
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cate);
        
        app = (RecipeTvApplication)getApplication();
        // Registers this screen with the application under index 1. The home screen uses 0 and the
        // favourites screen uses 3.
        app.addActivity(this, 1);
        com.b.a.a_2.a(false);
        com.b.a.a_2.d(this);
        com.b.a.a_2.c(this);
        com.b.a.a_2.a(6000L);
        
        loadData();
        initViews();
        
        cateGallery.setAdapter(adapter);
        cateGallery.setSelection(1004);
        // The selection listener is built with a reference to this activity, like the click
        // listeners above.
        cateGallery.setOnItemSelectedListener(new CateSelectedListener(this));
        
        cateGridView.setOnItemClickListener(itemClickListener);
        
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back shows the exit dialog anchored on this screen's tab and is consumed, so the default
		// handling does not finish the screen behind the dialog.
		case KeyEvent.KEYCODE_BACK:
			app.showExitDialog(this, cateButton);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Re-marks this screen's tab as pressed after every key release, whatever the key was,
		// before the default handling runs.
		cateButton.setPressed(true);
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.a_2.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Restores the tab's pressed state each time the screen comes back to the foreground.
		cateButton.setPressed(true);
		com.b.a.a_2.b(this);
	}

}
