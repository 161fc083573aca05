/*
 * Drives the recipe detail screen's buttons. Back, steps and comments move a three-page flipper
 * and keep pressedState equal to the shown page. The favorite button checks the database before
 * offering to add the recipe. Flipper moves are relative, so if pressedState ever disagrees with
 * the shown page, later moves land on the wrong one. Favorites are capped at 30: below the cap the
 * user is told the recipe is already saved or asked to confirm adding it, and at the cap the
 * button is locked pressed and disabled.
 */
package com.selrovik.tv.recipe;

import android.view.View;

import com.selrovik.util.DialogHelper;
import com.selrovik.tv.recipe.database.FavoriteDao;

/**
 * 菜谱详细界面按钮点击事件
 */
class RecipeDetailClickListener implements View.OnClickListener {
    final RecipeDetailActivity detailActivity;

    RecipeDetailClickListener(RecipeDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        	//菜谱主页
            case R.id.back_btn:
                // pressedState tracks the flipper page: 0 is the overview, 1 the steps, 2 the
                // comments. Back on the overview closes the screen and drops it from its list.
                if (detailActivity.pressedState == 0) {
                    detailActivity.finish();
                    ((RecipeTvApplication) detailActivity.getApplication()).removeActivity(detailActivity, detailActivity.position);
                } else {
                	// Stepping back pressedState times returns to page 0. For example, from
                	// comments (2) this calls showPrevious twice.
                	for (int i=0; i<detailActivity.pressedState; i++) {
                		detailActivity.flipper.showPrevious();
                	}
                	detailActivity.stepButton.setPressed(false);
                	detailActivity.commentButton.setPressed(false);
                    detailActivity.pressedState = 0;
                }
                break;
            //菜谱步骤见明细界面
            case R.id.step_btn:
                // From page 0 the flipper moves one step forward, and the second check handles
                // page 2. Both paths end at 1, and they never both run because the first sets the
                // state to 1.
                if (detailActivity.pressedState == 0) {
                    detailActivity.flipper.showNext();
                    detailActivity.pressedState = 1;
                }
                if (detailActivity.pressedState == 2) {
                	detailActivity.flipper.showPrevious();
                	detailActivity.pressedState = 1;
                }
                detailActivity.stepButton.setPressed(true);
                detailActivity.commentButton.setPressed(false);
                break;
            //用户评论界面
            case R.id.comment_btn:
                // From the overview, two steps reach comments. The next check then sees 2 and is
                // skipped, so the flipper does not move a third time.
                if (detailActivity.pressedState == 0) {
                    detailActivity.flipper.showNext();
                    detailActivity.flipper.showNext();
                    detailActivity.pressedState = 2;
                }
                if (detailActivity.pressedState == 1) {
                    detailActivity.flipper.showNext();
                    detailActivity.pressedState = 2;
                }
                detailActivity.stepButton.setPressed(false);
                detailActivity.commentButton.setPressed(true);
                break;
            case R.id.favorite_btn:
            	//先读取当前收藏列表的总数
            	FavoriteDao dao = new FavoriteDao(detailActivity);
            	// Count and membership come from one DAO that is closed before any dialog appears.
            	// The confirm listener opens its own DAO later.
            	int totalFavos = dao.getFavoriteCount();
            	boolean hasFavorite = dao.isFavorite(detailActivity.recipeId);
            	dao.close();
            	// Example: with 29 saved the add dialog can still appear, which brings the total
            	// to 30. With 30 saved only the limit message shows.
            	if (totalFavos < 30) {
            		if (hasFavorite) {
            			DialogHelper.showAlert(detailActivity,
                                R.string.app_name,
                                detailActivity.getString(R.string.has_favo)
                        );
            		} else {
            			DialogHelper.showTwoButtonDialog(detailActivity,
                                R.string.app_name,
                                detailActivity.getString(R.string.true_to_favo),
                                detailActivity.getString(R.string.sure),
                                new FavoriteAddConfirmListener(this),
                                detailActivity.getString(R.string.cancel),
                                new FavoriteAddCancelListener(this));
            		}
            	} else {
            		// Disabling the button stops further favorite clicks on this screen.
            		detailActivity.favoriteButton.setPressed(true);
            		detailActivity.favoriteButton.setEnabled(false);
            		DialogHelper.showAlert(detailActivity,
                            R.string.app_name,
                            detailActivity.getString(R.string.favo_max_tip)
                    );
            	}
            	break;
            default:
                break;
        }
    }
}
