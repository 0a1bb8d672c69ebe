/*
 * Fetches the PDF documents for a district and lists them; tapping an entry opens its URL in a web
 * view fragment. IDs from the arguments build a district request whose success callback stores the
 * returned list and binds it to the list view. The item click handler reads that same stored list,
 * so positions in the view map straight onto it.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.propertyshowcase.district.request.DistrictListener;
import com.evbetia.propertyshowcase.district.request.DistrictPdf;
import com.evbetia.propertyshowcase.district.request.DistrictRequest;
import com.evbetia.propertyshowcase.district.request.DistrictResponse;
import com.evbetia.propertyshowcase.district.request.DistrictServiceManager;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.reside.propertyshowcase.adapter.PdfAdapter;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class EvbetiaPdfFragment extends BaseFragment
{
    private DistrictRequest request;
    private ListView pdfListView;
    private List<DistrictPdf> pdfsList;

    private DistrictImageDetails imageDetails;

    private PdfAdapter adapter;

    @Override
    protected void initViews()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.general_listview_activity, null);
        // Unlike the overview screen, the IDs are read here in onCreateView, before the request is
        // sent from onViewCreated.
        imageDetails = (DistrictImageDetails) getArguments().getSerializable("district_values");
        pdfListView = (ListView) view.findViewById(R.id.general_listview);
        // The activity's title-bar action is hidden for this screen.
        getActivity().findViewById(R.id.title_back_menu).setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Without a connection no request is sent and the list stays empty.
        if(ConnectivityHelper.isActiveInternet(getActivity()))
        {
            runPropertyDownloadService();
        }
        else
        {
            VolleyErrorSupport.noInternet(getActivity());
        }



        // The click handler is set whether or not a request was sent; taps can only happen once an
        // adapter holds rows, which is set together with pdfsList.
        pdfListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                EvbetiaWebviewFragment evbetiaWebviewFragment = new EvbetiaWebviewFragment();
                Bundle args = new Bundle();
                // The tapped row's position indexes pdfsList, the same list the adapter was built
                // from.
                args.putString("property_district_url", pdfsList.get(position).getUrl());
                evbetiaWebviewFragment.setArguments(args);
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, evbetiaWebviewFragment).commit();
            }
        });
    }

    /**
     * This request carries the two Redwood IDs as well as the four IDs the other district screens
     * send.
     */
    private void runPropertyDownloadService()
    {
        request = new DistrictRequest();

        request.setDistrictID(imageDetails.getDisrictID());
        request.setFeatureID(imageDetails.getFeatureID());
        request.setFloorplanID(imageDetails.getFloorplanID());
        request.setInteriorID(imageDetails.getInteriorID());
        request.setRedwoodAvenueID(imageDetails.getRedwoodAvenueID());
        request.setRedwoodParkID(imageDetails.getRedwoodParkID());
        showProgressDialog();
        DistrictServiceManager.executeDistrictService(getActivity(), request, districtListener);
    }

    DistrictListener districtListener = new DistrictListener()
    {
        @Override
        public void onResponse(DistrictResponse response)
        {

            // The dialog is dismissed in both branches, so it closes whatever the response says.
            if(response.isSuccess())
            {
                dismissProgressDialog();

                pdfsList = response.getPdf();
                adapter = new PdfAdapter(getActivity(), pdfsList);
                pdfListView.setAdapter(adapter);
            }
            else
            {
                dismissProgressDialog();
                // "Error" is appended directly to the server message, so a message of "Not found"
                // is shown as "Not foundError".
                Alert.showAlert(getActivity(),  "", response.getErrorMessage()+"Error");

            }

        }

        @Override
        public void onErrorResponse(VolleyError error)
        {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, getActivity());
        }

        @Override
        public void onInterNetConnectionFailured()
        {
            dismissProgressDialog();
            Alert.showAlert(getActivity(),  "", "No Internet Connection");
        }
    };
}
