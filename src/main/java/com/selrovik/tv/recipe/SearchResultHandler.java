/*
 * Parses one search API response and merges it into SearchResultActivity's paging state. For a
 * status 200 response, the list is cut into groups of pageSize headers, and each group is appended
 * to the activity's results as one pager page. The first batch (offset 0) also sets the total
 * count, the page total and the red-highlighted tip texts. Afterwards offset moves forward by
 * limit, loading is cleared and the adapter is refreshed. Other statuses and JSON errors leave the
 * activity's fields, including loading, unchanged.
 */
package com.selrovik.tv.recipe;

import android.graphics.Color;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.LinearLayout;

import com.selrovik.task.JsonRequestTask;
import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultHandler extends JsonRequestTask {
		
	final SearchResultActivity resultActivity;
	
	SearchResultHandler(SearchResultActivity activity) {
		resultActivity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		final String json = msg.getData().getString("json");
	
		try {
			JSONObject resultObj = new JSONObject(json);		
			
			int status = resultObj.getInt("status");		
			// The result object is read before the status check, so a response without it throws
			// JSONException whatever its status.
			JSONObject contentObj = resultObj.getJSONObject("result");
			
			if(status == 200) {
				int total = contentObj.getInt("count");
				JSONArray array = contentObj.getJSONArray("list");
				
				int len = array.length();
				// Pages in this batch, rounded up. For example, 23 items with pageSize 10 give
				// ceil(2.3) = 3 groups of 10, 10 and 3.
				int pages = (int) Math.ceil((float)len / resultActivity.pageSize);			
				
				Log.d("SearchResultActivity", "len = " + len);
				
				for(int i=0; i<pages; i++) {
					resultActivity.loadedPages++;
					
					ArrayList group = new ArrayList();
				
					int from = i*resultActivity.pageSize;
					// The last group runs to len so that a short remainder is kept; in the example
					// above, the third group has from 20 and to 23.
					int to = (i == pages - 1) ? len : (i + 1)*resultActivity.pageSize;						
					
					for(int j=from; j<to; j++) {
						JSONObject obj = array.getJSONObject(j);
							
						SkillHeader header = new SkillHeader();
						header.setCover(obj.getString("Cover"));
						header.setRecipeId(obj.getInt("Id"));
						header.setTitle(obj.getString("Title"));
						
						group.add(header);
					}
					
					resultActivity.results.add(group);
				}
				
				// Only the first batch sets up the counts and tips; later batches only add pages.
				if(resultActivity.offset == 0) {
					resultActivity.totalCount = total;
					resultActivity.totalPages = (int) Math.ceil((float)total / resultActivity.pageSize);
					
					String counttip = resultActivity.getString(R.string.search_result_count, total);
					String pagetip = resultActivity.getString(R.string.page_tip, 1, resultActivity.totalPages);
							
					Spannable countspannable = new SpannableString(counttip);
					Spannable pagespannable = new SpannableString(pagetip);
				
					
					int tlen = Integer.toString(total).length();
					// Colours the count digits, taking them to start at offset 2 of the formatted
					// count text. A total of 123 colours offsets 2 up to 5.
					countspannable.setSpan(new ForegroundColorSpan(Color.RED), 2, 2 + tlen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //count 
					// Page 1 is a single digit, so offsets 3 to 4 match the span
					// SearchPageListener sets for later pages.
					pagespannable.setSpan(new ForegroundColorSpan(Color.RED), 3, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //page 1

					
					resultActivity.countTv.setText(countspannable);
					resultActivity.pageTipsTv.setText(pagespannable);
				}
																			
				// Moving offset forward after each successful batch makes the next requestPage ask
				// for the following 50 items.
				resultActivity.offset += resultActivity.limit;
				// Clearing the flag lets SearchPageListener start the next request.
				resultActivity.loading = false;
				resultActivity.adapter.notifyDataSetChanged();
				
				//hide the emptyView
				resultActivity.emptyView.setVisibility(LinearLayout.INVISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		

	
		return super.handleMessage(msg);
	}

}
