/*
 * Binds ContactUs entries to list rows built from contactus_child_layout, one row per list
 * element. getView reuses recycled row views through a ContactViewHolder stored as the view tag,
 * then passes the contact's fields to updateContactUsContent. That method sets the texts, fonts
 * and colours and hides each part whose text is empty. Tapping a row's email opens a send chooser
 * addressed to it, and tapping its number starts a call to it.
 */
package com.norrerio.sample.contactus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.service.contactus.request.ContactUs;
import com.norrerio.R;

import java.util.List;

public class ContactsAdapter extends BaseAdapter {

	/**
	 * Context used to inflate rows.
	 */
	private Activity activity;

	/**
	 * Backing list. getCount and getItem read it directly, so it must not be null.
	 */
	private List<ContactUs> contactUs;

	public ContactsAdapter(Activity activity, List<ContactUs> contactUs) {
		this.activity = activity;
		this.contactUs = contactUs;
	}

	@Override
	public int getCount() {
		return contactUs.size();
	}

	@Override
	public ContactUs getItem(int position) {
		return contactUs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// the row position serves as the id
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder contactViewHolder;
		// A new row is inflated and given a holder only when no recycled view is supplied.
		// Otherwise the holder saved in the tag is reused, which skips the findViewById lookups.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.contactus_child_layout,
					null);
			contactViewHolder = new ContactViewHolder(convertView);
			convertView.setTag(contactViewHolder);
		} else {
			contactViewHolder = (ContactViewHolder) convertView.getTag();
		}

		ContactUs contact = getItem(position);
		// Argument order matches the updateContactUsContent parameters: department, person,
		// designation, address, email, number.
		contactViewHolder.updateContactUsContent(contact.getContactDeparment(),
				contact.getContactperson(), contact.getContactDesignation(),
				contact.getContactAddress(), contact.getContactEmail(),
				contact.getContactNumber());
		return convertView;
	}

	/**
	 * Caches one row's views and click handlers so a recycled row keeps them.
	 */
	class ContactViewHolder {
		private TextView forText;
		private TextView personText;
		private TextView designationText;
		private TextView emailText;
		private TextView numberText;
		private TextView addressText;
		private LinearLayout emailLayout, addressLayout, numberLayout;

		public ContactViewHolder(View convertview) {
			forText = (TextView) convertview.findViewById(R.id.contact_for);
			personText = (TextView) convertview.findViewById(R.id.contact_personn);
			designationText = (TextView) convertview
					.findViewById(R.id.contact_designation);
			emailText = (TextView) convertview.findViewById(R.id.contact_email);
			numberText = (TextView) convertview.findViewById(R.id.contact_number);
			addressText = (TextView) convertview.findViewById(R.id.contact_address);

			emailLayout = (LinearLayout) convertview.findViewById(R.id.layout_email);
			addressLayout = (LinearLayout) convertview
					.findViewById(R.id.layout_address);
			numberLayout = (LinearLayout) convertview
					.findViewById(R.id.layout_number);

			// The handlers read the text at click time, so after recycling they act on whichever
			// contact the row currently shows.
			emailText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Builds an ACTION_SEND intent of type text/plain with the address as a
					// one-element EXTRA_EMAIL array. createChooser lets the user pick the app.
					final Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { emailText.getText().toString() });
					intent.putExtra(Intent.EXTRA_SUBJECT, "");
					intent.putExtra(Intent.EXTRA_TEXT, "");
					emailText.getContext().startActivity(
							Intent.createChooser(intent, ""));

				}
			});

			numberText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_CALL with a tel: URI places the call directly instead of opening the
					// dialer.
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"
							+ numberText.getText().toString()));
					numberText.getContext().startActivity(callIntent);
				}
			});

		}

		public void updateContactUsContent(String department, String person,
				String designation, String address, String email, String number) {

			forText.setText(department);
			personText.setText(person);
			designationText.setText(designation);
			emailText.setText(email);
			numberText.setText(number);
			addressText.setText(address);

			// Fonts and colours are reapplied on every bind.
			FontUtil.setRobotoBoldFont(forText);
			FontUtil.setRobotoLightFont(personText);

			FontUtil.setRobotoLightFont(designationText);

			FontUtil.setRobotoLightFont(emailText);
			// Email text is drawn in #777777 and number text in #DDDDDD.
			emailText.setTextColor(Color.parseColor("#777777"));

			FontUtil.setRobotoLightFont(numberText);
			numberText.setTextColor(Color.parseColor("#DDDDDD"));

			FontUtil.setRobotoLightFont(addressText);

			// recycled rows may have been hidden before, so visibility is set either way
			if (TextUtils.isEmpty(forText.getText().toString())) {
				forText.setVisibility(View.GONE);
			} else {
				forText.setVisibility(View.VISIBLE);
			}

			if (TextUtils.isEmpty(personText.getText().toString())) {
				personText.setVisibility(View.GONE);
			} else {
				personText.setVisibility(View.VISIBLE);
			}
			if (TextUtils.isEmpty(designationText.getText().toString())) {
				designationText.setVisibility(View.GONE);
			} else {
				designationText.setVisibility(View.VISIBLE);
			}

			// For email, number and address, the whole layout_* container is hidden rather than
			// just the text view.
			if (TextUtils.isEmpty(emailText.getText().toString())) {
				emailLayout.setVisibility(View.GONE);
			} else {
				emailLayout.setVisibility(View.VISIBLE);
			}

			if (TextUtils.isEmpty(numberText.getText().toString())) {
				numberLayout.setVisibility(View.GONE);
			} else {
				numberLayout.setVisibility(View.VISIBLE);
			}

			if (TextUtils.isEmpty(addressText.getText().toString())) {
				addressLayout.setVisibility(View.GONE);
			} else {
				addressLayout.setVisibility(View.VISIBLE);
			}

		}

	}

}
