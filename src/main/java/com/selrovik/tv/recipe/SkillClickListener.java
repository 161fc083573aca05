/*
 * Handles clicks on SkillActivity's buttons. Title buttons start the index, category or favorite
 * screens, and the four tab buttons switch the ViewFlipper to that tab's page. A switch steps the
 * flipper forward or back once per tab of distance from the current tabIndex. It then stores the
 * new index and marks only the new tab's button pressed. The step counts rely on the flipper
 * showing child tabIndex before the click. Clicking the active tab changes nothing, and ids
 * without a case, such as the skill title button, are ignored.
 */
package com.selrovik.tv.recipe;

import android.view.View;

import com.selrovik.common.util.ActivityUtils;

class SkillClickListener implements View.OnClickListener {
	
	final SkillActivity skillActivity;
	
	SkillClickListener(SkillActivity skillActivity) {
		this.skillActivity = skillActivity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.index_btn:
				ActivityUtils.startActivity(skillActivity, IndexActivity.class, false, null);
				break;
			case R.id.cate_btn:
				ActivityUtils.startActivity(skillActivity, CateActivity.class, false, null);
				break;
			case R.id.raw_btn:
				// From tab n, n calls to showPrevious reach child 0; from clean (3) that is three
				// steps back.
				if(skillActivity.tabIndex != 0) {
					if(skillActivity.tabIndex == 1) {
						skillActivity.flipper.showPrevious();
					}
					
					if(skillActivity.tabIndex == 2) {
						skillActivity.flipper.showPrevious();
						skillActivity.flipper.showPrevious();
					}
					
					if(skillActivity.tabIndex == 3) {
						skillActivity.flipper.showPrevious();
						skillActivity.flipper.showPrevious();
						skillActivity.flipper.showPrevious();
					}
					
					skillActivity.tabIndex = 0;
					skillActivity.rawBtn.setPressed(true);
					skillActivity.applianceBtn.setPressed(false);
					skillActivity.skillBtn.setPressed(false);
					skillActivity.cleanBtn.setPressed(false);
				}
				break;
			case R.id.apc_btn:
				// Appliance is one step forward from raw, one step back from skill, or two back
				// from clean.
				if(skillActivity.tabIndex != 1) {
					if(skillActivity.tabIndex == 0) {
						skillActivity.flipper.showNext();
					} else {
						if(skillActivity.tabIndex == 3) {
							skillActivity.flipper.showPrevious();
							skillActivity.flipper.showPrevious();
						}
						
						if(skillActivity.tabIndex == 2) {
							skillActivity.flipper.showPrevious();
						}
					}
					
					skillActivity.tabIndex = 1;
					skillActivity.rawBtn.setPressed(false);
					skillActivity.applianceBtn.setPressed(true);
					skillActivity.skillBtn.setPressed(false);
					skillActivity.cleanBtn.setPressed(false);
				}
				break;
			case R.id.skill_btn:
				// Skill is one step back from clean, two forward from raw, or one forward from
				// appliance.
				if(skillActivity.tabIndex != 2) {
					if(skillActivity.tabIndex == 3) {
						skillActivity.flipper.showPrevious();
					} else {
						if(skillActivity.tabIndex == 0) {
							skillActivity.flipper.showNext();
							skillActivity.flipper.showNext();
						}
						
						if(skillActivity.tabIndex == 1) {
							skillActivity.flipper.showNext();
						}
					}

					skillActivity.tabIndex = 2;
					skillActivity.rawBtn.setPressed(false);
					skillActivity.applianceBtn.setPressed(false);
					skillActivity.skillBtn.setPressed(true);
					skillActivity.cleanBtn.setPressed(false);
				}
				break;
			case R.id.clean_btn:
				// Clean is the last child, so every move here goes forward by 3 minus tabIndex
				// steps.
				if(skillActivity.tabIndex != 3) {
					if(skillActivity.tabIndex == 0) {
						skillActivity.flipper.showNext();
						skillActivity.flipper.showNext();
						skillActivity.flipper.showNext();
					}
					
					if(skillActivity.tabIndex == 1) {
						skillActivity.flipper.showNext();
						skillActivity.flipper.showNext();
					}
					
					if(skillActivity.tabIndex == 2) {
						skillActivity.flipper.showNext();
					}
					
					skillActivity.tabIndex = 3;
					skillActivity.rawBtn.setPressed(false);
					skillActivity.applianceBtn.setPressed(false);
					skillActivity.skillBtn.setPressed(false);
					skillActivity.cleanBtn.setPressed(true);
				}
				break;
			case R.id.favo_btn:
				ActivityUtils.startActivity(skillActivity, FavoriteActivity.class, false, null);
				break;
		}
		
	}

}
