/*
 * Feeds a grid from a list of Gallery entries, one cell per entry in list order. getView reuses
 * recycled cells through a FolderViewHolder kept in each view's tag. The holder fills its cell
 * from the entry: the adapter's one shared ImageLoader loads the picture from the folder URL, and
 * the folder name is set in bold Roboto.
 */
package com.norrerio.gallery.grid.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.R;

import java.util.List;

/**
 * Grid adapter over the picture folders: each cell shows the folder's image ("image") and its
 * name. Clicks are handled by the activity.
 */
public class GalleryFolderAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The caller's list is kept by reference, so count and items follow whatever that list holds
	 * when the grid asks.
	 */
	private List<Gallery> folders;
	private ImageLoader imageLoader;

	public GalleryFolderAdapter(Context context, List<Gallery> folderList) {
		this.context = context;
		this.folders = folderList;
		// One image loader per adapter, shared by all cells.
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Gallery getItem(int position) {
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a different folder once the list changes
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FolderViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.gallery_folder_child, null);
			holder = new FolderViewHolder(convertView);
			// The holder rides in the tag so a recycled cell skips the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}
		holder.updateGridCell(getItem(position));
		return convertView;
	}

	class FolderViewHolder {
		private ImageView imageView;
		private TextView titleTextView;

		public FolderViewHolder(View convertView) {
			imageView = (ImageView) convertView.findViewById(R.id.gallery_folder_image);
			titleTextView = (TextView) convertView.findViewById(R.id.gallery_folder_title);
		}

		public void updateGridCell(Gallery folder) {
			// A recycled cell is refilled on every call, so the loader is given this entry's URL
			// for the reused image view.
			imageLoader.displayImage(folder.getFolderUrl(), imageView);
			titleTextView.setText(folder.getFolderName());
			FontUtil.setRobotoBoldFont(titleTextView);
		}
	}
}
