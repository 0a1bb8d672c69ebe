/*
 * Fetches a district's virtual tours and shows only the HTML ones in an animated grid; tapping a
 * tile opens that tour full-screen. onCreateView reads the IDs from the arguments, onViewCreated
 * checks connectivity and sends the request, and the success callback filters the result into
 * galleryList, binds it and sets the click handler. Clicks index into the filtered list, not the
 * full response.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.propertyshowcase.district.request.DistrictListener;
import com.evbetia.propertyshowcase.district.request.DistrictRequest;
import com.evbetia.propertyshowcase.district.request.DistrictResponse;
import com.evbetia.propertyshowcase.district.request.DistrictServiceManager;
import com.evbetia.propertyshowcase.district.request.DistrictVirtualTour;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.reside.propertyshowcase.adapter.VirtualTourAdapter;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class EvbetiaVirtualTourFragment extends BaseFragment
{
    private GridView gridView;

    private DistrictImageDetails imageDetails;

    private DistrictRequest districtRequest;

    private List<DistrictVirtualTour> galleryList;

    /**
     * Uses gridView, which is assigned in onCreateView; running this before that would find it
     * null.
     */
    @Override
    protected void initViews()
    {
        // Load the animation
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_transition);
        // Set animation for gridview
        gridView.setLayoutAnimation(controller);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.video_grid_layout, null);
        // The activity's title-bar action is hidden for this screen.
        View actionTextView = getActivity().findViewById(R.id.title_back_menu);
        actionTextView.setVisibility(View.GONE);

        gridView = (GridView) view.findViewById(R.id.grid_view);
        // The IDs are kept for the request sent once the view has been created.
        imageDetails = (DistrictImageDetails) getArguments().getSerializable("district_values");

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Without a connection no request is sent, so the grid gets no adapter and no click
        // handler.
        if(ConnectivityHelper.isActiveInternet(getActivity()))
        {
            runGalleryService();
        }
        else
        {
            VolleyErrorSupport.noInternet(getActivity());
        }
    }

    private void runGalleryService()
    {
        districtRequest = new DistrictRequest();

        districtRequest.setDistrictID(imageDetails.getDisrictID());
        districtRequest.setFeatureID(imageDetails.getFeatureID());
        districtRequest.setFloorplanID(imageDetails.getFloorplanID());
        districtRequest.setInteriorID(imageDetails.getInteriorID());
        // The dialog opens before sending; each callback dismisses it.
        showProgressDialog();
        DistrictServiceManager.executeDistrictService(getActivity(), districtRequest, districtListener);

        // The request was already handed to the service manager, so the field is cleared and not
        // kept for later use.
        districtRequest = null;
    }

    DistrictListener districtListener = new DistrictListener()
    {
        @Override
        public void onResponse(final DistrictResponse response)
        {
            dismissProgressDialog();
            if(response.isSuccess())
            {
                // A new list is built for each response, so a repeated response replaces the
                // grid's contents instead of adding to them.
                galleryList = new ArrayList<>();
                // Only tours whose URL ends in ".html" are kept. Example: URLs "a.html", "b.mp4",
                // "c.html" give a two-tile grid, and tile 1 opens "c.html".
                for(int i=0; i< response.getVirtualTour().size(); i++)
                {
                    if(response.getVirtualTour().get(i).getVtUrl().endsWith(".html"))
                    {
                        galleryList.add(response.getVirtualTour().get(i));
                    }
                }


                gridView.setAdapter(new VirtualTourAdapter(getActivity(), galleryList));
                // The click handler is attached only after a successful response, so the grid is
                // not clickable before data arrives.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View vw, int position, long id)
                    {
                        JumeirahvirtualTourFullViewFragment fragment = new JumeirahvirtualTourFullViewFragment();
                        Bundle bundle = new Bundle();
                        // URL and title are passed under the keys the full-view fragment receives
                        // in its arguments.
                        bundle.putString("property_virtual_url", galleryList.get(position).getVtUrl());
                        bundle.putString("property_virtual_title", galleryList.get(position).getTitle());
                        fragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
                    }
                });
            }

            else
            {
                // The dialog was already closed at the start of onResponse, so only the server
                // message is shown.
                Alert.showAlert(getActivity(), "", response.getErrorMessage());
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
            // On a lost connection only the dialog is closed; no alert is shown here.
            dismissProgressDialog();
        }
    };
}
