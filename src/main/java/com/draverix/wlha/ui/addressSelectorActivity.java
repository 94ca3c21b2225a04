/*
 * Lets the user pick an address by walking down a cached region tree one level at a time.
 * checkDictions looks up the region node in ConstantValue.directionsTree, and initView shows it as
 * the single entry of lvChose_1 only when it is found. Each tap on that list fills the first
 * heading still reading 请选择, reveals the next heading and replaces the list with the tapped node's
 * children. currentNode and listRegion carry the current level from one tap to the next.
 */
package com.draverix.wlha.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.CityAdapter;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.TreeTools;

import java.util.ArrayList;

public class addressSelectorActivity extends ProjBaseActivity {
	CityAdapter cityAdapter;
	private String TAG = addressSelectorActivity.class.getCanonicalName();
	/**
	 * Nodes behind lvChose_1; a tap's position indexes into this list, so it must stay the list
	 * the current adapter was built from.
	 */
	private ArrayList<DirectionsTree.DirectionsTreeNode> listRegion = new ArrayList<DirectionsTree.DirectionsTreeNode>();
	@InjectView(R.id.tab_name)
	TextView tab_name;

	@InjectView(R.id.city_1)
	TextView cityName_1;
	@InjectView(R.id.city_2)
	TextView cityName_2;
	@InjectView(R.id.city_3)
	TextView cityName_3;
	@InjectView(R.id.city_4)
	TextView cityName_4;

	@InjectView(R.id.lv_department_1)
	ListView lvChose_1;
	@InjectView(R.id.lv_department_2)
	ListView lvChose_2;
	@InjectView(R.id.lv_department_3)
	ListView lvChose_3;
	@InjectView(R.id.lv_department_4)
	ListView lvChose_4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before checkDictions because initView writes to its views.
		setContentView(R.layout.activity_address_selector);
		checkDictions();
	}

	@Override
	public void checkDictions() {
		currentNode = TreeTools.findNodeByValue(
				"region", ConstantValue.directionsTree);
		if (currentNode == null) {
			// When the node is not cached, the list is not built here; getDictionsOne is called
			// for region instead.
			getDictionsOne("region");
		} else {
			initView();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void initView() {
		tab_name.setText("选择地址");
		// The first level holds only the region node, so the first tap is position 0: cityName_1
		// takes its name, cityName_2 appears, and then its children fill the list.
		listRegion.add(currentNode);
		cityAdapter = new CityAdapter(activity, listRegion);
		lvChose_1.setAdapter(cityAdapter);
	}

	@OnItemClick(R.id.lv_department_1)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MLog.i(TAG, "onItemClick ======" + listRegion.get(position).getName());

		// The first heading still showing 请选择 takes the tapped name, and the next one shows.
		if (cityName_1.getText().toString().equals("请选择")) {
			cityName_1.setText(listRegion.get(position).getName());
			cityName_2.setVisibility(View.VISIBLE);
		} else if (cityName_2.getText().toString().equals("请选择")) {
			cityName_2.setText(listRegion.get(position).getName());
			cityName_3.setVisibility(View.VISIBLE);
		} else if (cityName_3.getText().toString().equals("请选择")) {
			cityName_3.setText(listRegion.get(position).getName());
			cityName_4.setVisibility(View.VISIBLE);
		} else if (cityName_4.getText().toString().equals("请选择")) {
			// Once all four headings are filled, later taps change no heading but the list still
			// descends a level.
			cityName_4.setText(listRegion.get(position).getName());
		}

		// The tapped node becomes the current level, and its children, when present, become the
		// next list. Tapping a leaf leaves the list empty. A new list is taken rather than clearing
		// this one, which after the first step is a child list of the cached dictionary tree.
		currentNode = listRegion.get(position);
		listRegion = new ArrayList<DirectionsTree.DirectionsTreeNode>();
		if (currentNode.getChilds() != null) {
			// The cast requires getChilds to return an ArrayList; any other List type throws
			// ClassCastException.
			listRegion = (ArrayList<DirectionsTree.DirectionsTreeNode>) currentNode
					.getChilds();
		}

		cityAdapter.notifyDataSetChanged();
		// A new adapter over the new list is bound so that lvChose_1 shows the next level.
		cityAdapter = new CityAdapter(activity, listRegion);
		lvChose_1.setAdapter(cityAdapter);
	}

	@OnClick(R.id.return_back)
	public void onClick() {
		finish();
	}

	@OnClick({ R.id.city_1 })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.city_1:
			// Resets currentNode to the region node; the headings and the shown list stay as they
			// are.
			currentNode = TreeTools.findNodeByValue(
					"region", ConstantValue.directionsTree);
			break;
		default:
			break;
		}
	}
}
