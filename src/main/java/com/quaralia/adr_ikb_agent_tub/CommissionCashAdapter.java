/*
 * Shows a list of cash commission rows as cards and opens a detail dialog when the contract number
 * is tapped. onBindViewHolder fills each card from the CommissionCash at that position and colours
 * the payment-status strip from the row's flag. Each holder listens for taps on the contract label
 * and number. On a tap it looks up the row by the holder's current adapter position and passes a
 * mix of on-screen texts and model values to Dialog, which builds and shows a new dialog each
 * time.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CommissionCashAdapter extends RecyclerView.Adapter<CommissionCashAdapter.CommissionCashViewHolder> {
    private Context mCtx;
    private List<CommissionCash> commissionCashList;

    /**
     * These six fields are overwritten on every bind, so they always hold the values of the row
     * bound most recently, not of any particular card.
     */
    private String flagStatus;
    private String customerName;
    private String goldPoint;
    private String salesDate;
    private String dueDate;
    private String outStandingDays;

    public CommissionCashAdapter(Context mCtx, List<CommissionCash> commissionCashList) {
        this.mCtx = mCtx;
        this.commissionCashList = commissionCashList;
    }

    @NonNull
    @Override
    public CommissionCashViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.card_view_commission_individual_cash, null);
        return new CommissionCashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommissionCashViewHolder holder, int position) {
        CommissionCash commissionCash = commissionCashList.get(position);

        holder.lblContractNo.setText("NO. KONTRAK ");
        holder.txtContractNo.setText(commissionCash.getCommissionContractNo());
        holder.txtInstallmentStatus.setText(commissionCash.getCommissionInstallmentStatus());
        holder.txtInstallmentPaymentStatus.setText(commissionCash.getCommissionInstallmentPaymentStatus());
        holder.txtDueDate.setText(commissionCash.getCommissionDueDate());
        holder.txtPaymentValue.setText(commissionCash.getCommissionPaymentValue());

        // Each of these getters must return non-null, because toString() is called on the result
        // and a null would throw here before the status colour is set.
        flagStatus = commissionCash.getCommissionFlag().toString();
        customerName = commissionCash.getCustomerName().toString();
        goldPoint = commissionCash.getGoldPoint().toString();
        salesDate = commissionCash.getSalesDate().toString();
        dueDate = commissionCash.getDueDate().toString();
        outStandingDays = commissionCash.getOutStandingDays().toString();

        // The flag is compared case-sensitively against exactly three values. Any other value,
        // such as "red" or an empty string, leaves the strip with whatever background the recycled
        // holder already had.
        if ("RED".equals(flagStatus)) {
            holder.bgStatusPembayaran.setBackgroundResource(R.drawable.bg_status_pembayaran_red);
        } else if ("GREEN".equals(flagStatus)) {
            holder.bgStatusPembayaran.setBackgroundResource(R.drawable.bg_status_pembayaran_green);
        } else if ("YELLOW".equals(flagStatus)){
            holder.bgStatusPembayaran.setBackgroundResource(R.drawable.bg_status_pembayaran_yellow);
        }
    }

    @Override
    public int getItemCount() {
        return commissionCashList.size();
    }

    /**
     * This is a non-static inner class so that onClick can reach the adapter's list and its Dialog
     * method directly.
     */
    class CommissionCashViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView lblContractNo, txtContractNo, txtInstallmentStatus, txtInstallmentPaymentStatus, txtDueDate, txtPaymentValue;
        CardView cardView;
        LinearLayout  bgStatusPembayaran;

        public CommissionCashViewHolder(View itemView) {
            super(itemView);

            lblContractNo = itemView.findViewById(R.id.lblcontractno);
            txtContractNo = itemView.findViewById(R.id.txtcontractno);
            txtInstallmentStatus = itemView.findViewById(R.id.txtinstallmentstatus);
            txtInstallmentPaymentStatus = itemView.findViewById(R.id.txtinstallmentpaymentstatus);
            txtDueDate = itemView.findViewById(R.id.txtduedate);
            txtPaymentValue = itemView.findViewById(R.id.txtpaymentvalue);
            cardView = itemView.findViewById(R.id.card_view_commission_cash);
            bgStatusPembayaran = itemView.findViewById(R.id.bg_statuspembayaran);

            // The label and the number are both styled blue and underlined like a link, and both
            // route to the same onClick, so tapping either opens the same dialog.
            lblContractNo.setTextColor(Color.BLUE);
            lblContractNo.setPaintFlags(txtContractNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            lblContractNo.setOnClickListener(this);

            txtContractNo.setTextColor(Color.BLUE);
            txtContractNo.setPaintFlags(txtContractNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtContractNo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than captured at bind time, so the right row
            // is used after the list shifts. If the holder is no longer bound, it is
            // RecyclerView.NO_POSITION (-1), and the get below throws.
            int position = getAdapterPosition();
            CommissionCash commissionCash = commissionCashList.get(position);

            // The contract number and installment status are taken from the card's TextViews, so
            // they show what is displayed. The other fields come from the model. Every value is
            // prefixed with ": " to sit after a caption in the dialog.
            Dialog(": " + txtContractNo.getText().toString(),
                    ": " + commissionCash.getCustomerName(),
                    ": " + commissionCash.getGoldPoint(),
                    ": " + commissionCash.getSalesDate(),
                    ": " + txtInstallmentStatus.getText().toString(),
                    ": " + commissionCash.getDueDate(),
                    ": " + commissionCash.getOutStandingDays());

        }
    }

    /**
     * Inflates the dialog layout, fills its seven TextViews by id, wires the OK button to dismiss,
     * and shows the dialog. The dialog can also be closed by touching outside it.
     */
    private void Dialog(String contractNo, String customerName, String goldPoint, String salesDate,
                        String installmentStatus, String dueDate, String outStandingDays) {
        //create custom dialog object
        final Dialog dialog = new Dialog(mCtx);
        dialog.setContentView(R.layout.dialog_commission_individual_cash);
        dialog.setCancelable(true); //cancelable dialog outside touch

        TextView contractNoId, customerNameId, goldPointId, salesDateId, installmentStatusId, dueDateId , outStandingDaysId;
        contractNoId = dialog.findViewById(R.id.txtcontractno);
        customerNameId = dialog.findViewById(R.id.txtagentname);
        goldPointId = dialog.findViewById(R.id.txtgoldpoint);
        salesDateId = dialog.findViewById(R.id.txtsalesdate);
        installmentStatusId = dialog.findViewById(R.id.txtinstallmentstatus);
        dueDateId = dialog.findViewById(R.id.txtduedate);
        outStandingDaysId = dialog.findViewById(R.id.txtoutstandingdays);

        contractNoId.setText(contractNo);
        customerNameId.setText(customerName);
        goldPointId.setText(goldPoint);
        salesDateId.setText(salesDate);
        installmentStatusId.setText(installmentStatus);
        dueDateId.setText(dueDate);
        outStandingDaysId.setText(outStandingDays);

        Button btnOk = dialog.findViewById(R.id.btn_dialog);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The window size is set after show() so the dialog spans the full screen width while its
        // height wraps the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
