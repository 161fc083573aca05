/*
 * Turns a comment-list JSON reply into SkillInfo rows for RecipeDetailActivity and shows them.
 * handleMessage reads the "json" string from the message bundle. On status 200 it appends one
 * SkillInfo per entry of result.list to activity.commentItems, then installs a new
 * CommentListAdapter on activity.commentList. An empty list or a JSON parse failure hides the
 * first child of commentEmptyLayout and puts a message in its second child. The superclass
 * handleMessage runs after either path.
 */
package com.selrovik.tv.recipe;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.selrovik.task.JsonRequestTask;
import com.selrovik.tv.reicpe.adapter.CommentListAdapter;
import com.selrovik.tv.reicpe.data.SkillInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentHandler extends JsonRequestTask {

    /**
     * Activity whose commentItems, commentAdapter, commentList and commentEmptyLayout fields this
     * handler fills.
     */
    final RecipeDetailActivity activity;

    CommentHandler(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        String json = bundle.getString("json");

        // A missing key or a wrong type anywhere below throws JSONException and jumps to the error
        // branch; rows added before the failure stay in commentItems, but no adapter is set.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            JSONObject result = jsonObject.getJSONObject("result");

            //check status
            if (status == 200) {
                //comment list
                int count = result.getInt("count");
                JSONArray comments = result.getJSONArray("list");
                SkillInfo userInfo;
                JSONObject comment;

                // Every entry must carry all the keys read below, with Cid, UserId and AtUserId as
                // integers, or the whole reply fails.
                for(int i = 0; i < comments.length(); i++)  {
                    userInfo = new SkillInfo();

                    comment = comments.getJSONObject(i);

                    userInfo.setCid(comment.getInt("Cid"));
                    userInfo.setUserId(comment.getInt("UserId"));
                    userInfo.setUserName(comment.getString("UserName"));
                    userInfo.setAtUserId(comment.getInt("AtUserId"));
                    userInfo.setAtUserName(comment.getString("AtUserName"));
                    userInfo.setContent(comment.getString("Content"));
                    userInfo.setCreateTime(comment.getString("CreateTime"));

                    String avatar = comment.getString("Avatar");

                    userInfo.setAvatar(avatar);

                    // Rows are appended to the activity's shared list rather than replacing it, so
                    // a second reply adds to the rows already there.
                    activity.commentItems.add(userInfo);
                }

                activity.commentAdapter = new CommentListAdapter(activity.getApplicationContext(), activity.commentItems);
                activity.commentList.setAdapter(activity.commentAdapter);

                // The check covers the whole commentItems list, so the empty notice appears only
                // when no rows exist at all.
                if (activity.commentItems.size() == 0) {
                    // commentEmptyLayout must hold a view at index 0 to hide and a TextView at
                    // index 1, or the cast fails.
                    activity.commentEmptyLayout.getChildAt(0).setVisibility(View.GONE);
                    TextView info = (TextView) activity.commentEmptyLayout.getChildAt(1);
                    info.setText(R.string.comment_empty);
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            activity.commentEmptyLayout.getChildAt(0).setVisibility(View.GONE);
            TextView info = (TextView) activity.commentEmptyLayout.getChildAt(1);
            info.setText(R.string.network_error);
        }

        return super.handleMessage(msg);
    }
}
