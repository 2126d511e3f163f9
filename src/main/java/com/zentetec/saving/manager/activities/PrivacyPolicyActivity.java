/*
 * Inflates the privacy policy layout and does nothing else; the home screen's policy image opens
 * it.
 */
package com.zentetec.saving.manager.activities;

import android.os.Bundle;

import com.zentetec.saving.manager.R;

/**
 * Shows the app's privacy policy.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
