/*
 * Binds a list of savings goals into RecyclerView rows. Each row shows the goal's name, currency,
 * target and saved amounts, plus either a days-remaining label or a completed label. A row's
 * selected flag decides whether its edit, delete, add and redeem buttons show. Tapping an
 * unselected card hands its position to the Onclickeble callback, and tapping a selected one
 * clears the flag and redraws. Edit starts GoalCreateActivity directly, while delete, add and
 * redeem go to abstract hooks that a subclass supplies.
 */
package com.zentetec.saving.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.activities.GoalCreateActivity;
import com.zentetec.saving.manager.modelclass.GoallListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Abstract, so it must be subclassed with the three click hooks before it can be created.
 */
public abstract class GoalListAdapter extends RecyclerView.Adapter<GoalListAdapter.ViewHolder> {

    /**
     * Rows are read from this list by position, so its order is the on-screen order.
     */
    private ArrayList<GoallListModel> alGoalList;
    Context context;
    String dayLeft;
    Onclickeble onclickeble;


    public GoalListAdapter(ArrayList<GoallListModel> alGoalList, Context context, Onclickeble onclickeble) {
        this.alGoalList = alGoalList;
        this.context = context;
        this.onclickeble = onclickeble;
    }

    /**
     * Keeps the passed list itself rather than a copy, and redraws every row.
     */
    public void updatedatalist(ArrayList<GoallListModel> updatealGoalList) {
        this.alGoalList = updatealGoalList;
        notifyDataSetChanged();
    }

    /**
     * Receives the position of a card tapped while its row is not selected.
     */
    public interface Onclickeble {
        void click(int position);
    }

