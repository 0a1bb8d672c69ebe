/*
 * Shows a dialog that the user cannot cancel by tapping outside it or pressing back. The dialog
 * loads a list of timings from a remote service and shows each entry's section, open days, open
 * hours, closed days and closed-days reason. onCreateDialog builds the dialog, wires its close
 * button and starts the request at once. Every outcome of the request hides the progress bar, then
 * either fills the list through the inner adapter or shows an alert. The request is kept in a
 * field so that onDestroy can cancel it, and the adapter reuses row views through a holder stored
 * as each view's tag.
 */
package com.norrerio.sample.golf.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.etpi.timings.request.EtpiTimings;
import com.evbetia.service.etpi.timings.request.EtpiTimingsListener;
import com.evbetia.service.etpi.timings.request.EtpiTimingsManager;
import com.evbetia.service.etpi.timings.request.EtpiTimingsResponse;
import com.norrerio.R;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class GolfEtpiTimingsFragment extends DialogFragment {
    /**
     * Kept as a field because the close button and all three request callbacks reach the dialog
     * through it after onCreateDialog returns.
     */
    private Dialog dialog;
    private ListView listView;
    private EtpiTimingAdapter adapter;
    /**
     * Handle returned when the request starts, held only so onDestroy can cancel it.
     */
    private StringRequest timingsRequest;
    public GolfEtpiTimingsFragment() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        // The fragment flag here and the dialog flag set below are both turned off, so the dialog
        // closes only when the close button calls dismiss.
        setCancelable(false);
        // Window features must be requested before content is added, so this call has to come
        // before setContentView or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_etpi_timings);
        dialog.setCancelable(false);
        // The content lives in the dialog rather than in a fragment view, so every lookup goes
        // through dialog.findViewById.
        listView = (ListView) dialog.findViewById(R.id.etpi_timings_listview);
        dialog.findViewById(R.id.etpi_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The request starts as soon as the dialog is built, so each new dialog loads the list
        // again. The second argument is passed as null.
        timingsRequest = EtpiTimingsManager.executeEtpiTimingsService(getActivity(), null, new EtpiTimingsListener() {
            @Override
            public void onResponse(EtpiTimingsResponse response) {
                // Each of the three callbacks hides the progress bar first, so it never keeps
                // spinning after an error or a failed connection.
                dialog.findViewById(R.id.progressBar).setVisibility(View.GONE);
                if (response.isSuccess()) {
                    // A new adapter wraps the list from the response and replaces any earlier
                    // adapter on the list view.
                    adapter = new EtpiTimingAdapter(getActivity(), response.getEtpiTimings());
                    listView.setAdapter(adapter);
                } else {
                    // On a failure the service reports, the list stays empty and the response's
                    // own message is shown in an alert.
                    Alert.showAlert(getActivity(), getString(R.string.error_title), response.getErrorMessage());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.findViewById(R.id.progressBar).setVisibility(View.GONE);
                VolleyErrorSupport.volleyOnError(error, getActivity());
            }

            @Override
            public void onInterNetConnectionFailured() {
                dialog.findViewById(R.id.progressBar).setVisibility(View.GONE);
                Alert.showAlert(getActivity(), getString(R.string.error_title), getString(R.string.internet));
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply that comes after the dialog is closed is dropped; the list is asked for again
        // when the dialog is created again.
        timingsRequest.cancel();
    }

    /**
     * Adapts the timings list to rows, one row per entry, in list order.
     */
    class EtpiTimingAdapter extends BaseAdapter {

        /**
         * Remember our context so we can use it when constructing views.
         */
        private Context context;
        private List<EtpiTimings> etpiTimings;
        private ImageLoader imageLoader;

        public EtpiTimingAdapter(Context context, List<EtpiTimings> etpiTimings) {
            this.context = context;
            this.etpiTimings = etpiTimings;
            imageLoader = new ImageLoader(context);

        }

        @Override
        public int getCount() {
            // The size is read directly, so the list passed to the constructor must not be null.
            return etpiTimings.size();
        }

        @Override
        public EtpiTimings getItem(int position) {
            return etpiTimings.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view is inflated only when there is no recycled view to reuse. The holder is
            // stored as the view's tag, so the five findViewById lookups run once per view, not
            // once per bind.
            ImageViewHolder imageViewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_golf_timings, null);
                imageViewHolder = new ImageViewHolder(convertView);
                convertView.setTag(imageViewHolder);
            } else {
                imageViewHolder = (ImageViewHolder) convertView.getTag();
            }
            // Binding happens on every call, recycled or not, so a reused row never keeps the
            // previous entry's text.
            imageViewHolder.updateGridCell(getItem(position));
            return convertView;
        }

        class ImageViewHolder {
            private TextView sectionTextView;
            private TextView workingDayTextView;
            private TextView workingHourTextView;
            private TextView holidayTextView;
            private TextView holidayHourTextView;

            /**
             * Looks up the five text views once, when the row view is first inflated.
             */
            public ImageViewHolder(View convertView) {
                sectionTextView = (TextView) convertView.findViewById(R.id.etpi_section);
                workingDayTextView = (TextView) convertView.findViewById(R.id.etpi_working_days);
                workingHourTextView = (TextView) convertView.findViewById(R.id.etpi_working_days_timing);
                holidayTextView = (TextView) convertView.findViewById(R.id.etpi_holiday_days);
                holidayHourTextView = (TextView) convertView.findViewById(R.id.etpi_holiday_days_timing);

            }

            /**
             * Sets all five texts and fonts on every bind: the section in bold and the rest in
             * light. The last field holds the closed-days reason, not an hour value.
             */
            public void updateGridCell(EtpiTimings etpi) {

                sectionTextView.setText(etpi.getSection());
                workingDayTextView.setText(etpi.getOpenedDays());
                workingHourTextView.setText(etpi.getOpenedDaysTiming());
                holidayTextView.setText(etpi.getClosedDays());
                holidayHourTextView.setText(etpi.getClosedDaysReason());
                FontUtil.setRobotoBoldFont(sectionTextView);
                FontUtil.setRobotoLightFont(workingDayTextView);
                FontUtil.setRobotoLightFont(workingHourTextView);
                FontUtil.setRobotoLightFont(holidayTextView);
                FontUtil.setRobotoLightFont(holidayHourTextView);
            }
        }


    }
}
