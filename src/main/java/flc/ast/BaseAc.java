/*
 * Routes the clicks of this app's screens. onClick and both list listeners forward to callbacks
 * that do nothing by default, so subclasses override onClickCallback and onItemClickCallback
 * instead of the listener methods. Item clicks and child clicks reach the same callback, and only
 * the view tells them apart. showDialog and dismissDialog share one non-cancelable AlertDialog,
 * and both work on the UI thread.
 */
package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of this app's screens: clicks go to onClickCallback, list item and item-child clicks go to
 * onItemClickCallback, and showDialog keeps one progress message on screen.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> implements OnItemClickListener, OnItemChildClickListener {

    /**
     * The dialog is created on the first showDialog call and reused afterwards, so repeated
     * progress messages replace its text instead of stacking dialogs.
     */
    private AlertDialog mDialog;

    public void getStartEvent1(View container) {
        // This hands the screen and the given view to EventStatProxy.statEvent1. Screens call it
        // from initView with their root container.
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    public void onClick(View view) {
        onClickCallback(view);
    }

    public void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** Shows the message, or replaces the one showing; safe from any thread. */
    public void showDialog(String message) {
        runOnUiThread(() -> {
            // Once the screen is finishing, no dialog is shown.
            if (isFinishing()) return;
            if (mDialog == null) {
                mDialog = new AlertDialog.Builder(this).setCancelable(false).create();
            }
            mDialog.setMessage(message);
            if (!mDialog.isShowing()) mDialog.show();
        });
    }

    public void dismissDialog() {
        runOnUiThread(() -> {
            // This does nothing when no dialog was ever created or the dialog is already hidden.
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        });
    }
}
