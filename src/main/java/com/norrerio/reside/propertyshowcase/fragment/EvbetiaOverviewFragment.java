/*
 * Loads the overview of one district and shows a list of overview entries above a small table of
 * plot size, built-up area, price and bedroom count. The fragment reads the district IDs from its
 * arguments, checks connectivity, then sends one district request whose callback fills the views
 * found in onCreateView. The progress dialog opened before the request is closed in each of the
 * three callbacks.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.propertyshowcase.district.request.DistrictListener;
import com.evbetia.propertyshowcase.district.request.DistrictRequest;
import com.evbetia.propertyshowcase.district.request.DistrictResponse;
import com.evbetia.propertyshowcase.district.request.DistrictServiceManager;
import com.evbetia.propertyshowcase.district.request.DistrictsOverview;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.reside.propertyshowcase.adapter.OverviewAdapter;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class EvbetiaOverviewFragment extends BaseFragment
{
    private DistrictRequest overviewRequest;
    private DistrictImageDetails imageDetails;
    private ListView listView;
    private List<DistrictsOverview> plotList;
    private List<DistrictsOverview> overviewList;
    private TextView plot_size, bua_size, price, bedroom_count;
    private TextView plot_size_title, bua_size_title, price_title, bedroom_count_title;

    private TableLayout plotDescriptionTableLayout;

    @Override
    protected void initViews()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view =  inflater.inflate(R.layout.property_overview_layout, container, false);
        // The title-bar action text belongs to the activity and is hidden while the overview is
        // shown.
        View actionTextView = getActivity().findViewById(R.id.title_back_menu);
        actionTextView.setVisibility(View.GONE);

        listView = (ListView) view.findViewById(R.id.overview_listview);

        plot_size = (TextView) view.findViewById(R.id.overview_plot_size);
        bua_size = (TextView) view.findViewById(R.id.overview_plot_bua);
        price = (TextView) view.findViewById(R.id.overview_plot_price);
        bedroom_count = (TextView) view.findViewById(R.id.overview_plot_bedroom_count);

        plot_size_title = (TextView) view.findViewById(R.id.overview_plot_size_title);
        bua_size_title = (TextView) view.findViewById(R.id.overview_plot_bua_title);
        price_title = (TextView) view.findViewById(R.id.overview_plot_price_title);
        bedroom_count_title = (TextView) view.findViewById(R.id.overview_plot_bedroom_count_title);

        plotDescriptionTableLayout = (TableLayout) view.findViewById(R.id.property_overview_table);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The IDs are read in onViewCreated, after the views exist, because the response callback
        // writes straight into those views.
        imageDetails = (DistrictImageDetails) getArguments().getSerializable("district_values");

        // With no connection no request is sent, so the table stays in whatever visibility the
        // layout gives it and the list stays empty.
        if(ConnectivityHelper.isActiveInternet(getActivity()))
        {
            runOverviewService();
        }
        else
        {
            VolleyErrorSupport.noInternet(getActivity());
        }

    }

    private void runOverviewService()
    {
        overviewRequest = new DistrictRequest();
        overviewRequest.setDistrictID(imageDetails.getDisrictID());
        overviewRequest.setFeatureID(imageDetails.getFeatureID());
        // The dialog opens before the request is sent, and every listener callback dismisses it,
        // so the response path must reach one of them.
        showProgressDialog();
        overviewRequest.setFloorplanID(imageDetails.getFloorplanID());
        overviewRequest.setInteriorID(imageDetails.getInteriorID());
        DistrictServiceManager.executeDistrictService(getActivity(), overviewRequest, districtListener);
    }

    DistrictListener districtListener = new DistrictListener()
    {
        @Override
        public void onResponse(DistrictResponse response)
        {
            dismissProgressDialog();
            if(response.isSuccess())
            {
                // Fonts are applied only once a successful response arrives, just before the
                // values are written.
                fontAssign();
                // The table is revealed only on success, so an error or missing connection leaves
                // it as the layout declares it.
                plotDescriptionTableLayout.setVisibility(View.VISIBLE);
                plotList = response.getOverviewPlot();
                overviewList = response.getOverview();
                // The district ID is passed to the adapter along with the entries, so the rows can
                // depend on which district is shown.
                OverviewAdapter adapter = new OverviewAdapter(getActivity(), overviewList, imageDetails.getDisrictID());
                listView.setAdapter(adapter);

                // Only the first plot entry is read. If its type is "Plot", the bedroom row is
                // hidden and the built-up-area row is relabelled "Type" to show that value; any
                // other type fills built-up area and bedroom count instead.
                if(plotList.get(0).getType().equals("Plot"))
                {
                    bedroom_count.setVisibility(View.GONE);
                    bedroom_count_title.setVisibility(View.GONE);
                    bua_size_title.setText("Type");
                    bua_size.setText(plotList.get(0).getType());
                }
                else
                {
                    bua_size.setText(plotList.get(0).getBuaSize());
                    bedroom_count.setText(plotList.get(0).getBedroomCount());

                }


                // Plot size and price are set in both cases, taken from the same first entry.
                plot_size.setText(plotList.get(0).getPlotSize());
                price.setText(plotList.get(0).getPrice());

            }
            else
            {
                // The server's error text is shown with a null title.
                Alert.showAlert(getActivity(),  null, response.getErrorMessage());

            }

        }

        @Override
        public void onErrorResponse(VolleyError error)
        {
            dismissProgressDialog();
            // Network and server errors from the request are handed to the shared Volley error
            // helper after the dialog closes.
            VolleyErrorSupport.volleyOnError(error, getActivity());
        }

        @Override
        public void onInterNetConnectionFailured()
        {
            dismissProgressDialog();
            Alert.showAlert(getActivity(),  "", "No Internet Connection");
        }
    };

    /**
     * Value fields get the light face and their labels the bold face.
     */
    private void fontAssign()
    {
        FontUtil.setRobotoLightFont(plot_size);
        FontUtil.setRobotoLightFont(bua_size);
        FontUtil.setRobotoLightFont(price);
        FontUtil.setRobotoLightFont(bedroom_count);

        FontUtil.setRobotoBoldFont(plot_size_title);
        FontUtil.setRobotoBoldFont(bua_size_title);
        FontUtil.setRobotoBoldFont(price_title);
        FontUtil.setRobotoBoldFont(bedroom_count_title);
    }
}
