/*
 * Backs a list of AddDataModel records. Each row shows a checkbox and a label with the record's
 * key id and its work and proposal ids. The list is kept in a public static field, so other code
 * can read which records the user marked through CustomSyncAdapter.modelArrayList. Checkbox taps
 * write the selection straight into the model objects.
 */
package com.melbenix.ngsk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melbenix.ngsk.model.AddDataModel;

import java.util.ArrayList;

public class CustomSyncAdapter extends BaseAdapter {

    public static ArrayList<AddDataModel> modelArrayList;

    //constructor
    public CustomSyncAdapter(Context mContext, ArrayList<AddDataModel> modelArrayList) {

        this.context = mContext;
        // Assigning the static field means a newer adapter replaces the list that every instance
        // reads.
        this.modelArrayList = modelArrayList;

    }

    private Context context;

    @Override
    public int getViewTypeCount() {
        // Every row has the same layout; getView sets the label, check state and position tag of a
        // recycled row anew.
        return 1;
    }

    @Override
    public int getCount() {
        return modelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    private class ViewHolder {
        protected CheckBox checkBox;
        private TextView tvFilename;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The ViewHolder stored as the
        // view's tag saves repeating findViewById on reuse.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sync_lv_item, null, true);
            holder.checkBox = convertView.findViewById(R.id.cb);
            holder.tvFilename = convertView.findViewById(R.id.file_select);


            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.checkBox.setText("");
        holder.tvFilename.setText(modelArrayList.get(position).getKey_id()+" , "+"Work/Proposal ID: "+modelArrayList.get(position).getWorkProposalID()+modelArrayList.get(position).getWorkID());

        // The check state is reloaded from the model on every bind, so a recycled row does not
        // keep the previous item's tick.
        holder.checkBox.setChecked(modelArrayList.get(position).isSelected());
        // The keyed tag holds the row view and the plain tag holds the current position. The click
        // handler reads the position at click time, so a recycled row acts on the item it now
        // shows.
        holder.checkBox.setTag(R.integer.btnplusview, convertView);
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                TextView tv = ((View) holder.checkBox.getTag(R.integer.btnplusview)).findViewById(R.id.file_select);
                Integer pos = (Integer) holder.checkBox.getTag();

                // Stores the row's own index on the model before flipping its selected flag.
                modelArrayList.get(pos).setSelected_position(pos);

                // Toggles the model's flag to match the tap. getView set the checkbox from this
                // same flag, so both change together.
                if (modelArrayList.get(pos).isSelected()) {

                    modelArrayList.get(pos).setSelected(false);
                } else {
                    modelArrayList.get(pos).setSelected(true);
                }

            }
        });


            return convertView;
        }


}
