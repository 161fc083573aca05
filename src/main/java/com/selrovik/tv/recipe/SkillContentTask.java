/*
 * Loads a skill article from assets on a background thread and shows it in the skill screen.
 * doInBackground hands its arguments to loadContent, which reads the asset named by the first
 * argument and returns an empty string on failure. onPostExecute passes the text to showContent on
 * the UI thread.
 */
package com.selrovik.tv.recipe;

import android.os.AsyncTask;
import android.view.View;

/**
 * 厨艺内容展示
 */
class SkillContentTask extends AsyncTask {
    final SkillDetailActivity skillActivity;

    SkillContentTask(SkillDetailActivity skillActivity) {
        super();
        this.skillActivity = skillActivity;
    }

    /**
     * 读取本地的内容
     * @param strings String[] {读取内容的url}
     */
    protected String loadContent(Object... strings) {
        String content = "";
        // Only the first argument is used. The String cast sits outside the try, so a non-string
        // argument is not caught.
        String requestUrl = (String) strings[0];
        try {
            content = skillActivity.readAsset(requestUrl);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return content;
    }

    protected void showContent(String result) {
        super.onPostExecute(result);
        // An empty result leaves the body text, the down arrow and the key listener unset.
        if (!result.equals("")) {
            skillActivity.bodyTv.setText(result);
            // Length is used as the scroll test: 401 characters shows the down arrow, and 400 does
            // not.
            if (result.length() > 400) {
                // 如果文本有滚动条,显示向下的图标
                skillActivity.downImg.setVisibility(View.VISIBLE);
            }
            // 设置滚动条的按键监听事件
            skillActivity.bodyScroll.setOnKeyListener(skillActivity.keyListener);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadContent(params);
    }

    // 处理返回数据到ui主线程中
    @Override
    protected void onPostExecute(Object result) {
        showContent((String) result);
    }
}
