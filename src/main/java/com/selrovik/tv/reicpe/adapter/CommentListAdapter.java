/*
 * Adapter that shows comment entries, each a SkillInfo, as a row with user name, creation time,
 * content text and an avatar loaded through ImageLoader. A row is inflated only when no
 * convertView is supplied; otherwise the recycled view is filled again. The default avatar, loaded
 * once in the constructor, is passed to ImageLoader for both of its drawable arguments.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.util.ImageLoader;
import com.selrovik.tv.recipe.R;
import com.selrovik.tv.reicpe.data.SkillInfo;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter {
	/**
	 * Context 环境
	 */
	private Context context;
	
	/**
	 * 评论列表集合
	 */
	private List comments;
	
	/**
	 * LayoutInflater 对象
	 */
	private LayoutInflater inflater;
	
	/**
	 * Loaded once from resources and shared by every row.
	 */
	private Drawable defaultAvatar;
	
	public CommentListAdapter(Context context, List comments) {
		super(comments);
		this.context = context;
		this.comments = comments;
		inflater = LayoutInflater.from(this.context);
		defaultAvatar = this.context.getResources().getDrawable(R.drawable.default_img);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkillInfo si = (SkillInfo)comments.get(position);
		// Every field below is set on each call, so a recycled row shows no data left over from
		// its earlier position.
		if (convertView==null) {
			convertView = inflater.inflate(R.layout.recipe_comment_lv_item, null);
		}
		ImageView avatarIv = (ImageView)convertView.findViewById(R.id.avatar_iv);
		TextView userName = (TextView)convertView.findViewById(R.id.username_tv);
		TextView date = (TextView)convertView.findViewById(R.id.date_tv);
		TextView content = (TextView)convertView.findViewById(R.id.context_tv);
		userName.setText(si.getUserName());
		date.setText(si.getCreateTime());
		content.setText(si.getContent());
		ImageLoader.Instance.display(si.getAvatar(), avatarIv, defaultAvatar, defaultAvatar, null);
		return convertView;
	}

}
