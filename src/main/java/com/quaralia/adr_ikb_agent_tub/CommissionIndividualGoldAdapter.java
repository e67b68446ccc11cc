/*
 * Shows CommissionIndividualGold items as cards with the contract number, gold points and
 * instalment status, and tints a status strip by the item's flag. Each holder underlines the
 * contract number and listens for taps on it. A tap opens a dialog with seven fields: three are
 * copied from the card's text views and the rest come from the list item at the holder's current
 * adapter position. The list is held by reference, and getItemCount reads its size.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CommissionIndividualGoldAdapter extends RecyclerView.Adapter<CommissionIndividualGoldAdapter.CommissionIndividualGoldViewHolder> {

    private Context mCtx;
    private List<CommissionIndividualGold> commissionIndividualGoldList;
    /**
     * A shared field that each bind overwrites; the click handler uses its own local item instead.
     */
    private CommissionIndividualGold commissionIndividualGold = null;
    private List<String> agentName = new ArrayList<>();
    private List<String> salesDate = new ArrayList<>();
    private List<String> dueDate = new ArrayList<>();
    private List<String> outStandingDays = new ArrayList<>();
    private String flagStatus;

    public CommissionIndividualGoldAdapter(Context mCtx, List<CommissionIndividualGold> commissionIndividualGoldList) {
        this.mCtx = mCtx;
        this.commissionIndividualGoldList = commissionIndividualGoldList;
    }

    @Override
    public CommissionIndividualGoldAdapter.CommissionIndividualGoldViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.card_view_commission_individual_gold, null);
        return new CommissionIndividualGoldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommissionIndividualGoldAdapter.CommissionIndividualGoldViewHolder holder, int position) {
        // Reads the item for this position every time a holder is bound or rebound while
        // scrolling.
        commissionIndividualGold = commissionIndividualGoldList.get(position);

        holder.txtContractNo.setText(commissionIndividualGold.getCommissionContractNo());
        holder.txtGoldPoint.setText(commissionIndividualGold.getCommissionGoldPoint());
        holder.txtInstallmentStatus.setText(commissionIndividualGold.getCommissionInstallmentStatus());

        agentName.add(commissionIndividualGold.getAgentName());
        salesDate.add(commissionIndividualGold.getSalesDate());
        dueDate.add(commissionIndividualGold.getDueDate());
        outStandingDays.add(commissionIndividualGold.getOutStandingDays());
        flagStatus = commissionIndividualGold.getFlagStatus().toString();
        // Picks the drawable for the three known flags. Any other flag sets nothing, so the holder
        // keeps the background from its layout or from an earlier bind.
        if (flagStatus == "RED") {
            holder.bgStatusPembayaran.setBackgroundResource(R.drawable.bg_status_pembayaran_red);
        } else if (flagStatus == "GREEN") {
            holder.bgStatusPembayaran.setBackgroundResource(R.drawable.bg_status_pembayaran_green);
        } else if (flagStatus == "YELLOW") {
            holder.bgStatusPembayaran.setBackgroundResource(R.drawable.bg_status_pembayaran_yellow);
        }
    }

    @Override
    public int getItemCount() {
        // Follows the list passed in, so it changes if the caller edits that list.
        return commissionIndividualGoldList.size();
    }


    class CommissionIndividualGoldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtContractNo, txtGoldPoint, txtInstallmentStatus;
        LinearLayout cardView, bgStatusPembayaran;

        public CommissionIndividualGoldViewHolder(View itemView) {
            super(itemView);

            txtContractNo = itemView.findViewById(R.id.txtcontractno);
            txtGoldPoint = itemView.findViewById(R.id.txtgoldpoint);
            txtInstallmentStatus = itemView.findViewById(R.id.txtinstallmentstatus);
            // Styling is set once when the holder is created, not on each bind. The bitwise OR
            // keeps the existing paint flags and adds the underline.
            txtContractNo.setTextColor(Color.BLUE);
            txtContractNo.setPaintFlags(txtContractNo.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);
            cardView = itemView.findViewById(R.id.card_view_commission_individual_gold);
            bgStatusPembayaran = itemView.findViewById(R.id.bg_statuspembayaran);

            // Only the contract number text responds to taps, not the whole card.
            txtContractNo.setOnClickListener( this);
        }

        @Override
        public void onClick(View v) {

            // The position is read at click time, so the dialog shows the item bound now and not
            // the one bound when the holder was created.
            int position = getAdapterPosition();
            CommissionIndividualGold commissionIndividualGold = commissionIndividualGoldList.get(position);
            // Each value gets a ": " prefix. Contract number, gold points and status come from the
            // card text, and the other four come from the model.
            showDetailDialog(": " + txtContractNo.getText().toString(), ": " + commissionIndividualGold.getAgentName(), ": " + txtGoldPoint.getText().toString(),
                    ": " + commissionIndividualGold.getSalesDate(), ": " + txtInstallmentStatus.getText().toString(), ": " + commissionIndividualGold.getDueDate(), ": " + commissionIndividualGold.getOutStandingDays());
        }
    }

    /**
     * Builds a new dialog on every call. It can be dismissed with the back button or its own
     * button, and nothing keeps a reference to it afterwards.
     */
    private void showDetailDialog(String contract_no, String agent_name, String gold_point, String sales_date, String installment_status, String due_date, String out_standing_day) {
        final Dialog dialog = new Dialog(mCtx);
        dialog.setContentView(R.layout.dialog_commission_individual_gold);
        dialog.setCancelable(true);

        TextView txtContractNoDialog = (TextView) dialog.findViewById(R.id.txtcontractno);
        TextView txtAgentNameDialog = (TextView) dialog.findViewById(R.id.txtagentname);
        TextView txtGoldPointDialog = (TextView) dialog.findViewById(R.id.txtgoldpoint);
        TextView txtSalesDateDialog = (TextView) dialog.findViewById(R.id.txtsalesdate);
        TextView txtInstallmentStatusDialog = (TextView) dialog.findViewById(R.id.txtinstallmentstatus);
        TextView txtDueDateDialog = (TextView) dialog.findViewById(R.id.txtduedate);
        TextView txtOutStandingDaysDialog = (TextView) dialog.findViewById(R.id.txtoutstandingdays);

        txtContractNoDialog.setText(contract_no);
        txtAgentNameDialog.setText(agent_name);
        txtGoldPointDialog.setText(gold_point);
        txtSalesDateDialog.setText(sales_date);
        txtInstallmentStatusDialog.setText(installment_status);
        txtDueDateDialog.setText(due_date);
        txtOutStandingDaysDialog.setText(out_standing_day);

        final Button btnDialog = (Button) dialog.findViewById(R.id.btn_dialog);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The layout is set after show() so the window is stretched to full width with height
        // fitting its content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
