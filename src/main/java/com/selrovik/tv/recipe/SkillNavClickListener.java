/*
 * Steps through skillList with the previous and next buttons. It keeps position in range, enables
 * or disables the buttons at the ends, and then shows the chosen skill's title and asset text.
 * Pressing either button always re-enables the other one.
 */
package com.selrovik.tv.recipe;

import android.view.View;

import com.selrovik.tv.reicpe.data.KitchenSkillData;

/**
 * 实现按钮的点击处理
 */
class SkillNavClickListener implements View.OnClickListener {
    final SkillDetailActivity skillActivity;

    SkillNavClickListener(SkillDetailActivity skillActivity) {
        super();
        this.skillActivity = skillActivity;
    }

    @Override
    public void onClick(View view) {
        KitchenSkillData tempSkill = null;
        switch (view.getId()) {
            case R.id.previous_post:
                //加载上一条烹饪新人类的内容
                skillActivity.nextBtn.setEnabled(true);
                // At index 0 the press only disables the button. The disable comes one press after
                // the edge is reached: from 1, one press moves to 0 and a second press disables.
                if (skillActivity.position <= 0) {
                    skillActivity.previousBtn.setEnabled(false);
                    return;
                }
                skillActivity.position--;
                tempSkill = (KitchenSkillData) skillActivity.skillList.get(skillActivity.position);
                break;
            case R.id.next_post:
                //加载下一条烹饪新人类的内容
                skillActivity.previousBtn.setEnabled(true);
                // The upper bound is size - 1, so with 5 skills a press at position 4 disables
                // next instead of moving.
                if (skillActivity.position >= skillActivity.skillList.size() - 1) {
                    skillActivity.nextBtn.setEnabled(false);
                    return;
                }
                skillActivity.position++;
                tempSkill = (KitchenSkillData) skillActivity.skillList.get(skillActivity.position);
                break;
            default:
                break;
        }
        //加載顯示內容
        skillActivity.titleTv.setText(tempSkill.getTitle());
        try {
            // A read error is printed and leaves the previous body text showing under the new
            // title, which has already been set.
            String skillContent = skillActivity.readAsset(tempSkill.getContentName());
            skillActivity.bodyTv.setText(skillContent);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
