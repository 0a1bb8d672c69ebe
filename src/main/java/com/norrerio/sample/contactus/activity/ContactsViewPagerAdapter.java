/*
 * Supplies five tab pages of contacts, each a ContactsListFragment holding the contacts of one
 * type. The constructor groups the response list by contact type with getGroupedList. getItem
 * looks up the group keyed by the DESIGNATION entry at the page index, and getPageTitle shows the
 * matching TITLES entry in upper case.
 */
package com.norrerio.sample.contactus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evbetia.service.contactus.request.ContactUs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ContactsViewPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Map keys matched against getContact_type, in page order. This array must keep the same
	 * length and order as TITLES, which sets the page count.
	 */
	private final String[] DESIGNATION = {"Property Sales and Enquiries","Club House",
			"ETPI","Club Membership", "Maintenance"};
    private final String[] TITLES = { "Property Sales", "Club House",
            "ETPI", "Club Membership", "Maintenance" };
    private Locale locale = Locale.getDefault();
    private HashMap<String, List<ContactUs>> conHashMap;

    /**
     * Groups contacts by type and keeps their order within each group. For example, types A, B, A
     * give {A: [1st, 3rd], B: [2nd]}, and an empty input gives an empty map.
     */
    public static HashMap<String, List<ContactUs>> getGroupedList(List<ContactUs> contactUs) {
        HashMap<String, List<ContactUs>> groupedContacts = new HashMap<String, List<ContactUs>>();
        for (ContactUs contact : contactUs) {
            if (groupedContacts.containsKey(contact.getContact_type())) {
                List<ContactUs> list = groupedContacts.get(contact.getContact_type());
                list.add(contact);
            } else {
                List<ContactUs> list = new ArrayList<ContactUs>();
                list.add(contact);
                groupedContacts.put(contact.getContact_type(), list);
            }
        }
        return groupedContacts;

    }

    public ContactsViewPagerAdapter(FragmentManager fm, List<ContactUs> responseList) {
        super(fm);
        conHashMap = getGroupedList(responseList);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {

    	// create an instance of the fragment
    	ContactsListFragment fragment = new ContactsListFragment();
    	Bundle bundle = new Bundle();
    	// A type with no contacts makes get return null, so that fragment receives a null list.
    	// The cast holds because every group is built as an ArrayList.
    	bundle.putSerializable("contacts_key",
    			(Serializable) conHashMap.get(DESIGNATION[position]));
    			fragment.setArguments(bundle);
    			return fragment;

    }

    @Override
    public CharSequence getPageTitle(int position) {
    	// Uses the default locale captured when the adapter was created, so "Club House" becomes
    	// "CLUB HOUSE".
    	return TITLES[position].toUpperCase(locale);
    }
}
