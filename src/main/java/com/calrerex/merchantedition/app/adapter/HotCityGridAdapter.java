/*
 * Feeds a grid of hot city names to an AdapterView, with one text cell for each string in the list
 * passed to the constructor.
 */
package com.calrerex.merchantedition.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrerex.merchantedition.app.R;

import java.util.ArrayList;
import java.util.List;

public final class HotCityGridAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list and uses it directly, so changes to
	 * that list show once notifyDataSetChanged is called.
	 */
	private List<String> list = new ArrayList<>();
	private Context context;

	public HotCityGridAdapter(Context context, List<String> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return list.size();
	}

	@Override
	public final Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder = null;
		// A recycled cell keeps its holder in the view tag, so the text view is looked up only
		// when a cell is first inflated.
		if (convertView == null) {
			holder = new MyHolder();
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.city_hot_item_layout, null);
			convertView.setTag(holder);
			holder.textView = convertView
					.findViewById(R.id.city_hot_text);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		holder.textView.setText(list.get(position));
		return convertView;
	}

	private final class MyHolder {
		TextView textView;
	}
}
