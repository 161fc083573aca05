/*
 * Shows four kitchen tip categories from KitchenSkillCatalog (raw materials, appliances, skills
 * and cleaning), each in its own ViewPager inside a ViewFlipper. Tab and title button clicks all
 * go to SkillClickListener. tabIndex records which flipper child is shown. After key releases and
 * restarts, the title and tab buttons' pressed look is reapplied to match it. Each category list
 * is split into page groups and handed, together with the full list, to its own SkillPagerAdapter.
 * Back opens the application's exit dialog instead of closing the screen.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.selrovik.tv.reicpe.adapter.SkillPagerAdapter;
import com.seltezo.catalog.KitchenSkillCatalog;

import java.util.ArrayList;
import java.util.List;

public class SkillActivity extends Activity {
	
	private RecipeTvApplication app;
	
	//---------------UI start--------------// 
	private LinearLayout titleBar;
	private Button indexBtn;
	private Button cateBtn;
	private Button skillTitleBtn;
	private Button favoBtn;	
	
	private ImageView bottomLeftIv;
	private ImageView bottomRightIv;	

	
	/**
	 * SkillClickListener moves between the children by the difference in tabIndex. The child order
	 * must therefore follow the tab order: raw, appliance, skill, clean.
	 */
	ViewFlipper flipper;
	
	private ViewPager rawPager;
	private ViewPager applianceTabPager;
	private ViewPager skillPager;
	private ViewPager cleanPager;
	
	private SkillPagerAdapter rawAdapter;
	private SkillPagerAdapter applianceAdapter;
	private SkillPagerAdapter skillAdapter;
	private SkillPagerAdapter cleanAdapter;
	
	private List rawGroups;
	private List applianceGroups;
	private List skillGroups;
	private List cleanGroups;
	

	private ImageView leftImg;
	private ImageView rightImg;

	Button rawBtn;
	Button applianceBtn;
	Button skillBtn;
	Button cleanBtn;
	
	/**
	 * Current tab: 0 raw, 1 appliance, 2 skill, 3 clean. SkillClickListener writes it and
	 * updateTabState reads it.
	 */
	int tabIndex = 0;
	//---------------UI end----------------//
	
	private View.OnClickListener clickListener = new SkillClickListener(this);
	
	/**
	 * Appends pages to groups and returns it. Lists of 10 or more are cut into groups of 4, so 10
	 * items give 4, 4 and 2. Shorter lists, including an empty one, are added whole as a single
	 * page.
	 */
	private List splitIntoGroups(List list, List groups) {		
		final int len = list.size();
		
		if(len >= 10) {
			ArrayList group = new ArrayList();
			
			for(int i=0; i<len; i++) {
				group.add(list.get(i));
				
				//pageSize = 4
				if(group.size() == 4) {
					groups.add(group);
					
					group = new ArrayList();
				}
			}
			
			// Keeps the partial last group; without this a remainder such as the final 2 of 10
			// items would be lost.
			if(group.size() > 0) {
				groups.add(group);
			}
			
			return groups;
		} else {
			// The list itself is added, not a copy, so the single page is the same object as the
			// full list passed to the adapter.
			groups.add(list);
		}

		return groups;
	}
	
	private void initViews() {		
		flipper = (ViewFlipper) this.findViewById(R.id.viewflipper);
		
		rawBtn = (Button) this.findViewById(R.id.raw_btn);
		rawBtn.setOnClickListener(clickListener);
		// Raw is the starting tab, matching the initial tabIndex of 0.
		rawBtn.setPressed(true);
		
		applianceBtn = (Button) this.findViewById(R.id.apc_btn);
		applianceBtn.setOnClickListener(clickListener);
		
		skillBtn = (Button) this.findViewById(R.id.skill_btn);
		skillBtn.setOnClickListener(clickListener);
		
		cleanBtn = (Button) this.findViewById(R.id.clean_btn);
		cleanBtn.setOnClickListener(clickListener);
		
		indexBtn = (Button) this.findViewById(R.id.index_btn);
		cateBtn = (Button) this.findViewById(R.id.cate_btn);
		skillTitleBtn = (Button) this.findViewById(R.id.skill_title_btn);
		favoBtn = (Button) this.findViewById(R.id.favo_btn);
		
		titleBar = (LinearLayout) this.findViewById(R.id.title);
		titleBar.setBackgroundResource(R.drawable.skill_title_bg);
		
		indexBtn.setOnClickListener(clickListener);
		cateBtn.setOnClickListener(clickListener);
		skillTitleBtn.setOnClickListener(clickListener);
		favoBtn.setOnClickListener(clickListener);
		
		rawPager = (ViewPager) this.findViewById(R.id.skill_raw_pager);
		applianceTabPager = (ViewPager) this.findViewById(R.id.skill_appliance_pager);
		skillPager = (ViewPager) this.findViewById(R.id.skill_skill_pager);
		cleanPager = (ViewPager) this.findViewById(R.id.skill_clean_pager);
		
		leftImg = (ImageView) this.findViewById(R.id.left_img);
		rightImg = (ImageView) this.findViewById(R.id.right_img);

		bottomLeftIv = (ImageView) this.findViewById(R.id.page_bottom_left_iv);	
		bottomRightIv = (ImageView) this.findViewById(R.id.page_bottom_right_iv);	

		bottomLeftIv.setImageResource(R.drawable.bottom_left_01);
		bottomRightIv.setImageResource(R.drawable.bottom_right_03);
		
		skillTitleBtn.setPressed(true);
	}

	/**
	 * Re-marks the skill title button and the current tab's button as pressed. It does not clear
	 * the other tab buttons; SkillClickListener does that when the tab changes.
	 */
	private void updateTabState() {
		skillTitleBtn.setPressed(true);
		
		if(tabIndex == 0) {
			rawBtn.setPressed(true);
		} else if(tabIndex == 1) {
			applianceBtn.setPressed(true);
		} else if(tabIndex == 2) {
			skillBtn.setPressed(true);
		} else if(tabIndex == 3) {
			cleanBtn.setPressed(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.skill);
		app = (RecipeTvApplication) getApplication();
		// Registers under stack type 2, the same type SkillDetailActivity uses.
		app.addActivity(this, 2);
		   
		com.b.a.a_2.a(false);
		com.b.a.a_2.d(this);
		com.b.a.a_2.c(this);
		com.b.a.a_2.a(6000L);
		
		initViews();
		
		//create adapter & pager
		final ArrayList rawList = KitchenSkillCatalog.getRawMaterials();
		// Each category gets a fresh groups list, so pages from different tabs never mix.
		rawGroups = splitIntoGroups(rawList, new ArrayList());
		// The adapter receives the page groups, the full list and the shared left and right arrow
		// images.
		rawAdapter = new SkillPagerAdapter(this, rawGroups, rawList, leftImg, rightImg);
		rawPager.setAdapter(rawAdapter);
		
		final ArrayList applianceList = KitchenSkillCatalog.getAppliances();
		applianceGroups = splitIntoGroups(applianceList, new ArrayList());
		applianceAdapter = new SkillPagerAdapter(this, applianceGroups, applianceList, leftImg, rightImg);
		applianceTabPager.setAdapter(applianceAdapter);
		
		final ArrayList skillList = KitchenSkillCatalog.getSkills();
		skillGroups = splitIntoGroups(skillList, new ArrayList());
		skillAdapter = new SkillPagerAdapter(this, skillGroups, skillList, leftImg, rightImg);
		skillPager.setAdapter(skillAdapter);
		
		final ArrayList cleanList = KitchenSkillCatalog.getCleanTips();
		cleanGroups = splitIntoGroups(cleanList, new ArrayList());
		cleanAdapter = new SkillPagerAdapter(this, cleanGroups, cleanList, leftImg, rightImg);
		cleanPager.setAdapter(cleanAdapter);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back asks for confirmation through the exit dialog. The key event is consumed, so the
			// default handling does not finish the screen behind the dialog.
			app.showExitDialog(this, skillTitleBtn);
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Reapplies the pressed look after every key release, before the default handling runs.
		updateTabState();
		
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		com.b.a.a_2.a(this);
	}

	@Override
	protected void onRestart() {
		// Restores the pressed look when the screen comes back, before super.onRestart runs.
		skillTitleBtn.setPressed(true);
		updateTabState();
		
		super.onRestart();
		com.b.a.a_2.b(this);
	}

}
