package com.norrerio.eservices.activity;

import com.norrerio.R;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.newsletter.NewsletterFullview;

/**
 * Shows one e-service form's PDF, whose URL arrives in the "eservices_url" extra, the way
 * NewsletterFullview shows a newsletter.
 */
public class EservicesFullview extends NewsletterFullview {

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(getString(R.string.eservices_pagetitle), true, false, 1);
    }

    @Override
    protected String getPdfUrl() {
        return getIntent().getStringExtra(ListViewConstants.ESERVICES_URL);
    }
}
