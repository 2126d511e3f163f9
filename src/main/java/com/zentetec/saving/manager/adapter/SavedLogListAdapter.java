/*
 * Binds saved-money log entries into RecyclerView rows that show the amount with its currency, the
 * log date and the goal name. Each entry's selected flag shows or hides a delete button. Tapping
 * an unselected card sends its position to the Onclickeble callback, and tapping a selected one
 * clears the flag and redraws. Pressing delete passes the log id and position to the abstract
 * OnItemClickLisnterForDelete, which a subclass implements.
 */
package com.zentetec.saving.manager.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.modelclass.SavedLogListModel;

import java.util.ArrayList;

public abstract class SavedLogListAdapter extends RecyclerView.Adapter<SavedLogListAdapter.ViewHolder> {

    private ArrayList<SavedLogListModel> alSavedLog;
    Context context;
    boolean isclick;
    Onclickeble onclickeble;

    public interface Onclickeble {
        void click(int position);
    }

    public SavedLogListAdapter(ArrayList<SavedLogListModel> alSavedLog, Context context, Onclickeble onclickeble) {
        this.alSavedLog = alSavedLog;
        this.context = context;
        this.onclickeble = onclickeble;
    }

    @Override
    public SavedLogListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowsavedlog, parent, false);
        return new SavedLogListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SavedLogListAdapter.ViewHolder holder, final int position) {

        final SavedLogListModel savedLogListModel = alSavedLog.get(position);
        // Amount and currency are joined with one space, so a null currency shows as the word
        // null.
        holder.tvSavedMoneyLog.setText(savedLogListModel.getSavedMoneyForLog()+" "+savedLogListModel.getCurrencyTypeForLog());
        holder.tvSavedLogDate.setText(savedLogListModel.getSavedLogDate());
        holder.tvGoalNameForLog.setText(savedLogListModel.getGoalNameForLog());

        // Both branches are needed because recycled holders keep the visibility of the row they
        // last showed.
        if (savedLogListModel.isSelected()){
            holder.btnDeleteLog.setVisibility(View.VISIBLE);
        }else {
            holder.btnDeleteLog.setVisibility(View.GONE);
        }

        holder.btnDeleteLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was last bound.
                OnItemClickLisnterForDelete(savedLogListModel.getIdForLog(),position);

            }
        });

        // Selecting is left to the callback, which must set the flag and notify for the delete
        // button to appear.
        holder.cvSavedLogDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!savedLogListModel.isSelected()){
                    onclickeble.click(position);
                }else {
                    savedLogListModel.setSelected(false);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return alSavedLog.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSavedMoneyLog, tvSavedLogDate, tvGoalNameForLog;
        Button btnDeleteLog;
        public CardView cvSavedLogDetail;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSavedMoneyLog = itemView.findViewById(R.id.tvSavedMoneyLog);
            tvSavedLogDate = itemView.findViewById(R.id.tvSavedLogDate);
            tvGoalNameForLog = itemView.findViewById(R.id.tvGoalNameForLog);
            btnDeleteLog = itemView.findViewById(R.id.btnDeleteLog);
            cvSavedLogDetail=itemView.findViewById(R.id.cvSavedLodDetail);
        }

    }

    /**
     * Receives the log entry's own id, not its goal's, together with the row position.
     */
    protected abstract void OnItemClickLisnterForDelete(int savedMoneyLogId,int position);

}
