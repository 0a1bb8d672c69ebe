/*
 * Shows a district gallery as full-size swipeable pages that open at a chosen image, and turns the
 * activity's title-bar text into a "See All" link to a grid of the same images. onCreateView reads
 * the start index and image list from the arguments and finds the pager and title view.
 * onViewCreated then builds the pager from that list and wires the link, so both arguments must be
 * set before the fragment is shown.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.propertyshowcase.district.request.DistrictGallery;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.reside.propertyshowcase.adapter.PropertyGalleryViewPagerAdapter;

import java.io.Serializable;
import java.util.List;

public class EvbetiaGalleryRecallFullViewFragment extends BaseFragment
{
    private ViewPager viewPager;
    private List<DistrictGallery> galleriesList;
    private int position = 0;
    private TextView seeAllTextView;

    @Override
    protected void initViews()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.viewpager_layout, null);

        // The start index and the list come from arguments the caller supplies; a missing list
        // leaves galleriesList null and the pager adapter is built from it anyway.
        position = getArguments().getInt("gallery_current_position");

        galleriesList = (List<DistrictGallery>) getArguments().getSerializable("gallery_img_serializable");

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // This view is looked up in the hosting activity, not in this fragment's layout, so the
        // activity must contain the title_back_menu view.
        seeAllTextView = (TextView) getActivity().findViewById(R.id.title_back_menu);
        seeAllTextView.setText("See All");
        FontUtil.setRobotoBoldFont(seeAllTextView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets the child fragment manager, so any page fragments it creates are nested
        // inside this fragment.
        viewPager.setAdapter(new PropertyGalleryViewPagerAdapter(getChildFragmentManager(),  galleriesList));
        // Moved once, when the pages exist; a later return to the screen keeps the page shown.
        viewPager.setCurrentItem(position);
        seeAllTextView.setVisibility(View.VISIBLE);
        seeAllTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EvbetiaGalleryGridFragment evbetiaGalleryGridFragment = new EvbetiaGalleryGridFragment();
                Bundle args = new Bundle();
                // The list is passed on under the same key this fragment reads it from, so the
                // grid receives the images that were being viewed.
                args.putSerializable("gallery_img_serializable", (Serializable) galleriesList);
                evbetiaGalleryGridFragment.setArguments(args);
                // Replacing the main container swaps this view for the grid; the transaction is
                // not added to the back stack here.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, evbetiaGalleryGridFragment).commit();
            }
        });
    }
}
