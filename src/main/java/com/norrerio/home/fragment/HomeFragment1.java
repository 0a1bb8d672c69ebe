/*
 * Grid version of the home screen: a GridView shows one square image per drawable in resIds, and
 * tapping a cell opens HomeDetailsActivity with an "_type" extra for that category. onCreateView
 * inflates the layout, finds the grid and builds the adapter, then calls initViews to add the
 * layout animation and set the host title. onViewCreated then attaches the adapter and the click
 * listener. The adapter and the click handler both read resIds, so cell positions and categories
 * line up.
 */
package com.norrerio.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.db.DbUtil;
import com.norrerio.happiness.SquareImageView;
import com.norrerio.home.activity.HomeActivity;
import com.norrerio.home.activity.HomeDetailsActivity;

public class HomeFragment1 extends BaseFragment{

	private HomeAdapter adapter;

	public Authentication authentication;
	private GridView gridView;

	/**
	 * The order fixes the cell positions: position 1 shows home_type_community and, when tapped,
	 * maps to TYPE_ESERVICES.
	 */
	private int[] resIds = { R.drawable.home_type_social,
			R.drawable.home_type_community, R.drawable.home_type_property,
			R.drawable.home_type_club,R.drawable.home_type_general };

	@Override
	protected void initViews() {
		// Relies on gridView having been found in onCreateView before this call. The cast below
		// requires the host to be a HomeActivity.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_transition);
		gridView.setLayoutAnimation(controller);
		((HomeActivity) getActivity()).setTitle(R.string.home_screen_title, true, 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		authentication = Authentication.getInstance();

		View view = inflater.inflate(R.layout.home_fragment1, null);

		gridView = (GridView) view.findViewById(R.id.home_grid_view);

		adapter = new HomeAdapter(getActivity());

		initViews();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
				String type = null;
				// Switches on the drawable at the tapped position rather than on the position, so
				// reordering resIds keeps each image tied to its category; an unlisted drawable
				// falls back to TYPE_SOCIAL.
				switch (resIds[position]) {
				case R.drawable.home_type_social:
					type = DbUtil.TYPE_SOCIAL;
					break;
				case R.drawable.home_type_community:
					type = DbUtil.TYPE_ESERVICES;
					break;
				case R.drawable.home_type_property:
					type = DbUtil.TYPE_PROPERTY;
					break;
				case R.drawable.home_type_club:
					type = DbUtil.TYPE_CLUB;
					break;
				case R.drawable.home_type_general:
					type = DbUtil.TYPE_INFORMATION;
					break;
				default:
					type = DbUtil.TYPE_SOCIAL;
					break;
				}
				Intent intent = new Intent(getActivity(), HomeDetailsActivity.class);
				intent.putExtra("_type", type);
				startActivity(intent);
			}
		});
		super.onViewCreated(view, savedInstanceState);
	}

	public class HomeAdapter extends BaseAdapter {

		private Context context;
		public HomeAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return resIds.length;
		}

		@Override
		public Object getItem(int position) {
			return resIds[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup root) {
			GridViewHolder viewHolder;
			if (convertView == null) {
				// A cell is inflated only when no recycled view is passed in, and the holder is
				// stored as its tag so recycled cells skip the lookup.
				convertView = View.inflate(context, R.layout.adapter_home_grid, null);
				viewHolder =  new GridViewHolder(convertView);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (GridViewHolder) convertView.getTag();
			}
			viewHolder.imageView.setImageResource(resIds[position]);
			return convertView;
		}

		public class GridViewHolder {

			private SquareImageView imageView;

			public GridViewHolder(View convertView) {
				// The inflated view itself is cast, so the root of adapter_home_grid must be a
				// SquareImageView.
				imageView = (SquareImageView) convertView;
			}
		}
	}

}
