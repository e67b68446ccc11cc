/*
 * Sales summary for the agent: a spinner picks a sort option, and each selection fetches the
 * agent's contracts from Sales.tampilProfile and lists them in a RecyclerView with four totals
 * above. onCreateView wires the views and reads the agent code and level from the local
 * DatabaseHelper table into username and status. onItemSelected checks the connection, then hands
 * those two values and the chosen item id to a new SalesAsync. That task parses the reply off the
 * main thread and, in onPostExecute, builds Installment rows for InstallmentAdapter and fills the
 * totals, zeroing them on an empty or failed result.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quaralia.adr_ikb_agent_tub.busines.Sales;
import com.quaralia.adr_ikb_agent_tub.helper.ConnectionCheck;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private DatabaseHelper MyDB;
    private CustomProgressDialog customProgressDialog;
    private Activity mActivity;
    View v = null;
    RecyclerView recyclerView;
    TextView TxtOngoingContract, TxtContractExceed, TxtContractGracePeriod, TxtTotalSalesGold;
    /**
     * Rebuilt from scratch on every result, so rows from an earlier selection never carry over.
     */
    private List<Installment> installmentList;
    private InstallmentAdapter adapter;
    private Sales sales = new Sales();
    /**
     * Both come from the local table; each row overwrites them, so the last row's "Code" and
     * "AgentLevel" are used, and they stay empty if the read fails.
     */
    private String username = "";
    private String status = "";
    private String TAG = MainActivity.class.getSimpleName();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_sales, container,false);

        TxtOngoingContract = (TextView) v.findViewById(R.id.txtongoingcontract);
        TxtContractExceed = (TextView) v.findViewById(R.id.txtcontractexceed);
        TxtContractGracePeriod = (TextView) v.findViewById(R.id.txtcontractgraceperiod);
        TxtTotalSalesGold = (TextView) v.findViewById(R.id.txttotalsalesgold);

        // The spinner's item id is what gets sent as the sort option; this adapter is local and
        // separate from the InstallmentAdapter field.
        Spinner spinner = (Spinner) v.findViewById(R.id.sp_sortno);
        // Create an ArrayAdapter using the string array and the custom spinner item layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.sortno_array, R.layout.spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.spinner_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        // Spinner click listener
        spinner.setOnItemSelectedListener(this);

        recyclerView = (RecyclerView)v.findViewById(R.id.recyclerview_sales);
        // Declares that item changes do not alter the RecyclerView's own size, so it need not be
        // re-measured for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        try {
            MyDB=new DatabaseHelper(getActivity().getApplicationContext());
            Cursor cursor = MyDB.LihatData();
            if (cursor.moveToFirst()) {
                do {
                    this.username = cursor.getString(cursor.getColumnIndex("Code"));
                    this.status = cursor.getString(cursor.getColumnIndex("AgentLevel"));
                } while (cursor.moveToNext());
            }
            cursor.close();

        }catch(Exception e){
            e.printStackTrace();
        }
        return v;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        ConnectionCheck cns =  new ConnectionCheck();
        // Without a connection only a toast is shown, and the list and totals keep their previous
        // contents.
        if (cns.isConnectedToServer("",10)){ //kalo terhubung internet
            // The current username, status and item id are copied into the task, so each selection
            // gets its own request.
            new SalesAsync(username, status, id).execute();
        }else{
            Toast.makeText(getContext(),"No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Its fields shadow the fragment's username and status, so the task works only from the copies
     * passed to its constructor.
     */
    private class SalesAsync extends AsyncTask<Long, Void, JSONArray> {
        String username = "";
        String status = "";
        long id = 0;

        public SalesAsync(String username, String status, long id) {
            this.username = username;
            this.status = status;
            this.id = id;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivity = getActivity();
            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Long... voids) {
            JSONArray ListSales = null;
            try {
                // The item id is sent as a decimal string, e.g. id 2 becomes "2".
                ListSales = new JSONArray(sales.tampilProfile(this.username, this.status, String.valueOf(id)));
            } catch (JSONException e) {
                Log.e(TAG, "Json parsing error: " + e.getMessage());
                // Toasts must be shown on the main thread, so the message is posted from the
                // worker; the method then returns null.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
            return ListSales;
        }


        @Override
        protected void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);

            JSONObject objectCode;
            double totalGold = 0;
            double totalPaidKontrak = 0;
            double totalKontrakGracePeriod = 0;
            double goldUnit = 0;

            installmentList = new ArrayList<>();

            try {
                // A null array throws here and is handled by the catch below, which zeroes the
                // totals; an empty array counts as null at index 0 and also zeroes them.
                if (jsonArray.isNull(0)) {
                    this.username = "";
                    clearResultCalculation();
                } else {
                    for (int i = 0; i<jsonArray.length(); i++){
                        objectCode = jsonArray.getJSONObject(i);
                        // Each row counts as one contract, so totalGold ends as the row count, not
                        // a gold amount.
                        totalGold = totalGold + 1;

                        // Counts contracts with at least six payments; totalPaid must be an
                        // integer string or the whole result drops to the catch.
                        if (Integer.parseInt(objectCode.getString("totalPaid"))>=6){
                            totalPaidKontrak = totalPaidKontrak + 1;
                        }
                        // Running sum of units across all rows, shown later in TxtTotalSalesGold.
                        goldUnit = goldUnit + Double.parseDouble( objectCode.getString("unitQuantity"));

                        DecimalFormat DF = new DecimalFormat("#,###,###");
                        // The pattern has no decimals, so a quantity is rounded with
                        // DecimalFormat's default half-even mode, e.g. 2.5 shows as "2" and
                        // 1234567 as "1,234,567".
                        String goldUnitString = DF.format(Double.parseDouble(objectCode.getString("unitQuantity")));

                        // Both dates must match this pattern or parse throws and the catch zeroes
                        // the totals, while rows already added stay in the list.
                        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date dateObj = curFormater.parse(objectCode.getString("transactionDate"));
                        Date endDate = curFormater.parse(objectCode.getString("dueDate"));
                        SimpleDateFormat postFormater = new SimpleDateFormat("dd MMMM yyyy");
                        String newDateString = postFormater.format(dateObj);
                        String contractEndDate = "";
                        String totalPast = "";
                        // Three cases: an empty status shows the due date and "-" for days past;
                        // "TENGGANG" shows the due date, differenceDate followed by " hari", and
                        // counts toward the grace-period total; any other status shows "-" for
                        // both.
                        if (!objectCode.getString("statusContract").equals("")){
                            if (objectCode.getString("statusContract").equals("TENGGANG")){
                                contractEndDate = postFormater.format(endDate);
                                totalPast = objectCode.getString("differenceDate") + " hari";
                                totalKontrakGracePeriod = totalKontrakGracePeriod + 1;
                            }else{
                                contractEndDate = "-";
                                totalPast = "-";
                            }
                        }else {
                            contractEndDate = postFormater.format(endDate);
                            totalPast = "-";
                        }

                        // The status text joins totalPaid, " dari 36 " and statusContract, e.g.
                        // totalPaid 7 with an empty status gives "7 dari 36 ".
                        Installment Item = new Installment(
                                "NO. KONTRAK " + objectCode.getString("Code"),
                                objectCode.getString("customerName"),
                                goldUnitString,
                                newDateString,objectCode.getString("totalPaid") + " dari 36 " + objectCode.getString("statusContract"),
                                contractEndDate,
                                totalPast);
                        installmentList.add(Item);
                    }

                    // Totals are set only after every row parsed, so a failure midway leaves them
                    // zeroed even though the list holds the rows parsed so far.
                    DecimalFormat DF = new DecimalFormat("#,###,###");
                    TxtOngoingContract.setText(DF.format(totalGold));
                    TxtContractExceed.setText(DF.format(totalPaidKontrak));
                    TxtContractGracePeriod.setText(DF.format(totalKontrakGracePeriod));
                    TxtTotalSalesGold.setText(DF.format(goldUnit));
                }
            } catch (Exception e) {
                // Catches parse, number and date failures as well as a null array; only rows added
                // before the failure are then listed.
                clearResultCalculation();
                e.printStackTrace();
            }

            // Runs on every outcome of the try, so a failed or empty result shows an empty or
            // partial list rather than the previous one.
            adapter = new InstallmentAdapter(getContext(), installmentList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);

            // Reached after the try on both success and failure, dismissing the dialog shown in
            // onPreExecute.
            customProgressDialog.removeSimpleProgressDialog();
        }

    }

    /**
     * Shared reset for the empty-result and failure paths; the list itself is handled separately
     * in onPostExecute.
     */
    private void clearResultCalculation(){
        TxtOngoingContract.setText("0");
        TxtContractExceed.setText("0");
        TxtContractGracePeriod.setText("0");
        TxtTotalSalesGold.setText("0");
    }
}
