/*
 * Builds the achievements screen in one pass: it inflates the layout, binds the annotated views,
 * then opens a DataBaseClass and writes four figures into format strings. The back image only
 * finishes the activity.
 */
package com.zentetec.saving.manager.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.sqlite.DataBaseClass;

/**
 * Achievements: how many goals there are, how many are completed, and the totals of goal and saved
 * money.
 */
public class AchivementActivity extends BaseActivity {

    @BindView(R.id.tvNoOfGoal)
    TextView tvNoOfGoal;
    @BindView(R.id.tvCompletedGoal)
    TextView tvCompletedGoal;
    @BindView(R.id.tvGoalMoney)
    TextView tvGoalMoney;
    @BindView(R.id.tvSavedMoney)
    TextView tvSavedMoney;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achivement);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; before it every bound field is null.
        ButterKnife.bind(this);

        DataBaseClass db = new DataBaseClass(this);
        // The figures are read once here, so they stay as they were while this screen is open.
        tvNoOfGoal.setText(getString(R.string.no_of_goal, db.getNoOfGoal()));
        tvCompletedGoal.setText(getString(R.string.completed_goal, db.getNoOfGoalCompleted()));
        tvGoalMoney.setText(getString(R.string.total_goal_money, db.getTotalGoalMoney()));
        tvSavedMoney.setText(getString(R.string.total_saved_money, db.getTotalsavedMoney()));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
