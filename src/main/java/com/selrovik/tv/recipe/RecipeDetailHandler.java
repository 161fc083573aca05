/*
 * Fills RecipeDetailActivity from a recipe-detail JSON reply. On status 200 it copies result.info
 * into activity.recipe and builds the ingredient rows, with a header row before the main and the
 * other ingredients. It then loads the cover image, builds the step list ending in a tips row, and
 * checks the local favorites table to lock the favorite button. Any other status shows a confirm
 * dialog whose button finishes the activity through FinishActivityListener. After either path the
 * ingredient body replaces its placeholder, and the superclass handler runs.
 */
package com.selrovik.tv.recipe;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.selrovik.task.JsonRequestTask;
import com.selrovik.util.DialogHelper;
import com.selrovik.util.ImageLoader;
import com.selrovik.tv.recipe.database.FavoriteDao;
import com.selrovik.tv.reicpe.adapter.StepListAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class RecipeDetailHandler extends JsonRequestTask {

    /**
     * Activity whose recipe, lists, adapters and views this handler writes into; also read by
     * FinishActivityListener.
     */
    final RecipeDetailActivity activity;

    RecipeDetailHandler(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        String json = bundle.getString("json");

        // A JSONException anywhere stops the rest of this block; state already written to the
        // activity stays as it is.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            JSONObject result = jsonObject.getJSONObject("result");

            //check status
            if (status == 200) {
                //recipe detail information 菜谱主体
                JSONObject info = result.getJSONObject("info");

                String title = info.getString("Title");

                String intro = info.getString("Intro");
                String tips = info.getString("Tips"); //烹饪技巧
                String cover = info.getString("Cover");  //封面图
                String cookTime = info.getString("CookTime");

                // The id and name come from the activity rather than the reply, so both must be
                // set before this handler runs.
                activity.recipe.setRecipeId(activity.recipeId);
                activity.recipe.setName(activity.recipeName);
                activity.recipe.setIntro(intro);
                activity.recipe.setCover(cover);
                activity.recipe.setTips(tips);
                activity.recipe.setCookTime(cookTime);
                activity.recipe.setMainStuff(info.getString("MainStuff"));
                activity.recipe.setOtherStuff(info.getString("OtherStuff"));
                activity.recipe.setSteps(info.getString("Steps"));
                activity.recipe.setPhotoList(info.getString("PhotoList"));
                activity.recipe.setUserName(info.getString("UserName"));
                activity.recipe.setReviewTime(info.getString("ReviewTime"));
                // The results are cast to ArrayList<String[]> below, so parseStuffs must return
                // such a list.
                activity.mainStuffs = activity.parseStuffs(activity.recipe.getMainStuff());
                activity.otherStuffs = activity.parseStuffs(activity.recipe.getOtherStuff());

                // Header rows carry a label and an empty second cell; for example, main items A
                // and B plus other item C give five rows: header, A, B, header, C.
                activity.stuffs.add(new String[]{"主料：", ""});
                for ( String[] stuff : (ArrayList<String[]>) activity.mainStuffs ) {
                    activity.stuffs.add(stuff);
                }
                activity.stuffs.add(new String[]{"辅料：", ""});
                for ( String[] stuff : (ArrayList<String[]>) activity.otherStuffs ) {
                    activity.stuffs.add(stuff);
                }
                // stuffAdapter is already attached to its list, so a change notice is enough here,
                // whereas the step list gets a new adapter.
                activity.stuffAdapter.notifyDataSetChanged();

                //load the cover image
                ImageLoader.Instance.display(activity.recipe.getCover(), activity.bigImage, activity.defaultImage, activity.defaultImage, null);
                // parseSteps must return a mutable list, because the tips row is added to it next.
                activity.stepItems =  activity.parseSteps(activity.recipe.getSteps());

                // This must come after parseSteps so the "tips" row, carrying the recipe's tips, is
                // the last step entry.
                String[] extData = new String[]{"tips",activity.recipe.getTips()};
                //the tips entry goes last
                activity.stepItems.add(extData);

                activity.stepAdapter =  new StepListAdapter(activity.getApplicationContext(), activity.stepItems);
                activity.stepList.setAdapter(activity.stepAdapter);

                // FavoriteDao opens a writable database in its constructor, so it is closed right
                // after this single lookup.
                FavoriteDao fav = new FavoriteDao(activity);
                activity.favorited = fav.isFavorite(activity.recipeId);
                fav.close();
                // A recipe already in favorites shows the button as pressed, and disabling it
                // blocks further clicks.
                if(activity.favorited) {
                    activity.favoriteButton.setPressed(true);
                    activity.favoriteButton.setEnabled(false);
                }
            }
            else {
                // The error path expects result.errormsg; if that key is missing, the
                // JSONException skips the dialog.
                String errorMessage = result.getString("errormsg");
                DialogHelper.showConfirm(activity, R.string.app_name, errorMessage, activity.getString(R.string.ok), new FinishActivityListener(this));
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // These run after the try/catch, so the ingredient placeholder is hidden even when the
        // status is an error or parsing failed.
        activity.stuffEmptyLayout.setVisibility(View.GONE);
        activity.stuffBodyLayout.setVisibility(View.VISIBLE);

        return super.handleMessage(msg);
    }
}
