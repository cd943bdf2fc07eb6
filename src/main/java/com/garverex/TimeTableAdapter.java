/*
 * Binds a list of day-and-time rows into a RecyclerView. Each row view is inflated from the
 * deliveries row layout, and its two text views are filled from the model at that position. The
 * list is held by reference, so the item count follows its current size.
 */
package com.garverex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garverex.retrofit.model.TimeTableModel;

import java.util.List;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.ViewHolder> {


    private Context context;
    private List<TimeTableModel> timeTableList;

    public TimeTableAdapter(Context context, List<TimeTableModel> timeTableList) {
        this.context = context;
        this.timeTableList = timeTableList;
    }

    @Override
    public TimeTableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_deliveries, parent, false);
        return new TimeTableAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimeTableAdapter.ViewHolder holder, int position) {
        TimeTableModel model = timeTableList.get(position);
        holder.tv_day.setText(model.getDay());
        holder.tv_time.setText(model.getTime());
    }

    @Override
    public int getItemCount() {
        return timeTableList.size();
    }

    /**
     * Looks up the two text views once per row view, so rebinding a recycled row only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_day,tv_time;
        ViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
