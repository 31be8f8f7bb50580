/*
 * Backs a grid with a list of names: count and items come straight from the list and each item's
 * id is its position. getView reuses a recycled TextView when the grid passes one, otherwise makes
 * a new one, then sets the name at that position as its text.
 */
package com.rennora.fardsound;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Grid adapter: cell n shows name n of the list. Cells are plain TextViews, not Buttons, so a tap
 * reaches the grid's OnItemClickListener.
 */
public class ImageAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> names;

	public ImageAdapter(Context c, List<String> names) {
		mContext = c;
		this.names = names;
	}

	public int getCount() {
		return names.size();
	}

	public Object getItem(int position) {
		return names.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because the grid only hands back views this method created. Every view it
		// gets back is a TextView.
		TextView textView = convertView == null ? new TextView(mContext) : (TextView) convertView;
		textView.setText(names.get(position));
		return textView;
	}
}
