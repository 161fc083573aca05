/*
 * Watches up/down key presses on the skill body's scroll view. It shows the up arrow once the view
 * has scrolled more than 300 pixels and hides it otherwise.
 */
package com.selrovik.tv.recipe;

import android.view.KeyEvent;
import android.view.View;

/**
 * 监听上下键处理页面滚动
 */
class SkillScrollKeyListener implements View.OnKeyListener {
    final SkillDetailActivity skillActivity;

    SkillScrollKeyListener(SkillDetailActivity skillActivity) {
        super();
        this.skillActivity = skillActivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // 获得当前滚动条滚动到的位置
            int y = skillActivity.bodyScroll.getScrollY();
            // The offset is read when the key event arrives, before the scroll view handles it, so
            // it reflects the position before this key's scroll.
            if (y > 300) {
                // 当前背景滚动的Y超过了比较大的数据后打开向上的图标
                skillActivity.upImg.setVisibility(View.VISIBLE);
                if (y > 0) {
                    skillActivity.upImg.setImageResource(R.drawable.up);
                } else {
                    skillActivity.upImg.setImageResource(R.drawable.down);
                }
            } else {
                skillActivity.upImg.setVisibility(View.INVISIBLE);
            }
        }
        // Returning false leaves the key unconsumed, so the scroll view still scrolls on it.
        return false;
    }
}
