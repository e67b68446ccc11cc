package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Asks the user to confirm or cancel a commission type for one contract. The answer goes straight
 * to the target fragment's onActivityResult rather than through the activity.
 */
public class DialogCommissionChoiceFragment extends DialogFragment implements View.OnClickListener {

    Button btnCancel, btnSimpan;
    TextView txtCommissionType, txtContractNo;
    Bundle bundle;
    private int position;
    private String contractNo;
    private String commissionType;


    public DialogCommissionChoiceFragment(){
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_commission_choice, container, false);

        // Arguments must carry commissiontype. Without it commissionType stays null, and both
        // setText and the cancel path's equalsIgnoreCase depend on it.
        bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            contractNo = bundle.getString("contractno");
            commissionType = bundle.getString("commissiontype");
        }

        txtCommissionType=(TextView) view.findViewById(R.id.txtcommissiontype);
        txtContractNo=(TextView) view.findViewById(R.id.txtcontractno);

        txtCommissionType.setText(commissionType);
        txtContractNo.setText("komisi untuk "+contractNo+" menjadi opsi :");

        btnCancel=(Button) view.findViewById(R.id.btncancel);
        btnSimpan=(Button) view.findViewById(R.id.btnsave);

        btnCancel.setOnClickListener(this);
        btnSimpan.setOnClickListener(this);



        // Drops the dialog title bar so only the inflated layout is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //Pass the layout parameter for specify the width and height of dialog
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btncancel:
                sendData(0);
                break;

            case R.id.btnsave:
                sendData(1);
                break;

        }
    }

    private void sendData(int callback_param) {
        /* Callback bernilai 0 jika tombol batal ditekan
         * Callback bernilai 1 jika tombol simpan ditekan
         * small point : pada batal field komisi yang dikirim adalah komisi yang berlawanan
         *               nilai position dan kode kontrak diambil dari argumen fragment.
         */
        String msg = "";
        String selectedCommissionType = "";
        String contractCode = "";
        int currentRequestCode = 0 ;

        // On cancel the opposite type is returned and contractCode stays empty. A type other than
        // Tunai or Keping Emas returns an empty type.
        if (callback_param == 0) {
            msg = "batal";
            currentRequestCode = Activity.RESULT_CANCELED;

            // menginisialisasi data pada variable untuk dikirim pada komisi yang terpilih
            if (commissionType.equalsIgnoreCase("Tunai")) {
                selectedCommissionType = "Keping Emas";
            } else if (commissionType.equalsIgnoreCase("Keping Emas")) {
                selectedCommissionType = "Tunai";
            }

        } else if (callback_param == 1) {
            msg = "simpan";
            currentRequestCode = Activity.RESULT_OK;

            // mengirimkan komisi terakhir yang dipilih kembali
            selectedCommissionType = bundle.getString("commissiontype");

            // menginisialisasi kode dari kontrak yang memilih komisi diketahui dari fragment sebelumnya
            contractCode = bundle.getString("contractno");
        }

        Intent i = new Intent()
                .putExtra("result", msg)
                .putExtra("resultcommissiontype", selectedCommissionType)
                .putExtra("position", position)
                .putExtra("contractcode", contractCode);

        // Requires setTargetFragment to have been called first; the request code given there is
        // passed back unchanged. The dialog is dismissed only after the target has handled the
        // result.
        getTargetFragment().onActivityResult(getTargetRequestCode(), currentRequestCode, i);
        getDialog().dismiss();
    }
}
