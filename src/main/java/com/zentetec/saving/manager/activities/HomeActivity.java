/*
 * Shows the saving goals stored by DataBaseClass in a RecyclerView and lets the user delete a
 * goal, add money to it or redeem money from it. The adapter is an anonymous GoalListAdapter
 * subclass built in initiallize. Its three callbacks write to the database and then reload
 * alGoalList from db.getAllData, so the list and the database share that field as the shown state.
 * Both onCreate and onResume reload the list, rebuild the adapter and decide whether the
 * empty-list notice is visible. The buttons and the icons open other activities, and back opens an
 * exit confirmation.
 */
package com.zentetec.saving.manager.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.adapter.GoalListAdapter;
import com.zentetec.saving.manager.custom.CustomTextView;
import com.zentetec.saving.manager.modelclass.GoallListModel;
import com.zentetec.saving.manager.sqlite.DataBaseClass;
import com.zentetec.saving.manager.utills.Utills;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements GoalListAdapter.Onclickeble so the adapter can report taps through click, which marks
 * one goal as selected.
 */
public class HomeActivity extends BaseActivity implements GoalListAdapter.Onclickeble {

    @BindView(R.id.btnSavedLog)
    Button btnSavedLog;
    @BindView(R.id.btnGoalList)
    Button btnGoalList;
    @BindView(R.id.btnAchivements)
    Button btnAchivements;

    @BindView(R.id.tvnotification)
    CustomTextView tvnotification;

    @BindView(R.id.icPolicy)
    ImageView icPolicy;


    ImageView ivGoalCreate;

    Context context;

    /**
     * Reassigned on every initiallize call, which runs from both onCreate and onResume.
     */
    public GoalListAdapter goalListAdapter;

    /**
     * Goals currently shown; the field is pointed at a new list after each database reload, so the
     * adapter only sees it through updatedatalist or a new adapter.
     */
    private ArrayList<GoallListModel> alGoalList;

    /**
     * Recreated in each picker callback with the dd-MM-yyyy pattern and Locale.US, so log dates
     * follow one fixed format whatever the device locale.
     */
    SimpleDateFormat dateformat;
    public RecyclerView rvGoalList;
    RelativeLayout rlAds;
    AdView adView;

    DataBaseClass db;

    /**
     * Scratch strings shared by the add and redeem callbacks; each callback overwrites them before
     * reading them, so no value carries over between calls.
     */
    String savedMoneyString, totalSavedMoney, insertedValue;
    private Handler handler;
    private Runnable runnable;

