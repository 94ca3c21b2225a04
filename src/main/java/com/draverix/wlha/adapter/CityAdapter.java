/*
 * Feeds a list view: getCount and getItem read the node list by position, and getView inflates a
 * row only once, caches its TextView in a ViewHolder set as the view's tag, and then refills that
 * row on each reuse.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.bean.DirectionsTree;

import java.util.ArrayList;

/**
 * One row per region node, showing its name. Keeps the caller's list, so callers clear and refill
 * that list in place and then call notifyDataSetChanged.
 */
public class CityAdapter extends BaseAdapter {
	/**
	 * Used only to inflate new rows in getView.
	 */
	Context mContent;
	ArrayList<DirectionsTree.DirectionsTreeNode> list;

	public CityAdapter(Context context,
			ArrayList<DirectionsTree.DirectionsTreeNode> list) {
		this.list = list;
		this.mContent = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it no longer matches the same node after the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(this.mContent).inflate(
					R.layout.type_choose_item, null);
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.type_item);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already holds its TextView, so no findViewById lookup is repeated.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(list.get(position).getName());

		return convertView;
	}

	static class ViewHolder {
		TextView textView;
	}
}
