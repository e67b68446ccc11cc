/*
 * Feeds a list of Installment objects to a RecyclerView, one card per item. onCreateViewHolder
 * inflates the card layout, and the view holder looks up its text views once. onBindViewHolder
 * then copies the item at the given position into those views as cards are reused while scrolling.
 * The list is kept by reference, so its current size is the item count.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder> {

    /**
     * Used only to get a LayoutInflater for new cards.
     */
    private Context mCtx;
    /**
     * Stored as given, so changes the caller makes show up, but RecyclerView redraws only after a
     * matching notify call.
     */
    private List<Installment> installmentList;

    public InstallmentAdapter(Context mCtx, List<Installment> installmentList) {
        this.mCtx = mCtx;
        this.installmentList = installmentList;
    }

    @Override
    public InstallmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent passed. The view type i is ignored, so every item uses the same
        // card layout.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.card_view_sales, null);
        return new InstallmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InstallmentViewHolder installmentViewHolder, int i) {
        // i is the adapter position, from 0 to getItemCount() minus 1.
        Installment chosen = installmentList.get(i);
        installmentViewHolder.txtContractNo.setText(chosen.getContractNo());
        installmentViewHolder.txtContractCustomerName.setText(chosen.getContractCustomerName());
        installmentViewHolder.txtContractTotalGold.setText(chosen.getContractTotalGold());
        installmentViewHolder.txtContractSalesDate.setText(chosen.getContractSalesDate());
        installmentViewHolder.txtContractInstallmentStatus.setText(chosen.getContractInstallmentStatus());
        installmentViewHolder.txtcontractDueDate.setText(chosen.getContractDueDate());
        installmentViewHolder.txtContractOutstandingDays.setText(chosen.getContractOutstandingDays());
    }

    @Override
    public int getItemCount() {
        return  installmentList.size();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter. The lookups run once per
     * created card, not on every bind.
     */
    class InstallmentViewHolder extends RecyclerView.ViewHolder {
        TextView txtContractNo, txtContractCustomerName, txtContractTotalGold, txtContractSalesDate, txtContractInstallmentStatus, txtcontractDueDate, txtContractOutstandingDays;
        CardView cardView;

        public InstallmentViewHolder(View itemView) {
            super(itemView);
            txtContractNo = itemView.findViewById(R.id.txtcontractno);
            txtContractCustomerName = itemView.findViewById(R.id.txtcontractcustomername);
            txtContractTotalGold = itemView.findViewById(R.id.txtcontracttotalgold);
            txtContractSalesDate = itemView.findViewById(R.id.txtcontractsalesdate);
            txtContractInstallmentStatus = itemView.findViewById(R.id.txtcontractinstallmentstatus);
            txtcontractDueDate = itemView.findViewById(R.id.txtcontractduedate);
            txtContractOutstandingDays = itemView.findViewById(R.id.txtcontractoutstandingdays);
            cardView = itemView.findViewById(R.id.card_view_sales);
        }
    }
}
