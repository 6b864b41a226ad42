/*
 * Bottom-sheet option picker with up to three WheelView columns. setPicker installs the first
 * column's list and stores the nested lists. relink loads the second and third columns from the
 * current positions of the columns before them. It runs in setPicker, on OK, in setSelectOptions
 * and, with linkage on, after the first or second column settles. The constructor builds the whole
 * view tree in code and pins the window to the bottom at full width.
 */
package com.ixtedex.app.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.widget.picker.adapter.ArrayWheelAdapter;
import com.ixtedex.app.widget.picker.lib.WheelView;
import com.ixtedex.app.widget.picker.listener.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * Bottom dialog with one to three wheel columns and Cancel / OK. With linked lists the second
 * column shows options2Items[first] and the third options3Items[first][second], reloaded whenever
 * the columns before them settle. OK reports the three positions (0 for unused columns).
 */
public class OptionsPickerView<T> extends Dialog {
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    /**
     * Indexed by the first column's position; each inner list fills the second column.
     */
    private ArrayList<ArrayList<T>> options2Items;
    /**
     * Indexed by the first column's position and then the second's; each innermost list fills the
     * third column.
     */
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 12 dp in pixels, for example 24 px at density 2.
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setTextColor(0xFF666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(context);
        submit.setText(R.string.sure);
        submit.setPadding(padding, padding, padding, padding);
        submit.setTextColor(0xFF2196F3);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A column still moving has not relinked the ones after it yet.
                relink();
                // Without a listener, OK just closes the dialog.
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(),
                            wvOption2.getCurrentItem(), wvOption3.getCurrentItem());
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes the free space and pushes OK to the right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wvOption1 = new WheelView(context);
        wvOption2 = new WheelView(context);
        wvOption3 = new WheelView(context);
        // Each wheel has weight 1, so visible columns share the width equally and a GONE column
        // takes no space.
        wheels.addView(wvOption1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvOption2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvOption3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(ArrayList<T> optionsItems) {
        // A single list: the null nested lists hide the second and third columns, and no linkage
        // is set up.
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        // Replaces any lists from an earlier call; relink reads these fields.
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        // Fills the second and third columns for the first column's current position.
        relink();
        // Without linkage, the columns are not reloaded while the user scrolls, only when relink
        // runs on OK or in setSelectOptions. The third column needs no listener because no column
        // depends on it.
        if (linkage) {
            wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    relink();
                }
            });
            wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    relink();
                }
            });
        }
    }

    /**
     * Loads the second and third columns for the current positions of the columns before them; a
     * column keeps its position, or its last item if the new list is shorter.
     */
    private void relink() {
        int option1 = wvOption1.getCurrentItem();
        // If the first column's position has no entry, for example position 5 with three lists,
        // the second column keeps the list it had.
        if (options2Items != null && option1 < options2Items.size()) {
            wvOption2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(option1)));
        }
        int option2 = wvOption2.getCurrentItem();
        // Both indices are range-checked before the nested get.
        if (options3Items != null && option1 < options3Items.size() && option2 < options3Items.get(option1).size()) {
            wvOption3.setAdapter(new ArrayWheelAdapter<>(options3Items.get(option1).get(option2)));
        }
    }

    public void setCyclic(boolean cyclic) {
        // Applies the same setting to all three columns.
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wvOption1.setCyclic(cyclic1);
        wvOption2.setCyclic(cyclic2);
        wvOption3.setCyclic(cyclic3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wvOption1.setCurrentItem(option1);
        // A relink runs between each pair of positions, so the next column already holds the list
        // for the new position before its own position is set. Setting option2 first would place
        // it in the old list.
        relink();
        wvOption2.setCurrentItem(option2);
        relink();
        wvOption3.setCurrentItem(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public interface OnOptionsSelectListener {
        /**
         * The values are the columns' current positions, which are indices into the lists given to
         * setPicker.
         */
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
