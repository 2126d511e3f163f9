package com.zentetec.saving.manager.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's screens, which set their own Toolbar as the support action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
