/*
 * Drives the home screen: a grid of recipes, breakfast/lunch/dinner buttons, a keyword box with a
 * hot-word grid, and the shared four-tab bar. onCreate creates the recipes list and its grid
 * adapter, then starts three requests through handler objects: recommendations, hot words, and a
 * version check that runs at most once a day. parseRecipes turns a JSON response carried in a
 * Message into SkillHeader entries in that shared list. When its isIndex argument is true, it also
 * records the meal type, which onKeyUp and onResume use to restore the matching pressed meal
 * button.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.util.NetworkUtil;
import com.selrovik.tv.recipe.config.ApiUrls;
import com.selrovik.tv.recipe.config.AppPreferences;
import com.selrovik.tv.reicpe.adapter.RecipeListAdapter;
import com.selrovik.tv.reicpe.adapter.StringGalleryAdapter;
import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexActivity extends Activity{
	
	private RelativeLayout titleLayout;
	
	private Button indexButton;
	private Button cateButton;
	private Button skillButton;
	private Button favoriteButton;
	Button breakfastButton;
	Button lunchButton;
	Button dinnerButton;
	private Button changeDataButton;
	private Button searchButton;
	
	TextView haveTipsView;
	private ImageView leftBottomImage;
	private ImageView rightBottomImage;
	
	private GridView indexGridView;
	/**
	 * Hot-word list created empty in onCreate, before loadHotWords starts its request.
	 */
	ArrayList hotWords;
	/**
	 * Recipe list shared with recipeAdapter, so parseRecipes clears and refills it in place rather
	 * than replacing it.
	 */
	ArrayList recipes;
	private RecipeListAdapter recipeAdapter;
	
	private LinearLayout emptyLayout;
	private ProgressBar progressBar;
	private TextView emptyTextView;
	
	EditText keywordInput;
	GridView hotWordGrid;
	
	StringGalleryAdapter hotWordAdapter;
	
	/**
	 * Meal type from the latest response parsed with isIndex true. It is 0 until then, which
	 * matches no case in onKeyUp or onResume, so no meal button is restored.
	 */
	int type;
	
	private RecipeTvApplication app; 
	
	private PackageInfo packageInfo;
	InputMethodManager inputMethodManager;

	private View.OnClickListener clickListener = new IndexClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new IndexItemClickListener(this);
	private View.OnFocusChangeListener focusListener = new IndexFocusListener(this);
	
	private void initViews(){
		indexButton = (Button)findViewById(R.id.index_btn);
		cateButton = (Button)findViewById(R.id.cate_btn);
		skillButton = (Button)findViewById(R.id.skill_btn);
		favoriteButton = (Button)findViewById(R.id.favo_btn);
		breakfastButton = (Button)findViewById(R.id.breakfast_btn);
		lunchButton = (Button)findViewById(R.id.lunch_btn);
		dinnerButton = (Button)findViewById(R.id.dinner_btn);
		haveTipsView = (TextView)findViewById(R.id.have_tips);
		indexGridView = (GridView)findViewById(R.id.index_gridview);
		changeDataButton = (Button)findViewById(R.id.change_data_btn);
		searchButton = (Button)findViewById(R.id.search_btn);
		//empty layout
		emptyLayout = (LinearLayout)findViewById(R.id.gv_empty_view);
		// Relies on the empty layout's child order: the progress bar must be child 0 and the
		// message text child 1, otherwise these casts throw ClassCastException.
		progressBar = (ProgressBar)emptyLayout.getChildAt(0);
		emptyTextView = (TextView)emptyLayout.getChildAt(1);
		
		//keyword and gridview
		keywordInput = (EditText)findViewById(R.id.keyword);
		hotWordGrid = (GridView)findViewById(R.id.hot_word_gridview);
		
		leftBottomImage = (ImageView)findViewById(R.id.page_bottom_left_iv);
		rightBottomImage = (ImageView)findViewById(R.id.page_bottom_right_iv);
		leftBottomImage.setImageResource(R.drawable.bottom_left_01);
		rightBottomImage.setImageResource(R.drawable.bottom_right_01);
		
		titleLayout = (RelativeLayout)findViewById(R.id.title);
		titleLayout.setBackgroundResource(R.drawable.index_title_bg);
		
		indexButton.setPressed(true);
		indexButton.requestFocus();
		
		bindListeners();
	}
	
	
	/**
	 * Reads the "json" string from the message's data bundle. It first puts the grid into a
	 * loading state with an empty list, then parses the string. On status 200 it hides the empty
	 * panel and fills recipes; on any other status it shows the result's "errormsg"; on any
	 * JSONException it shows the network-error text.
	 */
	final void parseRecipes(Message msg, boolean isIndex){
		progressBar.setVisibility(View.VISIBLE);
		emptyTextView.setText(R.string.loading_data);
		recipes.clear();
		emptyLayout.setVisibility(View.VISIBLE);
		// Notifying after the clear empties the grid right away, so old recipes are not shown
		// while the new ones are parsed.
		recipeAdapter.notifyDataSetChanged();
		String jsonStr = msg.getData().getString("json");
		
		try {
			JSONObject obj = new JSONObject(jsonStr);
			int status = obj.getInt("status");
			// "result" is read before status is checked, so a response without a result object
			// falls into the JSONException branch whatever its status.
			JSONObject jsonObj = obj.getJSONObject("result");
			if(status==200){
				emptyLayout.setVisibility(View.GONE);
				if(isIndex){
					// 1 breakfast, 2 lunch, 3 dinner
					type = jsonObj.getInt("type");
					// A type outside 1–3 leaves the meal buttons, tip text and corner image
					// unchanged.
					switch(type){
					case 1:
						breakfastButton.setPressed(true);
						lunchButton.setPressed(false);
						dinnerButton.setPressed(false);
						haveTipsView.setText(R.string.index_tips1);
						rightBottomImage.setImageResource(R.drawable.bottom_right_01);
						break;
					case 2:
						breakfastButton.setPressed(false);
						lunchButton.setPressed(true);
						dinnerButton.setPressed(false);
						haveTipsView.setText(R.string.index_tips2);
						rightBottomImage.setImageResource(R.drawable.bottom_right_06);
						break;
					case 3:
						breakfastButton.setPressed(false);
						lunchButton.setPressed(false);
						dinnerButton.setPressed(true);
						haveTipsView.setText(R.string.index_tips3);
						rightBottomImage.setImageResource(R.drawable.bottom_right_05);
						break;
					}
				}
				// Each list entry must have "Id", "Title" and "Cover". A missing key throws
				// partway through, and entries added before that stay in recipes.
				JSONArray arr = jsonObj.getJSONArray("list");
				for(int i=0; i<arr.length();i++){
					SkillHeader header = new SkillHeader();
					JSONObject itemObj = arr.getJSONObject(i);
					header.setRecipeId(itemObj.getInt("Id"));
					header.setTitle(itemObj.getString("Title"));
					header.setCover(itemObj.getString("Cover"));
					recipes.add(header);
				}
				
				recipeAdapter.notifyDataSetChanged();
			}else{
				String errorMsg = jsonObj.getString("errormsg");
				// For non-200 responses, the server's own message replaces the loading text and
				// the spinner is hidden.
				progressBar.setVisibility(View.GONE);
				emptyTextView.setText(errorMsg); 
			}        		
		} catch (JSONException e) {
			// Parse failures of any kind are reported as a network error, not as a server message.
			progressBar.setVisibility(View.GONE);
			emptyTextView.setText(R.string.network_error);
			e.printStackTrace();
		}
	}

	/**
	 * Remembers the last meal type requested through loadRecipes.
	 */
	int selectedCategory;
	/**
	 * Records the requested type, then hands the recipe URL and a map holding it under "type" to a
	 * new IndexReloadHandler.
	 */
	final void loadRecipes(Integer type){
		selectedCategory = type;
		String url = ApiUrls.getRecipeUrl();
		HashMap parameters = new HashMap();
		parameters.put("type", type);
		
		new IndexReloadHandler(this).execute(url, parameters);
	}

	
	private void bindListeners(){
		indexButton.setOnClickListener(clickListener);
		cateButton.setOnClickListener(clickListener);
		skillButton.setOnClickListener(clickListener);
		favoriteButton.setOnClickListener(clickListener);
		breakfastButton.setOnClickListener(clickListener);
		lunchButton.setOnClickListener(clickListener);
		dinnerButton.setOnClickListener(clickListener);
		changeDataButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		indexGridView.setOnItemClickListener(itemClickListener);
		hotWordGrid.setOnItemClickListener(itemClickListener);
		keywordInput.setOnFocusChangeListener(focusListener);
	}
	

	
	
	/**
	 * Starts the recommendations request by handing the index URL to a new IndexRefreshHandler.
	 */
	final void loadRecommendations(){
		String url = ApiUrls.getIndexUrl();
		new IndexRefreshHandler(this).execute(url);
	}
	
	// checks for a new version at most once a day, only when the network is up
	private void checkUpdate(){
        Context context = IndexActivity.this.getApplicationContext();  
        preferences = new AppPreferences(context);
        long timeNow = System.currentTimeMillis();
        // Elapsed whole seconds since the stored last-check time. For example, a gap of 90,000,000
        // ms gives 90,000 s, which is above 86,400 (one day), so a check starts.
        int timeGap = (int) ((timeNow - preferences.getLastVersionCheckTime()) / 1000L);
        
        if(timeGap > 60 * 60 * 24L){
        	boolean isNetConn = NetworkUtil.isNetworkAvailable(context);
        	if(isNetConn){
        		try {
					// Reads this package's versionCode into the field before starting the request.
					// The handler also receives timeNow.
					packageInfo = IndexActivity.this.getPackageManager().getPackageInfo("com.selrovik.tv.recipe", 0);
					versionCode = packageInfo.versionCode;
					String url = ApiUrls.getUpdateUrl();
					new IndexVersionCheckHandler(IndexActivity.this, timeNow).execute(url);
				} catch (PackageManager.NameNotFoundException e) {
					// If the package lookup fails, no update request is sent.
					e.printStackTrace();
				}
        	}
        }
	}
	
	/**
	 * Assigned in checkUpdate from the application context.
	 */
	AppPreferences preferences;
	Integer versionCode;
	String versionName;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.index);
        
        app = (RecipeTvApplication)getApplication();
        // Registers this screen with the application under index 0.
        app.addActivity(this, 0);
        com.b.a.a_2.a(false);
        com.b.a.a_2.d(this);
        com.b.a.a_2.c(this);
        com.b.a.a_2.a(6000L);
        
        initViews();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        hotWords = new ArrayList();
        recipes = new ArrayList();
		// The adapter holds the same recipes list that parseRecipes clears and refills.
		recipeAdapter = new RecipeListAdapter(IndexActivity.this, recipes);
		indexGridView.setAdapter(recipeAdapter);
		// The three requests are started one after another. checkUpdate adds one only if a day has
		// passed and the network is available.
		loadRecommendations();
		loadHotWords();
		checkUpdate();
    }
    
	private void loadHotWords(){
		String url = ApiUrls.getHotWordUrl();
		new IndexHotWordHandler(this).execute(url);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back shows the exit dialog anchored on the home tab and is consumed, so the default
			// handling does not finish the screen behind the dialog.
			app.showExitDialog(this, indexButton);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Restores the home tab and the meal button for the current type after each key release.
		// Only the button for that type is set pressed here.
		indexButton.setPressed(true);
		switch(type){
		case 1:
			breakfastButton.setPressed(true);
			break;
		case 2:
			lunchButton.setPressed(true);
			break;
		case 3:
			dinnerButton.setPressed(true);
			break;
		}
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
		// Restores the same pressed states as onKeyUp each time the screen returns to the
		// foreground.
		indexButton.setPressed(true);
		switch(type){
		case 1:
			breakfastButton.setPressed(true);
			break;
		case 2:
			lunchButton.setPressed(true);
			break;
		case 3:
			dinnerButton.setPressed(true);
			break;
		}
		com.b.a.a_2.b(this);
	}
}
