/*
 * Loads every log entry once into alSavedLog and hands that list to the adapter, which reports row
 * taps to click and delete taps to the overridden delete method. Selection lives in the models, so
 * one selected flag decides which row shows its delete button.
 */
package com.zentetec.saving.manager.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.adapter.SavedLogListAdapter;
import com.zentetec.saving.manager.modelclass.SavedLogListModel;
import com.zentetec.saving.manager.sqlite.DataBaseClass;

import java.util.ArrayList;

/**
 * Saving log: every deposit and redemption, newest first. Tapping an entry shows its delete
 * button.
 */
public class SavedLogActivity extends BaseActivity implements SavedLogListAdapter.Onclickeble {

    public RecyclerView rvSavedLog;
    public SavedLogListAdapter savedLogListAdapter;
    private ArrayList<SavedLogListModel> alSavedLog;
    DataBaseClass db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_log);

        db = new DataBaseClass(this);
        alSavedLog = db.getAllDataForLog();
        savedLogListAdapter = new SavedLogListAdapter(alSavedLog, this, this) {
            @Override
            protected void OnItemClickLisnterForDelete(int savedMoneyLogId, int position) {
                // Deletes the stored row first, then the list item at the same position;
                // notifyItemRangeChanged rebinds the rows after it, whose positions each dropped
                // by one, e.g. deleting position 1 of 3 moves the old position 2 to 1.
                db.deleterecordForLog(String.valueOf(savedMoneyLogId));
                alSavedLog.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, alSavedLog.size());
            }
        };
        rvSavedLog = findViewById(R.id.rvSavedLog);
        rvSavedLog.setLayoutManager(new LinearLayoutManager(this));
        rvSavedLog.setAdapter(savedLogListAdapter);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void click(int position) {
        // Clearing every flag keeps at most one entry selected; the full refresh redraws the
        // previously selected row wherever it is.
        for (SavedLogListModel model : alSavedLog) {
            model.setSelected(false);
        }
        alSavedLog.get(position).setSelected(true);
        savedLogListAdapter.notifyDataSetChanged();
    }
}
