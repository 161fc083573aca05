/*
 * Grid adapter for KitchenSkillData entries. Each cell shows the entry's title, a number that runs
 * across pages, and an icon decoded from an asset named by the entry's content name plus ".jpg".
 * pageIndex is fixed at construction, and the numbering assumes four items per page.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.tv.recipe.R;
import com.selrovik.tv.reicpe.data.KitchenSkillData;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SkillGridAdapter extends BaseListAdapter {

	/**
	 * 显示数据的数据集
	 */
	private List skills;

	private LayoutInflater inflater = null;

	private Context context;

	/**
	 * 记录当前是第几页
	 */
	private int pageIndex;

	public SkillGridAdapter(Context context, List skills, int pageIndex) {
		super(skills);
		this.skills = skills;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.pageIndex = pageIndex;
	}

	private Bitmap loadAsset(String icon) throws IOException {
		// The asset path is relative to the assets root, and the stream is closed once decoding
		// returns.
		InputStream is = context.getAssets().open(icon);
		Bitmap bl = BitmapFactory.decodeStream(is);
		is.close();
		return bl;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.skill_gridview_item, null);
		}
		KitchenSkillData ksd = (KitchenSkillData) skills.get(position);
		TextView skillTitle = (TextView) convertView.findViewById(R.id.skill_gridview_item_tv);
		ImageView skillIcon = (ImageView) convertView.findViewById(R.id.skill_gridview_item_iv);
		skillTitle.setText(ksd.getTitle());
		TextView triangleTitle = (TextView) convertView.findViewById(R.id.skill_gridview_triangle_item_tv);
		// One-based number across pages: page 2, position 1 gives 2 * 4 + 1 + 1 = 10. Numbers
		// below 10 get a leading space, so 3 shows as " 3".
		int nowCount = this.pageIndex * 4 + position + 1;
		if (nowCount < 10) {
			triangleTitle.setText(" " + nowCount);
		} else {
			triangleTitle.setText(nowCount + "");
		}
		try {
			skillIcon.setImageBitmap(loadAsset(ksd.getContentName() + ".jpg"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
