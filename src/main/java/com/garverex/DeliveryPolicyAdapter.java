/*
 * Feeds a RecyclerView from a Gson JsonArray, one row per array element, with each row showing
 * that element's string value in tv_policy_name. The row count is the array size, so the array
 * passed to the constructor decides both how many rows exist and what they say.
 */
package com.garverex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

public class DeliveryPolicyAdapter extends RecyclerView.Adapter<DeliveryPolicyAdapter.ViewHolder> {


    private Context context;
    private JsonArray jsonArray;

    public DeliveryPolicyAdapter(Context context, JsonArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }

    @Override
    public DeliveryPolicyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_delivery_policy, parent, false);
        return new DeliveryPolicyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DeliveryPolicyAdapter.ViewHolder holder, int position) {
        try{
            // getAsString throws for an element that is not a single primitive value. The
            // exception is only printed, so that row keeps whatever text its recycled view last
            // held.
            holder.tv_policy_name.setText(jsonArray.get(position).getAsString());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return jsonArray.size();
    }

    public interface OrdersListener {
        void onOrderSelect(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_policy_name;
        ViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so each later bind only sets text.
            tv_policy_name = itemView.findViewById(R.id.tv_policy_name);
        }
    }
}
