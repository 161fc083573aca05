/*
 * Shows one recipe's detail, identified by the id, name and index carried in the launching
 * intent's extras. onCreate starts a detail request by "rid" and a comment request with offset and
 * limit, and sets up lists and adapters for ingredients and steps. parseStuffs and parseSteps turn
 * JSON array strings into lists of two-string arrays; parseSteps also rewrites the step header
 * with the step count. pressedState and favorited record which tab and favourite state onKeyUp
 * re-applies after each key release. Back removes the screen from the application under its index,
 * then lets the default handling run.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.selrovik.tv.recipe.config.ApiUrls;
import com.selrovik.tv.recipe.config.AppPreferences;
import com.selrovik.tv.recipe.widget.StuffListAdapter;
import com.selrovik.tv.reicpe.adapter.CommentListAdapter;
import com.selrovik.tv.reicpe.adapter.StepListAdapter;
import com.selrovik.tv.reicpe.data.SkillDetailData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeDetailActivity extends Activity{
	/**
	 * Taken from the "recipeId" extra and sent as "rid" with both the detail and the comment
	 * requests.
	 */
	int recipeId;
	String recipeName;
	
	/**
	 * Taken from the "index" extra. It is the key this screen is added under and removed with in
	 * the application, rather than a fixed tab index.
	 */
	int position;
	private RecipeTvApplication app;
	ArrayList stepItems;
	ArrayList commentItems;
	StepListAdapter stepAdapter;
	CommentListAdapter commentAdapter;
	
	private ImageView leftBottomImage;
	private ImageView rightBottomImage;
	
	/**
	 * When true, onKeyUp keeps the favourite button pressed and disabled.
	 */
	boolean favorited;
	
	private Button backButton;
	
	Button stepButton;
	Button commentButton;
	Button favoriteButton;
	
	ListView stepList;
	ListView commentList;
	ViewFlipper flipper;
	
	private LinearLayout stepEmptyLayout;
	LinearLayout commentEmptyLayout;
	
	ImageView stepUpImage;
	ImageView stepDownImage;
	ImageView commentUpImage;
	ImageView commentDownImage;
	
	/**
	 * Comment paging values sent as "offset" and "limit". With these values, the first request
	 * asks for 30 comments starting at 0.
	 */
	private int offset = 0;
	private int limit = 30;
	
	private ImageView leftBottomImage2;
	private ImageView rightBottomImage2;
	private TextView titleView;
	/**
	 * 0 means neither step nor comment tab is pressed, 1 means the step tab, 2 means the comment
	 * tab; onKeyUp applies these.
	 */
	int pressedState = 0;
	
	SkillDetailData recipe;
	
	ArrayList mainStuffs;
	ArrayList stuffs;
	StuffListAdapter stuffAdapter;
	private ListView stuffList;
	LinearLayout stuffEmptyLayout;
	ArrayList otherStuffs;
	
	private TextView stepHeadText;
	
	ImageView bigImage;
	
	Drawable defaultImage;
	
	LinearLayout stuffBodyLayout;
	
	private View.OnClickListener clickListener = new RecipeDetailClickListener(this);
	
	/**
	 * Maps each array element to {name, weight}. On a JSON error it logs and returns what was
	 * parsed so far, so the result is never null but may be partial or empty.
	 */
	final ArrayList parseStuffs(String json){
		ArrayList data = new ArrayList();
		JSONObject obj = null;
		try {
			JSONArray arr = new JSONArray(json);
			for(int i=0; i<arr.length(); i++){
				obj = (JSONObject)arr.get(i);
				data.add(new String[]{obj.getString("name"), obj.getString("weight")});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return data;
	}
	
	private void initViews(){
		stepUpImage = (ImageView)findViewById(R.id.step_up_iv);
		stepDownImage = (ImageView)findViewById(R.id.step_down_iv);
		commentUpImage = (ImageView)findViewById(R.id.comment_up_img);
		commentDownImage = (ImageView)findViewById(R.id.comment_down_img);
		
		backButton = (Button)findViewById(R.id.back_btn);
		backButton.setOnClickListener(clickListener);
		
		stepButton = (Button)findViewById(R.id.step_btn);
		stepButton.setOnClickListener(clickListener);
		commentButton = (Button)findViewById(R.id.comment_btn);
		commentButton.setOnClickListener(clickListener);
		favoriteButton = (Button)findViewById(R.id.favorite_btn);
		favoriteButton.setOnClickListener(clickListener);
		
		titleView = (TextView)findViewById(R.id.title_tv);
		flipper = (ViewFlipper)findViewById(R.id.viewflipper);
		stuffList = (ListView)findViewById(R.id.stuff_lv);
		bigImage = (ImageView)findViewById(R.id.recipe_big_img);
		stepList = (ListView)findViewById(R.id.step_lv);
		stepEmptyLayout = (LinearLayout)findViewById(R.id.step_empty); 
		// The empty layout is shown in place of the list whenever the step adapter has no items;
		// comments use the same setup below.
		stepList.setEmptyView(stepEmptyLayout);
		// The same listener class serves both lists; the boolean is true for the step list and
		// false for the comment list.
		stepList.setOnScrollListener(new ScrollVisibilityListener(this, true));
		commentList = (ListView)findViewById(R.id.comment_lv);
		commentEmptyLayout = (LinearLayout)findViewById(R.id.comment_empty); 
		commentList.setEmptyView(commentEmptyLayout);
		commentList.setOnScrollListener(new ScrollVisibilityListener(this, false));
		leftBottomImage = (ImageView)findViewById(R.id.page_bottom_left_iv);
		rightBottomImage = (ImageView)findViewById(R.id.page_bottom_right_iv);
		leftBottomImage.setImageResource(R.drawable.bottom_left_01);
		rightBottomImage.setImageResource(R.drawable.bottom_right_05);
		stepHeadText = (TextView)findViewById(R.id.step_head_tip_tv);
		stuffEmptyLayout = (LinearLayout)findViewById(R.id.stuff_empty);
		stuffBodyLayout = (LinearLayout)findViewById(R.id.stuff_body);
		leftBottomImage2 = (ImageView)findViewById(R.id.page_bottom_left_iv);
		rightBottomImage2 = (ImageView)findViewById(R.id.page_bottom_right_iv);
		leftBottomImage2.setImageResource(R.drawable.bottom_left_01);
		rightBottomImage2.setImageResource(R.drawable.bottom_right_05);
	}
	
	/**
	 * Maps each element to {StepPhoto, Intro}. A parse error stops the loop and keeps what was
	 * read. The step header is then set from the count parsed, even after an error.
	 */
	final ArrayList parseSteps(String json){
		ArrayList data = new ArrayList();
		try {
			JSONArray arr = new JSONArray(json);
			JSONObject obj;
			for(int i=0; i<arr.length(); i++){
				obj = arr.getJSONObject(i);
				data.add(new String[]{obj.getString("StepPhoto"), obj.getString("Intro")});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String tipText = String.format(getString(R.string.step_tip), data.size()); 
		SpannableString spanText = new SpannableString(tipText);
		
		// highlight the step count, which starts at offset 5 of the tip
		String numText = String.valueOf(data.size());
		// For example, 12 steps gives numText "12", so the colour span covers offsets 5 to 7,
		// exclusive of 7.
		spanText.setSpan(new ForegroundColorSpan(Color.rgb(236, 132, 65)), 5, 5 + numText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Bolds the first two characters of the step tip.
		spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		stepHeadText.setText(spanText);
		return data;
	}
	
	private void loadDetail(){
		String url = ApiUrls.getInfoUrl();
		HashMap parameters = new HashMap();
		// Only the recipe id is sent; the detail response is handled by RecipeDetailHandler.
		parameters.put("rid", recipeId);
		new RecipeDetailHandler(this).execute(url, parameters);
	}
	
	private void loadComments(){
		String url = ApiUrls.getCommentListUrl();
		HashMap parameters = new HashMap();
		parameters.put("rid", recipeId);
		// Uses the current offset and limit fields, which in the code here stay 0 and 30.
		parameters.put("offset", offset);
		parameters.put("limit", limit);
		new CommentHandler(this).execute(url, parameters);
	}
	
	AppPreferences preferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.recipe_detail);
        
		app = (RecipeTvApplication)getApplication();
		com.b.a.a_2.a(false);
        com.b.a.a_2.d(this);
        com.b.a.a_2.c(this);
        com.b.a.a_2.a(6000L);
        
		initViews();
		preferences = new AppPreferences(this);
		recipe = new SkillDetailData();
		defaultImage = getResources().getDrawable(R.drawable.default_img);
		// The launching intent must carry extras, or bundle is null and the reads below throw. A
		// missing int key reads as 0.
		Bundle bundle = getIntent().getExtras();
		recipeId = bundle.getInt("recipeId");
		recipeName = bundle.getString("recipeName");
		titleView.setText(recipeName);
		position = bundle.getInt("index");
		
		// Registers this screen under the index from the intent, so several detail screens can be
		// tracked separately.
		app.addActivity(this, position);
		
		loadDetail();
		
		mainStuffs = new ArrayList();
		otherStuffs = new ArrayList();
		stuffs = new ArrayList();
		stuffAdapter = new StuffListAdapter(this, stuffs);
		stuffList.setAdapter(stuffAdapter);
		
		stepItems = new ArrayList();
		// The step adapter receives the application context rather than this activity.
		stepAdapter = new StepListAdapter(this.getApplicationContext(), stepItems);
		stepList.setAdapter(stepAdapter);
		
		commentItems = new ArrayList();
		loadComments();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Unregisters this screen under the same index used in onCreate, then falls through to
			// the default handling.
			app.removeActivity(this, position);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Re-applies the tab pressed state from pressedState after every key release.
		if(pressedState==1){
			stepButton.setPressed(true);
			commentButton.setPressed(false);
		}
		if(pressedState==2){
			stepButton.setPressed(false);
			commentButton.setPressed(true);	
		}
		if(pressedState==0){
			stepButton.setPressed(false);
			commentButton.setPressed(false);
		}
		// A favourited recipe keeps its button pressed and disabled, so it cannot be pressed
		// again.
		if(favorited){
			favoriteButton.setPressed(true);
			favoriteButton.setEnabled(false);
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
		com.b.a.a_2.b(this);
	}
}