    @Override
    public GoalListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowgoallist, parent, false);
        return new GoalListAdapter.ViewHolder(v);
    }

    /**
     * Each bind creates new listeners that capture this row's model and its position at bind time,
     * so a callback reports the position the row had when it was last bound.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(GoalListAdapter.ViewHolder holder, final int position) {

        final GoallListModel goallListModel = alGoalList.get(position);
        holder.tvGoalName.setText(goallListModel.getGoalName());
        holder.tvCurrencyType.setText(goallListModel.getCurrencyType());
        holder.tvGoalMoney.setText(goallListModel.getGoalMoney());
        holder.tvSavedMoney.setText(goallListModel.getSavedMoney());

        // Recycled holders keep their earlier visibility, so both branches must set it.
        if (goallListModel.isSelected()) {
            holder.llforBtn.setVisibility(View.VISIBLE);
        } else {
            holder.llforBtn.setVisibility(View.GONE);
        }

        // numberofDays runs even for completed goals, so a deadline that is not in dd-MM-yyyy form
        // throws here whatever the completed flag says.
        String dayLeft = numberofDays(goallListModel.getGoalDeadLineDate());
        if (goallListModel.isCompleted()) {
            holder.tvDayRemain.setText("Goal Completed");
        } else {
            if (dayLeft != null || dayLeft != "") {
                holder.tvDayRemain.setText(dayLeft);
            }
        }

        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Request code 11 marks this as an edit. Name and money come from the row's text
                // views, while id, deadline, currency and reminder come from the model.
                Intent intent = new Intent(v.getContext(), GoalCreateActivity.class);
                intent.putExtra("REQ_CODE_FOR_EDIT", 11);
                intent.putExtra("id", goallListModel.getId());
                intent.putExtra("goalName", holder.tvGoalName.getText().toString());
                intent.putExtra("goalMoney", holder.tvGoalMoney.getText().toString());
                intent.putExtra("goalDate", goallListModel.getGoalDeadLineDate());
                intent.putExtra("currencyType", goallListModel.getCurrencyType());
                intent.putExtra("reminder", goallListModel.getReminder());
                v.getContext().startActivity(intent);

            }
        });

        // Delete hands the subclass only the goal id and position, while add and redeem below hand
        // over the whole model.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OnItemClickLisnter(goallListModel.getId(), position);
            }
        });

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickLisnterForAdd(goallListModel, position);
            }
        });

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickLisnterForRedeem(goallListModel, position);
            }
        });

        // Selecting is left to the callback, which must set the flag and notify for the buttons to
        // appear. Tapping an already selected card clears the flag and rebinds all rows, which
        // hides its button row.
        holder.cvGoalListDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!goallListModel.isSelected()) {
                    onclickeble.click(position);

                } else {
                    goallListModel.setSelected(false);
                    notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return alGoalList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds only set text, visibility and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGoalName, tvDayRemain, tvSavedMoney, tvGoalMoney, tvCurrencyType;
        ImageView ivDelete, ivEdit, ivAdd, ivMinus;
        public CardView cvGoalListDetial;
        LinearLayout llforBtn;

        public ViewHolder(View itemView) {
            super(itemView);

            tvGoalName = itemView.findViewById(R.id.tvGoalName);
            tvDayRemain = itemView.findViewById(R.id.tvDayRemain);
            tvSavedMoney = itemView.findViewById(R.id.tvSavedMoney);
            tvGoalMoney = itemView.findViewById(R.id.tvGoalMoney);
            tvCurrencyType = itemView.findViewById(R.id.tvCurrencyType);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            ivMinus = itemView.findViewById(R.id.ivMinus);
            cvGoalListDetial = itemView.findViewById(R.id.cvGoalListDetial);
            llforBtn = itemView.findViewById(R.id.llforBtn);
        }

    }

    protected abstract void OnItemClickLisnter(int idForCreate, int position);

    protected abstract void OnItemClickLisnterForAdd(GoallListModel goalListmodel, int position);

    protected abstract void OnItemClickLisnterForRedeem(GoallListModel goallListModel, int position);

    /**
     * Gets today's day, month and year by formatting the clock as dd-MM-yyyy and cutting the text
     * apart, then sets them on cal1. cal2 gets the goal date the same way. goalDate must have at
     * least ten characters in that form, or substring or parseInt throws.
     */
    public String numberofDays(String goalDate) {
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        String current = dateformat.format(c.getTime());
        Calendar cal1 = new GregorianCalendar();
        Calendar cal2 = new GregorianCalendar();


        // Dates are in dd-MM-yyyy form; Calendar months are zero-based
        StringBuffer sBuffer = new StringBuffer(current);
        // Fixed offsets: characters 0-1 are the day, 3-4 the month and 6-9 the year.
        String yearFrom = sBuffer.substring(6, 10);
        String monFrom = sBuffer.substring(3, 5);
        String ddFrom = sBuffer.substring(0, 2);
        int intYearFrom = Integer.parseInt(yearFrom);
        int intMonFrom = Integer.parseInt(monFrom);
        int intDdFrom = Integer.parseInt(ddFrom);
        cal1.set(intYearFrom, intMonFrom - 1, intDdFrom);

        sBuffer = new StringBuffer(goalDate);
        String yearTo = sBuffer.substring(6, 10);
        String monTo = sBuffer.substring(3, 5);
        String ddTo = sBuffer.substring(0, 2);
        int intYearTo = Integer.parseInt(yearTo);
        int intMonTo = Integer.parseInt(monTo);
        int intDdTo = Integer.parseInt(ddTo);
        cal2.set(intYearTo, intMonTo - 1, intDdTo);

        // Only a goal date strictly before today counts as expired. A goal due today gives two
        // calendars with the same date, cal2 a moment later, so after is false and the result is
        // "0 Days Left".
        if (cal1.after(cal2)) {
            dayLeft = " Your Goal Date Is Expire.";
        } else {
            // A goal five days ahead gives "5 Days Left"; cal2 being a few milliseconds later does
            // not change the rounded result.
            int numberOfDays = daysBetween(cal1.getTime(), cal2.getTime());
            dayLeft = String.valueOf(numberOfDays) + " Days Left";
        }
        return dayLeft;
    }

    /**
     * Rounds to whole days of 86,400,000 ms, so a span containing a 23- or 25-hour
     * daylight-saving day still counts that day once.
     */
    public int daysBetween(Date d1, Date d2) {
        // Over five days the difference is 432,000,000 ms, which gives 5.0. A single 23-hour day
        // gives 82,800,000 ms, about 0.96, which rounds to 1.
        return (int) Math.round((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24));
    }

}
