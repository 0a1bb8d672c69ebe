/*
 * Lists district PDF entries in the news row layout, showing each entry's title, date and
 * description next to one shared PDF icon. The icon bitmap is decoded once when the adapter is
 * built and is set on every row. getView reuses recycled rows and their holders, then pushes the
 * entry's fields through the holder setters.
 */
package com.norrerio.reside.propertyshowcase.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.bitmaploader.BitmapLoad;
import com.jalvedex.font.FontUtil;
import com.evbetia.propertyshowcase.district.request.DistrictPdf;
import com.norrerio.R;

import java.util.List;

public class PdfAdapter extends BaseAdapter {

	private Activity activity;
	private List<DistrictPdf> pdfsList;
	/**
	 * One bitmap instance backs the icon of every row. It is public, so code outside the adapter
	 * can read or replace it.
	 */
	public Bitmap bitmap;

	public PdfAdapter(Activity activity, List<DistrictPdf> pdf) {

		this.activity = activity;
		this.pdfsList = pdf;
		
		// Decoding happens once here rather than per row. It needs a working Activity to reach the
		// resources.
		bitmap = BitmapLoad.decodeSampledBitmapFromResource(activity.getResources(), R.drawable.pdf, 100, 100);
	}

	@Override
	public int getCount() {
		return pdfsList.size();
	}

	@Override
	public DistrictPdf getItem(int position) {
		return pdfsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EservicesHolder pdfsHolder;
		if(convertView==null) {
			// Rows reuse the news layout. Its views are given PDF meaning by the holder's ID
			// mapping.
			convertView = View.inflate(activity, R.layout.news_child_layout, null);
			pdfsHolder = new EservicesHolder(convertView);
			convertView.setTag(pdfsHolder);
		} else {
			pdfsHolder = (EservicesHolder) convertView.getTag();
		}

		DistrictPdf pdf = getItem(position);
		pdfsHolder.childDescription(pdf.getDescription());
		pdfsHolder.childdate(pdf.getDate());
		pdfsHolder.childTitle(pdf.getTitle());
		// The image is set on every bind, so a recycled row always shows the shared icon.
		pdfsHolder.updateChildImage(bitmap);		
		return convertView;
	}

	class EservicesHolder {

		private TextView pdfTitle, pdfDatePosted, pdfDescription;
		private ImageView pdfsImageView;

		public EservicesHolder(View convertView) {

			pdfTitle = (TextView) convertView.findViewById(R.id.news_title);
			// The posting date is written into the layout's read_more_btn view, not a dedicated
			// date view.
			pdfDatePosted = (TextView) convertView.findViewById(R.id.read_more_btn);
			pdfDescription = (TextView) convertView.findViewById(R.id.news_description);
			pdfsImageView = (ImageView) convertView.findViewById(R.id.news_image);
		}

		public void childdate(String date) {
			
			pdfDatePosted.setText(date);
			FontUtil.setRobotoLightFont(pdfDatePosted);
		}
		
		public void childDescription(String description) {
			
			pdfDescription.setText(description);
			FontUtil.setRobotoRegularFont(pdfDescription);
		}
		
		public void childTitle(String title) {
			
			pdfTitle.setText(title);
			FontUtil.setRobotoBoldFont(pdfTitle);
		}

		private void updateChildImage(Bitmap bm) {
			
			pdfsImageView.setImageBitmap(bm);
		}
	}

}
