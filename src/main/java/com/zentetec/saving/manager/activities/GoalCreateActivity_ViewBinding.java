/*
 * Connects GoalCreateActivity's view fields to a root view and later clears them. The constructor
 * looks up each id, checks its type and assigns the view to the target; unbind sets every one of
 * those fields to null and then drops the target, so it can succeed only once.
 */
package com.zentetec.saving.manager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.saving.manager.R;

/**
 * View binder for GoalCreateActivity that fills its annotated fields from the given root view.
 */
public class GoalCreateActivity_ViewBinding<T extends GoalCreateActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public GoalCreateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentGoalCreate = Utils.findRequiredViewAsType(source, R.id.content_goal_create, "field 'contentGoalCreate'", RelativeLayout.class);
    target.edtGoalName = Utils.findRequiredViewAsType(source, R.id.edtGoalName, "field 'edtGoalName'", EditText.class);
    target.edtInsertedGoalMoney = Utils.findRequiredViewAsType(source, R.id.edtInsertedGoalMoney, "field 'edtInsertedGoalMoney'", EditText.class);
    target.edtGoalDeadLineDate = Utils.findRequiredViewAsType(source, R.id.edtGoalDeadLineDate, "field 'edtGoalDeadLineDate'", EditText.class);
    target.btnSetGoal = Utils.findRequiredViewAsType(source, R.id.btnSetGoal, "field 'btnSetGoal'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.spCurrencyCatagory = Utils.findRequiredViewAsType(source, R.id.spCurrencyCatagory, "field 'spCurrencyCatagory'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled below and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.contentGoalCreate = null;
    target.edtGoalName = null;
    target.edtInsertedGoalMoney = null;
    target.edtGoalDeadLineDate = null;
    target.btnSetGoal = null;
    target.ivBack = null;
    target.textView = null;
    target.spCurrencyCatagory = null;

    // Dropping the reference lets the activity be collected even if this binder outlives it.
    this.target = null;
  }
}
