/*
 * Creates a savings goal, or edits one when opened with REQ_CODE_FOR_EDIT set to 11. The form is
 * filled from intent extras, and the deadline is picked through a date dialog that writes
 * dd-MM-yyyy text. On Set Goal, the three text fields are validated and the values are then
 * written through DataBaseClass together with the two spinner choices before the activity closes.
 * A banner ad loads at start, and an interstitial is kept preloaded and shown on the back arrow,
 * on system back and after a completed edit. The first Set Goal tap ever also starts TimerService,
 * guarded by a shared preference flag.
 */
package com.zentetec.saving.manager.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.modelclass.GoallListModel;
import com.zentetec.saving.manager.service.TimerService;
import com.zentetec.saving.manager.sqlite.DataBaseClass;
import com.zentetec.saving.manager.utills.Utills;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class GoalCreateActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_goal_create)
    RelativeLayout contentGoalCreate;
    @BindView(R.id.edtGoalName)
    EditText edtGoalName;
    @BindView(R.id.edtInsertedGoalMoney)
    EditText edtInsertedGoalMoney;
    @BindView(R.id.edtGoalDeadLineDate)
    EditText edtGoalDeadLineDate;
    @BindView(R.id.btnSetGoal)
    Button btnSetGoal;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.spCurrencyCatagory)
    Spinner spCurrencyCatagory;
    Spinner spReminderCatagory;
    /**
     * Created on each date pick and null until the user picks one.
     */
    SimpleDateFormat dateformat;
    public ArrayList<String> alRemindCatagory = new ArrayList<>();
    public ArrayList<String> alCurrrenyCatagory = new ArrayList<>();
    AdView adView;
    RelativeLayout rlAds;
    InterstitialAd mInterstitialAd;
    private ArrayList<GoallListModel> alGoalList;
    private Calendar calendar;
    /**
     * Start date for the date dialog: today at first, then the last date picked.
     */
    private int year, month, day;
    /**
     * Read from the intent at each Set Goal tap. 11 takes the update path, while any other value
     * or a missing extra (0) inserts a new goal.
     */
    int REQ_CODE_FOR_EDIT;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_create);
        ButterKnife.bind(this);

        // Each time an ad is closed a fresh load starts, so a later exit can show another one.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });

        adView = findViewById(R.id.ad_view);
        rlAds = findViewById(R.id.rlAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad container is made visible only once a banner has actually loaded.
                rlAds.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        // First interstitial load; later loads come from onAdClosed.
        requestNewInterstitial();

        // Seeds the date dialog with today's date; Calendar.MONTH is zero-based, so January is 0.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        spReminderCatagory = findViewById(R.id.spRemindCatagory);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // For a new goal these extras are absent and the fields stay empty. Prefill runs before
        // the text watchers below are attached.
        prefillGoal();
        alRemindCatagory.add("Daily");
        alRemindCatagory.add("Weekly");
        alRemindCatagory.add("Monthly");
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        alCurrrenyCatagory.add("$");
        alCurrrenyCatagory.add("₹");
        alCurrrenyCatagory.add("€");
        alCurrrenyCatagory.add("£");

        ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_catagory, alCurrrenyCatagory);
        spCurrencyCatagory.setAdapter(currencyAdapter);

        ArrayAdapter<String> catagoryAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_catagory, alRemindCatagory);
        spReminderCatagory.setAdapter(catagoryAdapter);
        // An edit starts at the goal's own currency and reminder; a new goal at the first entries.
        spCurrencyCatagory.setSelection(Math.max(0, alCurrrenyCatagory.indexOf(getIntent().getStringExtra("currencyType"))));
        // A missing or unknown extra makes indexOf return -1, which Math.max lifts to 0; a
        // "Weekly" extra selects index 1.
        spReminderCatagory.setSelection(Math.max(0, alRemindCatagory.indexOf(getIntent().getStringExtra("reminder"))));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is shown only if one has finished loading; the activity
                // finishes either way.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                finish();
            }
        });

        // Each watcher clears its field's validation error as soon as the text changes, including
        // when a date pick fills the deadline field.
        edtGoalName.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                edtGoalName.setError(null);
            }
        });

        edtInsertedGoalMoney.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                edtInsertedGoalMoney.setError(null);
            }
        });

        // The deadline is set only through the dialog; id 99 is the one onCreateDialog builds.
        edtGoalDeadLineDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.hideKeyboard(GoalCreateActivity.this);
                showDialog(99);

            }
        });
        edtGoalDeadLineDate.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                edtGoalDeadLineDate.setError(null);
            }
        });
        btnSetGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the default false, the first tap ever starts TimerService and stores true,
                // so later taps skip this. It happens before validation, so it runs even if the
                // form is then rejected.
                if (!prefs.getBoolean("firstTime", false)) {
                    Intent intent2 = new Intent(GoalCreateActivity.this.getApplication(), TimerService.class);
                    startService(intent2);
                    // mark that the first run has happened
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("firstTime", true);
                    editor.commit();
                }
                // The non-short-circuit & runs all three checks, so every empty field shows its
                // error at once instead of only the first one.
                if (validationForGoalName() & validationForGoalMoney() & validationGoalSelectDate()) {
                    DataBaseClass db = new DataBaseClass(GoalCreateActivity.this);
                    REQ_CODE_FOR_EDIT = GoalCreateActivity.this.getIntent().getIntExtra("REQ_CODE_FOR_EDIT", 0);
                    int id = GoalCreateActivity.this.getIntent().getIntExtra("id", 0);
                    // The edit path rewrites the row with the given id (0 if the extra is absent)
                    // from the current field and spinner values.
                    if (REQ_CODE_FOR_EDIT == 11) {
                        db.updateGoal(String.valueOf(id),
                                edtGoalName.getText().toString(),
                                edtInsertedGoalMoney.getText().toString(),
                                edtGoalDeadLineDate.getText().toString(),
                                spCurrencyCatagory.getSelectedItem().toString(),
                                spReminderCatagory.getSelectedItem().toString());
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        finish();
                    } else {
                        // A new goal starts with a saved amount of "0" and records its creation
                        // time as Date.toString text.
                        db.insert(edtGoalName.getText().toString(),
                                edtInsertedGoalMoney.getText().toString(),
                                String.valueOf(0),
                                edtGoalDeadLineDate.getText().toString(),
                                spCurrencyCatagory.getSelectedItem().toString(),
                                spReminderCatagory.getSelectedItem().toString(),
                                Calendar.getInstance().getTime().toString());
                    }

                    edtGoalName.setText("");
                    edtInsertedGoalMoney.setText("");
                    edtGoalDeadLineDate.setText("");
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen and is reported as handled.
        finish();
        return true;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        DatePickerDialog dialog = null;
        // Only id 99 builds a dialog; any other id returns null. The activity keeps managed
        // dialogs per id and reuses them on later showDialog calls.
        if (id == 99) {
            dialog = new DatePickerDialog(this, goalDateListener, year, month, day);

            // The earliest pickable date is one second before now, so past days cannot be chosen.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
        return dialog;
    }

    public void prefillGoal() {
        edtGoalName.setText(getIntent().getStringExtra("goalName"));
        edtInsertedGoalMoney.setText(getIntent().getStringExtra("goalMoney"));
        edtGoalDeadLineDate.setText(getIntent().getStringExtra("goalDate"));
    }

    /**
     * Empty text sets an error and returns false; any character, even a single space, passes. The
     * two checks below use the same rule.
     */
    private boolean validationGoalSelectDate() {
        boolean valid = true;
        String goalDate = edtGoalDeadLineDate.getText().toString();
        if (goalDate.length() < 1) {
            edtGoalDeadLineDate.setError("Select Date");
            valid = false;
        }
        return valid;
    }

    private boolean validationForGoalName() {
        boolean valid = true;
        String goalName = edtGoalName.getText().toString();
        if (goalName.length() < 1) {
            edtGoalName.setError("Enter Goal Name");
            valid = false;
        }
        return valid;
    }

    /**
     * Only emptiness is checked; the text is passed on as entered, without being parsed as a
     * number.
     */
    private boolean validationForGoalMoney() {
        boolean valid = true;
        String goalMoney = edtInsertedGoalMoney.getText().toString();
        if (goalMoney.length() < 1) {
            edtInsertedGoalMoney.setError("Enter Goal Money");
            valid = false;
        }
        return valid;
    }

    private DatePickerDialog.OnDateSetListener goalDateListener = new DatePickerDialog.OnDateSetListener() {

        // called when a date is picked in the dialog
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedmonth, int selectedday) {
            // Stored as the dialog's start values; the month stays zero-based, as the picker
            // reports it.
            year = selectedYear;
            month = selectedmonth;
            day = selectedday;
            // Locale.US keeps the digits ASCII on any device locale. Because MM is one-based, a
            // selectedmonth of 0 formats as "01".
            dateformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            // calendar keeps its time of day; only the date part reaches the text.
            calendar.set(year, month, day);
            view.setMinDate(System.currentTimeMillis());
            String selecteDateString = dateformat.format(calendar.getTime());
            edtGoalDeadLineDate.setText(selecteDateString);
        }
    };

    /**
     * Marks the emulator as a test device, so runs on an emulator get test ads.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Shows a loaded interstitial on the way out, as the back arrow does, before the normal
        // back handling.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }
}
