/*
 * A titled dialog showing a list of strings, with item taps going to a listener the caller
 * supplies. Callers must call initialize with the list, title and listener before the dialog is
 * first shown, because onCreate reads those fields to build the adapter and set the title.
 */
package com.daldalor.fan_engine.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daldalor.fan_engine.R;

import java.util.List;

public class CustomListDialog extends Dialog {

    public String title;
    public Context context;
    public TextView titleTextView;
    public ListView listView;
    public AdapterView.OnItemClickListener onItemClickListener;
    public List<String> stringList;
    public ArrayAdapter<String> adapter;

    public CustomListDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.layout_custom_list_dialog);

        titleTextView = findViewById(R.id.titleTextView);
        listView = findViewById(R.id.listView);

        // The adapter wraps the list given to initialize, so later changes to that list appear
        // after notifyDataSetChanged on this adapter.
        adapter = new ArrayAdapter<String>(context, R.layout.cell_simple_list_item, stringList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(onItemClickListener);
        titleTextView.setText(title);
    }


    public void initialize(List<String> stringList, String title, AdapterView.OnItemClickListener onItemClickListener) {
        this.stringList = stringList;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
    }
}
