/*
 * Lists the agent's contracts and lets the user switch each one's commission between gold and
 * cash. On view creation it reads the agent code and level from the local database and starts
 * CommissionChoiceAsync. That task fetches the rows, formats them into CommissionChoice items and
 * installs an adapter with itself as the radio listener. A user-pressed radio opens
 * DialogCommissionChoiceFragment with this fragment as target, and its reply arrives in
 * onActivityResult. Cancel reloads the list. OK sends the new type to the server and, on success,
 * updates that one row.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.quaralia.adr_ikb_agent_tub.busines.CommissionChoiceBusines;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommissionChoiceFragment extends Fragment implements View.OnClickListener {
    RecyclerView recyclerView;
    List<CommissionChoice> commissionChoiceList;
    CommissionChoice commissionChoice;
    private CommissionChoiceAdapter adapter;
    private CommissionChoiceAdapter.OnItemCheckedChangeListener listener;
    Bundle bundle = new Bundle();
    private LinearLayout btnBackToLogin;
    private CustomProgressDialog customProgressDialog;
    private Activity mActivity;
    private CommissionChoiceBusines commissionChoiceBusines = new CommissionChoiceBusines();
    private DatabaseHelper MyDB;
    private String username = "", statusLevelAgent = "";
    /**
     * Request code given to the dialog as target request code; onActivityResult only acts on
     * replies carrying it.
     */
    public final static int DIALOG_FRAGMENT = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_choice, container, false);

        recyclerView = view.findViewById(R.id.recyclerview_commission_choice);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        btnBackToLogin = view.findViewById(R.id.btnbacktologin);

        btnBackToLogin.setOnClickListener(this);

        // If several rows exist, the last one wins; if none exist, username and level stay "". A
        // failure here is only printed, and loading still starts with whatever values were read.
        try {
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            Cursor cursor = MyDB.LihatData();
            if(cursor.moveToFirst()){
                do{
                    username = cursor.getString(cursor.getColumnIndex("Code"));
                    statusLevelAgent = cursor.getString(cursor.getColumnIndex("AgentLevel"));
                }while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new CommissionChoiceAsync().execute();
        return view;
    }

    /**
     * The commission type sent to the dialog is the label text of the radio button that was just
     * checked, so it matches what onPostExecute and the adapter use, such as "Tunai".
     */
    void callDialog(RadioGroup radio, int optionID, int position) {
        commissionChoice = commissionChoiceList.get(position);
        RadioButton radioButton = radio.findViewById(optionID);
        String commissionType = radioButton.getText().toString();
        showDialog(commissionChoice.getCommissionContractNo(), commissionType, position);
    }

    /**
     * setTargetFragment with DIALOG_FRAGMENT lets the dialog hand its result back to
     * onActivityResult here. The position is included so the same row can be updated afterwards.
     */
    private void showDialog(String contractCode, String commissionType, int position) {
        Bundle bundle = new Bundle();
        DialogCommissionChoiceFragment dialogFragment = new DialogCommissionChoiceFragment();

        bundle.putInt("position", position);
        bundle.putString("contractno", contractCode);
        bundle.putString("commissiontype", commissionType);

        dialogFragment.setArguments(bundle);

        dialogFragment.setTargetFragment(CommissionChoiceFragment.this, DIALOG_FRAGMENT);
        dialogFragment.show(getFragmentManager().beginTransaction(), "Dialog");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extras are read before requestCode and resultCode are checked, so every reply,
        // including a cancel, must carry data with these keys or this throws.
        Bundle bundle = data.getExtras();
        bundle.getString("result");
        String commissionTypeConText = bundle.getString("resultcommissiontype");
        // Removes the display prefix to recover the raw contract code, for example "NO. KONTRAK
        // 123" becomes "123".
        String contractNo = bundle.getString("contractcode").replace("NO. KONTRAK ", "");
        Integer position = bundle.getInt("position");

        // Check which request we're responding to
        if (requestCode == DIALOG_FRAGMENT) {
            // Reloading on cancel rebinds every radio to the stored choice, which undoes the radio
            // the user pressed before declining.
            if (resultCode == Activity.RESULT_CANCELED) {
                try {
                    new CommissionChoiceAsync().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_OK) {
                String commissionTypeContract = "";
                // Turns the display label back into the server code. "Tunai" becomes "CASH" and
                // anything else becomes "KEPING", the reverse of the mapping in onPostExecute.
                if (commissionTypeConText.equalsIgnoreCase("Tunai")) {
                    commissionTypeContract = "CASH";
                } else {
                    commissionTypeContract = "KEPING";
                }

                try {
                    // This update call runs inside onActivityResult, so it runs on the main
                    // thread, unlike the list load.
                    JSONObject jsonObject = new JSONObject(commissionChoiceBusines.updateCommissionTypeContract(contractNo, commissionTypeContract));
                    Toast.makeText(getContext(), jsonObject.getString("statusResult"), Toast.LENGTH_SHORT).show();

                    // The local row changes only when the server status equals "SUCCESSED" in any
                    // case. Otherwise the toast shows the status and the model keeps its old
                    // choice, while the radio stays where the user left it.
                    if (jsonObject.getString("statusResult").equalsIgnoreCase("SUCCESSED")) {
                        commissionChoice = commissionChoiceList.get(position);
                        commissionChoice.setCommissionOptionChoice(commissionTypeConText);
                        adapter.notifyItemChanged(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnbacktologin:
                View(new CommissionFragment());
                break;
        }
    }

    /**
     * replace without addToBackStack swaps the container's fragment outright, so Back does not
     * return here.
     */
    private void View(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Besides loading the list, this task is the adapter's radio listener, so each load installs a
     * fresh listener along with the adapter.
     */
    private class CommissionChoiceAsync extends AsyncTask<Void, Void, JSONArray> implements CommissionChoiceAdapter.OnItemCheckedChangeListener{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The activity is captured in onPreExecute, which runs on the main thread before the
            // background work starts.
            mActivity = getActivity();
            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            // If the response is not a valid JSON array, null is returned. jsonResponse.isNull
            // then throws in onPostExecute, the generic catch absorbs it, and no new adapter is
            // set.
            JSONArray jsonResponse = null;
            try {
                String res = commissionChoiceBusines.tampilData(username, statusLevelAgent);

                jsonResponse = new JSONArray(res);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonResponse;
        }

        @Override
        protected void onPostExecute(JSONArray jsonResponse) {
            super.onPostExecute(jsonResponse);

            try {
                // isNull(0) is true both for an empty array and for a JSON null first element.
                // Both cases clear username and show an empty list.
                if (jsonResponse.isNull(0)) {
                    username = "";
                    commissionChoiceList = new ArrayList<>();
                } else {

                    commissionChoiceList = new ArrayList<>();

                    // Groups digits by thousands with no decimals, so a unitQty of "1234567.0"
                    // shows as "1,234,567" and a cashAmount of "250000" as "Rp. 250,000,-".
                    // Separators follow the default locale.
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    JSONObject jsonObject;
                    Date date;
                    String commissionType, contractCode, goldPoint, cashValue, dueDate;
                    for (int i = 0; i < jsonResponse.length(); i++) {
                        jsonObject = jsonResponse.getJSONObject(i);
                        // The server's dueDateChoose must match the pattern above, or parse
                        // throws, the catch below stops the whole list, and no adapter is set.
                        date = dateFormat .parse(jsonObject.getString("dueDateChoose"));

                        SimpleDateFormat new_date_format = new SimpleDateFormat("dd MMMM yyyy");

                        // Only "CASH", in any case, becomes "Tunai"; every other server value is
                        // shown as "Keping Emas". The adapter relies on the "Tunai" label to pick
                        // the cash radio.
                        if (jsonObject.getString("commissionType").equalsIgnoreCase("CASH")) {
                            commissionType = "Tunai";
                        } else {
                            commissionType = "Keping Emas";
                        }
                        contractCode = "NO. KONTRAK " + jsonObject.getString("contractCode");
                        goldPoint = formatter.format(Double.parseDouble(jsonObject.getString("unitQty")));
                        cashValue = "Rp. " + formatter.format(Double.parseDouble(jsonObject.getString("cashAmount"))) + ",-";
                        dueDate = new_date_format.format(date);

                        commissionChoiceList.add(new CommissionChoice(
                                contractCode,
                                goldPoint,
                                cashValue,
                                dueDate,
                                commissionType
                        ));
                    }
                }
                listener = this;
                adapter = new CommissionChoiceAdapter(listener, getContext(), commissionChoiceList);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs whatever happened above, because both exception types are caught before
            // it.
            customProgressDialog.removeSimpleProgressDialog();
        }

        @Override
        public void onCheckedChanged(RadioGroup radio, int optionID, int position) {
            try {
                // isPressed tells a real tap from the programmatic setChecked in onBindViewHolder.
                // Only when the first or second child is being pressed does the dialog open;
                // binding-driven changes are ignored.
                if (radio.getChildAt(0).isPressed()) {
                    callDialog(radio, optionID, position);
                } else if (radio.getChildAt(1).isPressed()) {
                    callDialog(radio, optionID, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
