/*
 * Shows one kitchen tip. Its title comes from the sk_list extra entry at the position extra, and
 * SkillContentTask is given the entry's content name for the body. The previous and next buttons
 * share a SkillNavClickListener, and keyListener holds a SkillScrollKeyListener; both are given
 * this activity. The screen registers under application stack type 2 and removes itself on back.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrovik.listener.FinishOnClickListener;
import com.selrovik.tv.reicpe.data.KitchenSkillData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SkillDetailActivity extends Activity {
	
	private Button backBtn;
	Button previousBtn;
	Button nextBtn;
	
	private ImageView bottomLeftIv;
	private ImageView bottomRightIv;	
	
	TextView bodyTv;
	TextView titleTv;

	ArrayList skillList;
	int position;
	
	ScrollView bodyScroll;
	ImageView upImg;
	ImageView downImg;
	
	private RecipeTvApplication app;
	
	private View.OnClickListener clickListener = new SkillNavClickListener(this);

	/**
	 * Reads the whole asset named fileName plus .txt into a string, in 1024-byte chunks, decoding
	 * with the platform default charset. On an IOException it prints the stack trace and returns
	 * the placeholder text instead.
	 */
	final String readAsset(String fileName) {
		String content = "read file exception!";
		
		try{
			final InputStream is = getAssets().open(fileName + ".txt");
			final ByteArrayOutputStream os = new ByteArrayOutputStream();
			
			final byte[] buffer = new byte[1024]; 
			int count = 0;

			// read returns -1 only at end of stream and may fill less than the buffer, so only
			// count bytes are written each time.
			while ((count = is.read(buffer)) != -1) {
				os.write(buffer, 0, count);
			}
		
			os.close();
			is.close();

			content = os.toString();
		}catch(IOException e) {
			e.printStackTrace();
		}
		
		return content;
	}
	
	View.OnKeyListener keyListener = new SkillScrollKeyListener(this);
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.skill_detail);
		app = (RecipeTvApplication) getApplication();
		app.addActivity(this, 2);
		   
		com.b.a.a_2.a(false);
		com.b.a.a_2.d(this);
		com.b.a.a_2.c(this);
		com.b.a.a_2.a(6000L);
		 
		
		bodyTv = (TextView) this.findViewById(R.id.body_tv);
		titleTv = (TextView) this.findViewById(R.id.title_tv);
		backBtn = (Button) this.findViewById(R.id.back_btn);
		
		previousBtn = (Button) this.findViewById(R.id.previous_post);
		nextBtn = (Button) this.findViewById(R.id.next_post);	
		
		bodyScroll = (ScrollView) this.findViewById(R.id.body_sv);	
		upImg = (ImageView) this.findViewById(R.id.up_img);
		downImg = (ImageView) this.findViewById(R.id.down_img);
		
		bottomLeftIv = (ImageView) this.findViewById(R.id.page_bottom_left_iv);	
		bottomRightIv = (ImageView) this.findViewById(R.id.page_bottom_right_iv);	
		
		bottomLeftIv.setImageResource(R.drawable.bottom_left_01);
		bottomRightIv.setImageResource(R.drawable.bottom_right_03);

		backBtn.setOnClickListener(new FinishOnClickListener(this));

		previousBtn.setOnClickListener(clickListener);	
		nextBtn.setOnClickListener(clickListener);	
		

		Bundle bundle = getIntent().getExtras(); 
		// The list must hold KitchenSkillData entries and position must be a valid index into it,
		// or the get or cast below throws.
		skillList = bundle.getParcelableArrayList("sk_list");
		position = bundle.getInt("position");	

		KitchenSkillData skillObj = (KitchenSkillData) skillList.get(position);
		
		titleTv.setText(skillObj.getTitle());
		
		// Only the title is set here; the body is left to SkillContentTask, which receives this
		// activity and the entry's content name.
		new SkillContentTask(this).execute(skillObj.getContentName());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK) {
			// Uses the same type 2 as the registration in onCreate, so the entry is found and
			// removed.
			app.removeActivity(this, 2);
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