    private boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The ad container rlAds is made visible only from onAdLoaded, so if loading fails it
        // keeps the visibility given by the layout.
        adView = findViewById(R.id.ad_view);
        rlAds = findViewById(R.id.rlAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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


        ivGoalCreate = findViewById(R.id.ivGoalCreate);


        alGoalList = new ArrayList<>();
        rvGoalList = findViewById(R.id.rvGoalList);
        db = new DataBaseClass(this);
        // initiallize passes this list to the adapter, so the load has to come first.
        alGoalList = db.getAllData();
        initiallize();
        // The notice shows only when there are no goals; the same check is repeated after a delete
        // and in onResume.
        if (alGoalList.size() == 0) {
            tvnotification.setVisibility(View.VISIBLE);
        } else {
            tvnotification.setVisibility(View.GONE);
        }


        ivGoalCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, GoalCreateActivity.class);
                startActivity(intent);
            }
        });

        btnSavedLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.buttonEffect(v);
                Intent intent = new Intent(HomeActivity.this, SavedLogActivity.class);
                startActivity(intent);
            }
        });

        btnAchivements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.buttonEffect(v);
                Intent intent = new Intent(HomeActivity.this, AchivementActivity.class);
                startActivity(intent);
            }
        });





        icPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });


    }


    /**
     * Builds a new adapter over the current alGoalList, overriding its delete, add and redeem
     * callbacks, and attaches it to rvGoalList with a vertical LinearLayoutManager. Because
     * onResume calls it again, the RecyclerView gets a fresh adapter and layout manager each time
     * the activity comes back to the front.
     */
    private void initiallize() {
        goalListAdapter = new GoalListAdapter(alGoalList, this, this) {


            @Override
            protected void OnItemClickLisnter(final int id, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setMessage("Are You Sure Delete this Goal?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The database row is removed first, then the same index from the
                        // in-memory list, so both stay in step without a reload.
                        db.deleterecord(String.valueOf(id));
                        alGoalList.remove(position);
                        // notifyItemRemoved animates the removal, and notifyItemRangeChanged
                        // rebinds the rows from position onward so the rows below the deleted one
                        // are bound with their new indices.
                        notifyItemRemoved(position);
                        rvGoalList.removeView(rvGoalList.getLayoutManager().findViewByPosition(position));
                        notifyItemRangeChanged(position, alGoalList.size());
                        dialog.dismiss();
                        // Re-evaluated here because deleting the last goal leaves the list empty.
                        if (alGoalList.size() == 0) {
                            tvnotification.setVisibility(View.VISIBLE);
                        } else {
                            tvnotification.setVisibility(View.GONE);
                        }


                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();


            }

            @Override
            protected void OnItemClickLisnterForAdd(final GoallListModel goallListModel, final int position) {


                NumberPickerBuilder numberpicker = new NumberPickerBuilder()
                        .setFragmentManager(getSupportFragmentManager())
                        .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                        .setPlusMinusVisibility(View.INVISIBLE)
                        .setDecimalVisibility(View.INVISIBLE)
                        .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                            // Marked for API 24 because the android.icu SimpleDateFormat and
                            // Calendar used below exist only from that level.
                            @RequiresApi(api = Build.VERSION_CODES.N)
                            @Override
                            public void onDialogNumberSet(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber) {
                                insertedValue = number.toString();
                                // The saved amount is read fresh from the database rather than
                                // from goallListModel, so the sum starts from the stored value.
                                // Example: saved 300, entered 200 gives totalMoney 500.
                                savedMoneyString = db.getSavedMoney(String.valueOf(goallListModel.getId()));
                                long insertedmoney = Long.parseLong(insertedValue);
                                long savedmoney = Long.parseLong(savedMoneyString);
                                long totalMoney = insertedmoney + savedmoney;
                                totalSavedMoney = String.valueOf(totalMoney);

                                dateformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                Calendar currentdateOfLog = Calendar.getInstance();
                                String selecteDateString = dateformat.format(currentdateOfLog);

                                // Rejects a deposit that would pass the goal by showing
                                // dialogForAddMoney and writing nothing, while reaching the goal
                                // exactly is allowed. Example: goal 1000, saved 900; entering 150
                                // gives 1050 and is rejected, entering 100 gives 1000 and is
                                // stored.
                                if (totalMoney > Long.parseLong(goallListModel.getGoalMoney())) {
                                    dialogForAddMoney();
                                } else {
                                    // Stores the new total as the goal's saved amount, but logs
                                    // only the entered amount, with today's date and the goal's
                                    // currency.
                                    db.insertIntoSavedMoney(String.valueOf(goallListModel.getId()), totalSavedMoney);
                                    db.insertForLog(goallListModel.getGoalName(), String.valueOf(insertedmoney), selecteDateString, goallListModel.getCurrencyType());

                                    // clear empties the list object the adapter currently holds,
                                    // then alGoalList is pointed at a fresh query result, which
                                    // updatedatalist hands to the adapter so the rows show the new
                                    // total.
                                    alGoalList.clear();
                                    alGoalList = db.getAllData();
                                    goalListAdapter.updatedatalist(alGoalList);
                                    goalListAdapter.notifyDataSetChanged();

                                    // Compares the saved and goal amounts as strings on the
                                    // reloaded list and marks the goal completed in memory when
                                    // they match, for example "1000" and "1000".
                                    if (alGoalList.get(position).getSavedMoney().equals(alGoalList.get(position).getGoalMoney())) {
                                        alGoalList.get(position).setCompleted(true);
                                    }
                                }
                            }
                        });

                numberpicker.show();

            }

            @Override
            protected void OnItemClickLisnterForRedeem(final GoallListModel goallListModel, final int position) {
                NumberPickerBuilder numberpicker = new NumberPickerBuilder()
                        .setFragmentManager(getSupportFragmentManager())
                        .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                        .setPlusMinusVisibility(View.INVISIBLE)
                        .setDecimalVisibility(View.INVISIBLE)
                        .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                            @RequiresApi(api = Build.VERSION_CODES.N)
                            @Override
                            public void onDialogNumberSet(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber) {
                                insertedValue = number.toString();
                                savedMoneyString = db.getSavedMoney(String.valueOf(goallListModel.getId()));
                                long insertedmoney = Long.parseLong(insertedValue);
                                long savedMoney = Long.parseLong(savedMoneyString);

                                dateformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                Calendar currentdateOfLog = Calendar.getInstance();
                                String selecteDateStringredeem = dateformat.format(currentdateOfLog);


                                // Refuses to redeem more than is saved and shows
                                // dialogForRedeemMoney instead; redeeming exactly the saved amount
                                // leaves 0. Example: saved 500, redeeming 200 stores 300.
                                if (savedMoney < insertedmoney) {
                                    dialogForRedeemMoney();
                                } else {
                                    long totalMoney = savedMoney - insertedmoney;
                                    totalSavedMoney = String.valueOf(totalMoney);
                                    db.insertIntoSavedMoney(String.valueOf(goallListModel.getId()), totalSavedMoney);
                                    // The "- " prefix keeps redemptions apart from deposits in the
                                    // saved log.
                                    db.insertForLog(goallListModel.getGoalName(), "- " + insertedmoney, selecteDateStringredeem, goallListModel.getCurrencyType());
                                    alGoalList.clear();
                                    alGoalList = db.getAllData();
                                    goalListAdapter.updatedatalist(alGoalList);
                                    goalListAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                numberpicker.show();
            }

        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvGoalList.setLayoutManager(layoutManager);
        // The item count changes as goals are added and deleted.
        rvGoalList.setHasFixedSize(false);
        rvGoalList.setAdapter(goalListAdapter);

    }

    /**
     * Shown when a deposit would pass the goal; its OK button only closes the dialog.
     */
    public void dialogForAddMoney() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customalert_dialog);


        Button btnAlertOk = dialog.findViewById(R.id.btnAlertOk);


        btnAlertOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Shown when a redemption is larger than the saved amount; its OK button only closes the
     * dialog.
     */
    public void dialogForRedeemMoney() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customalert_dialogforredeem);


        Button btnAlertOk = dialog.findViewById(R.id.btnAlertOk);


        btnAlertOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    @Override
    protected void onResume() {
        // Reloads the goals each time the activity resumes, so changes made while another activity
        // was in front are shown, and rebuilds the adapter over the new list.
        alGoalList = db.getAllData();
        initiallize();
        if (alGoalList.size() == 0) {
            tvnotification.setVisibility(View.VISIBLE);
        } else {
            tvnotification.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        dialogForExit();
    }

    @Override
    public void click(int position) {
        for (GoallListModel model : alGoalList) {
            model.setSelected(false);
        }
        alGoalList.get(position).setSelected(true);
        goalListAdapter.notifyDataSetChanged();
    }

    public void dialogForExit() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customalert_dialogforexit);


        Button btnAlertOk = dialog.findViewById(R.id.btnAlertExit);
        Button btnAlertCancle = dialog.findViewById(R.id.btnAlertCancle);


        // Exit finishes the activity, while Cancel only closes the dialog.
        btnAlertOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnAlertCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }
}
