/*
 * Shows a bottom action sheet that lists strings in a RecyclerView and reports the tapped row. The
 * call order matters: the constructor only reads the display, builder() creates the dialog and
 * adapter, and only after that can setDataList, setCancelable, setCanceledOnTouchOutside and show
 * be used, since they dereference those fields. Tapping a row dismisses the dialog and passes the
 * row's position and text to the registered listener.
 */
package com.valtavia.wxl.petsuser.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valtavia.wxl.petsuser.R;

import java.util.List;

public class ActionSheetSizeListDialog {
    private BaseItemAdapter mAdapter;
    private Context context;
    private Dialog dialog;
    private Display display;
    private IItemClickListener mItemListener;

    public ActionSheetSizeListDialog(Context context) {
        this.context = context;
        // The display is captured once, and builder() sizes the sheet from it.
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Must run before any other setter or show(); it returns this so the calls can be chained.
     */
    public ActionSheetSizeListDialog builder() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.popup_list, null);
        view.setMinimumWidth(this.display.getWidth());
        // The minimum height is one third of the screen; for a 1920 px tall display that gives 640
        // px, matching lp.height below.
        view.setMinimumHeight(this.display.getHeight() / 3);
        initListView(view);
        this.dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
        this.dialog.setContentView(view);
        Window window = this.dialog.getWindow();
        // Bottom-left gravity with x and y at 0 and full width pins the sheet flush to the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = this.display.getHeight() / 3;
        lp.width = this.display.getWidth();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    private void initListView(View view) {
        // The RecyclerView id comes from the library module's resources, not the app's R.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.valtavia.library.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseItemAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Row taps arrive as child clicks, so this listener is what turns a tap into dismissal
        // plus the callback.
        mAdapter.setOnItemChildClickListener(new onItemClickListener());
    }

    class BaseItemAdapter extends BGARecyclerViewAdapter<String> {
        public BaseItemAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.popup_list_item);
        }

        /**
         * This registers itemLayout as a clickable child in every row; without it onItemChildClick
         * never fires.
         */
        protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
            helper.setItemChildClickListener(R.id.itemLayout);
        }

        protected void fillData(BGAViewHolderHelper helper, int position, String model) {
            TextView title = helper.getTextView(R.id.tv_item_title);
            title.setText(model);
            title.setGravity(Gravity.CENTER);
        }
    }

    class onItemClickListener implements BGAOnItemChildClickListener {
        onItemClickListener() {
        }

        public void onItemChildClick(ViewGroup parent, View childView, int position) {
            // The tapped string is looked up by position in the adapter's current data list.
            String sexs = ActionSheetSizeListDialog.this.mAdapter.getData().get(position);
            switch (childView.getId()) {
                case R.id.itemLayout:
                    // The dialog is dismissed before the listener check, so it closes even when no
                    // listener is set.
                    ActionSheetSizeListDialog.this.dialog.dismiss();
                    if (mItemListener != null) {
                        mItemListener.onItemClick(position, sexs);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public void setItemClickListener(IItemClickListener itemClickListener) {
        this.mItemListener = itemClickListener;
    }

    public interface IItemClickListener {
        void onItemClick(int position, String item);
    }

    /**
     * Replaces the listed items; builder() must already have created the adapter.
     */
    public void setDataList(List<String> items) {
        this.mAdapter.setData(items);
    }

    public ActionSheetSizeListDialog setCancelable(boolean cancel) {
        this.dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetSizeListDialog setCanceledOnTouchOutside(boolean cancel) {
        this.dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        this.dialog.show();
    }
}
