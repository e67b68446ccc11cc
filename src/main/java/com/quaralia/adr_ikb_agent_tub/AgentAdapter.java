/*
 * Binds a list of Agent objects to a RecyclerView. onCreateViewHolder inflates one card_view_agent
 * layout per holder, and the holder looks up its text views once. onBindViewHolder then copies the
 * agent at the requested position into those views. The adapter keeps the list reference it was
 * given, and getItemCount reports that list's current size, so both must describe the same list.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.AgentViewHolder> {

    private Context mCtx;
    private List<Agent> agentList;

    public AgentAdapter(Context mCtx, List<Agent> agentList) {
        this.mCtx = mCtx;
        this.agentList = agentList;
    }

    @Override
    public AgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.card_view_agent,null);
        AgentViewHolder holder = new AgentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AgentViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount(), so the position indexes
        // agentList directly as long as the list is not changed behind the adapter.
        Agent agent = agentList.get(position);
        holder.txtAgentName.setText(agent.getAgentName());
        holder.txtInstallmentFinish.setText(agent.getInstallmentFinish());
        // The agent's warning count goes into the view named txtTotalWarningContract, whose layout
        // id is txttotalcontractwarning.
        holder.txtTotalWarningContract.setText(agent.getTotalWarningContact());
        holder.txtInstallmentNotFinish.setText(agent.getInstallmentNotFinish());
    }

    @Override
    public int getItemCount() {
        return agentList.size();
    }

    class AgentViewHolder extends RecyclerView.ViewHolder{
        TextView txtAgentName,txtInstallmentFinish,txtTotalWarningContract,txtInstallmentNotFinish;
        LinearLayout linearView;

        /**
         * Each id must exist in card_view_agent. Otherwise the field stays null and the matching
         * setText in onBindViewHolder throws.
         */
        public AgentViewHolder(View view) {
            super(view);

            txtAgentName = (TextView) view.findViewById(R.id.txtagentname);
            txtInstallmentFinish = (TextView) view.findViewById(R.id.txtinstallmentfinish);
            txtTotalWarningContract = (TextView) view.findViewById(R.id.txttotalcontractwarning);
            txtInstallmentNotFinish = (TextView) view.findViewById(R.id.txtinstallmentnotfinish);
            linearView = view.findViewById(R.id.card_view_agent);
        }
    }
}
