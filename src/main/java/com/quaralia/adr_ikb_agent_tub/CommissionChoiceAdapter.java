/*
 * Binds commission-choice rows into cards that each carry a two-option radio group for gold or
 * cash. Binding writes the row's texts and checks the radio that matches the stored option. Every
 * check change in a card, including one made by binding itself, is forwarded to the
 * OnItemCheckedChangeListener with the card's adapter position. That lets the owner tell user taps
 * apart and react.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

public class CommissionChoiceAdapter extends RecyclerView.Adapter<CommissionChoiceAdapter.CommissionChoiceViewHolder> {
    private Context mCtx;
    private List<CommissionChoice> commissionChoiceList;
    private OnItemCheckedChangeListener listener;
    /**
     * This is reassigned on each bind, so it only ever refers to the row bound last.
     */
    private CommissionChoice commissionChoice;

    /**
     * Receives the radio group, the id of the newly checked button, and the adapter position of
     * the card it belongs to.
     */
    public interface OnItemCheckedChangeListener {
        void onCheckedChanged(RadioGroup radio, int optionID, int position);
    }

    public CommissionChoiceAdapter(OnItemCheckedChangeListener listener, Context mCtx, List<CommissionChoice> commissionChoiceList) {
        this.listener = listener;
        this.mCtx = mCtx;
        this.commissionChoiceList = commissionChoiceList;
    }

    @NonNull
    @Override
    public CommissionChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.card_view_commission_choice, null);
        return new CommissionChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommissionChoiceViewHolder holder, int position) {
        commissionChoice = commissionChoiceList.get(position);

        holder.txtContractNo.setText(commissionChoice.getCommissionContractNo());
        holder.txtGoldPoint.setText(commissionChoice.getCommissionGoldPoint());
        holder.txtCashValue.setText(commissionChoice.getCommissionCashValue());
        holder.txtChoiceDueDate.setText(commissionChoice.getCommissionChoiceDueDate());

        // setChecked here also fires the group's OnCheckedChangeListener set in the holder.
        // Binding therefore reports a change even though the user did nothing, so the listener
        // must filter these calls.
        if (commissionChoice.getCommissionOptionChoice().equalsIgnoreCase("Tunai")) {
            holder.rbCashOpt.setChecked(true);
        } else {
            holder.rbGoldOpt.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return commissionChoiceList.size();
    }

    class CommissionChoiceViewHolder extends RecyclerView.ViewHolder {
        RadioGroup rgOpt;
        RadioButton rbGoldOpt, rbCashOpt;
        TextView txtContractNo, txtGoldPoint, txtCashValue, txtChoiceDueDate;
        CardView cardView;

        public CommissionChoiceViewHolder(View itemView) {
            super(itemView);

            txtContractNo = itemView.findViewById(R.id.txtcontractno);
            txtGoldPoint = itemView.findViewById(R.id.txtgoldpoint);
            txtCashValue = itemView.findViewById(R.id.txtcashvalue);
            txtChoiceDueDate = itemView.findViewById(R.id.txtchoiceduedate);

            rgOpt = itemView.findViewById(R.id.radioGroup);
            rbGoldOpt = itemView.findViewById(R.id.radioGold);
            rbCashOpt = itemView.findViewById(R.id.radioCash);

            cardView = itemView.findViewById(R.id.card_view_commission_choice);

            // The listener is attached once per holder, not per bind, and it looks up the position
            // when the change happens. A recycled holder therefore reports its current row.
            rgOpt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int optionID) {
                    // This is -1 (NO_POSITION) if the holder is not bound to a row; the value is
                    // passed on unchecked.
                    int adapterPosition = getAdapterPosition();

                    listener.onCheckedChanged(group, optionID, adapterPosition);
                }
            });
        }
    }
}
