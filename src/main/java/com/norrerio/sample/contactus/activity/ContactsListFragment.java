package com.norrerio.sample.contactus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evbetia.service.contactus.request.ContactUs;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;

import java.util.List;

/**
 * One tab of the contact pager: the contacts of one contact type, passed under "contacts_key".
 * A type with no contacts comes as null and leaves the list empty.
 */
public class ContactsListFragment extends BaseFragment {

    @Override
    protected void initViews() {
        List<ContactUs> contacts = (List<ContactUs>) getArguments().getSerializable("contacts_key");
        if (contacts != null) {
            ListView listView = (ListView) getView().findViewById(R.id.general_listview);
            listView.setAdapter(new ContactsAdapter(getActivity(), contacts));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.general_listview_activity, null);
    }
}
