/*
 * Lets a user request a password-reset email. Tapping send with a non-empty address runs
 * checkEmail, which asks Registrasi.cekemail whether the address exists. A known address chains
 * into sendEmailForgotPassword, which calls Login.fpemail and then opens MainActivity. An unknown
 * address disables the send button and starts BroadcastService. Its countdown intents reach br
 * while the activity is resumed and drive updateGUI, which shows the seconds left and re-enables
 * the button at the end. The receiver is registered in onResume and unregistered in onPause.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralia.adr_ikb_agent_tub.busines.Login;
import com.quaralia.adr_ikb_agent_tub.busines.Registrasi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Log tag for the service and receiver messages below.
     */
    private static final String TAG = "BroadcastService";

    private CustomProgressDialog mCustomProgressDialog;
    private Activity mActivity;

    // Untuk Menyimpan Object Banyak Form
    EditText edtforgotpassemail;
    TextView lblValidEmail, lblResendEmail, txtResendEmail;
    LinearLayout btnBackToLogin;
    Button btnfpemailsend;
    ImageView imgHelp;

    // Classe Service
    Registrasi classRegister = new Registrasi();
    Login classLogin = new Login();
    /**
     * Holds "0" for an address that was not found, otherwise the email the server returned. It is
     * written in checkEmail.doInBackground and handed to onPostExecute.
     */
    String checkEmail = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password);

        imgHelp = (ImageView)findViewById(R.id.img_help_login);

        //  Mengeset Searching List
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("clicks", "You Clicked B1");
                Intent contentIntent = new Intent(ForgotPasswordActivity.this,HelpActivity.class);
                startActivity(contentIntent);
            }
        });

        // Inisiasi variable untuk object
        btnBackToLogin = (LinearLayout) findViewById(R.id.btnbacktologin);

        // Untuk menyimpan Object Label dan Text
        lblResendEmail = (TextView) findViewById(R.id.lblresendemail);
        txtResendEmail = (TextView) findViewById(R.id.txtresendemail);
        lblValidEmail = (TextView) findViewById(R.id.lblvalidemail);
        edtforgotpassemail = (EditText) findViewById(R.id.edtforgotpassemail);

        // Untuk menyimpan object button
        btnfpemailsend = (Button) findViewById(R.id.btnfpemailsend);

        // Register Listener
        btnBackToLogin.setOnClickListener(this);

        // Starting state: no countdown shown and the send button enabled.
        lblResendEmail.setVisibility(View.GONE);
        txtResendEmail.setVisibility(View.GONE);
        btnfpemailsend.setEnabled(true);

        // BUtton center send email
        btnfpemailsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows the not-registered message with no server call;
                // whitespace-only input is not empty and still goes to the server.
                if(edtforgotpassemail.getText().toString().equalsIgnoreCase("")){
                    lblValidEmail.setText("Email yang anda masukkan tidak terdaftar di EMASAJA. Silahkan ketik ulang Email anda dengan benar");
                } else {
                    new checkEmail().execute();
                }
            }
        });

    }

    private void RunBroadCast() {
        Intent intent = new Intent(this, BroadcastService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // updateGUI later reads a "countdown" extra, in milliseconds, from intents matching
        // BroadcastService.COUNTDOWN_BR.
        startService(intent);
        Log.i(TAG, "Started service");
    }

    // Mengeset Event Handler Button
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnbacktologin:
                // Opens MainActivity without finishing this activity.
                Intent intent = new Intent(ForgotPasswordActivity.this, MainActivity.class);
                startActivity(intent);
                break;

        }
    }

    // CLass broadCAST
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateGUI(intent);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so countdown ticks update the UI only while this activity is
        // resumed; ticks sent while paused are missed.
        registerReceiver(br, new IntentFilter(BroadcastService.COUNTDOWN_BR));
        Log.i(TAG, "Registered broacast receiver");
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(br);
        Log.i(TAG, "Unregistered broacast receiver");
    }

    @Override
    public void onStop() {
        try {
            // The UI resets come before the second unregister, so they still take effect when that
            // call throws because onPause already unregistered the receiver.
            lblResendEmail.setVisibility(View.GONE);
            txtResendEmail.setVisibility(View.GONE);
            btnfpemailsend.setEnabled(true);

            unregisterReceiver(br);

        } catch (Exception e) {
            // Receiver was probably already stopped in onPause()
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Ends any countdown still running when the activity is destroyed.
        stopService(new Intent(this, BroadcastService.class));
        Log.i(TAG, "Stopped service");
        super.onDestroy();
    }

    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {
            // In milliseconds
            long millisUntilFinished = intent.getLongExtra("countdown", 0);

            // Whole seconds by integer division, with "00:" in front: 45000 ms gives "00:45" and
            // 5000 ms gives "00:5", with no zero padding.
            txtResendEmail.setText("00:"+(millisUntilFinished / 1000));
            lblResendEmail.setVisibility(View.VISIBLE);
            txtResendEmail.setVisibility(View.VISIBLE);
            btnfpemailsend.setEnabled(false);

            // Jika Waktu Sudah Selesai
            if(millisUntilFinished / 1000 == 1){
                stopService(new Intent(this, BroadcastService.class));
                lblResendEmail.setVisibility(View.GONE);
                txtResendEmail.setVisibility(View.GONE);
                System.out.println("Buuton True");
                btnfpemailsend.setEnabled(true);
            }
        }
    }

    // Mencegah tombol backpressed
    @Override
    public void onBackPressed() {

    }

    // Cek Email Registrasi
    private class checkEmail extends AsyncTask<Void, Void, String> {

        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            JSONArray array = null;
            JSONObject obj = null;

            // Cek Email
            checkEmail = "0";
            try {

                // An empty array or a null first element means not found and leaves "0". Text that
                // is not a JSON array is logged, and "0" is returned.
                array = new JSONArray(classRegister.cekemail(edtforgotpassemail.getText().toString()));

                if(array.isNull(0)) {
                    checkEmail = checkEmail;
                } else {
                    // Mendapatkan Data JSON
                    obj = array.getJSONObject(0);
                    // The first object's email becomes the result, so any value other than "0"
                    // counts as found.
                    checkEmail = obj.getString("email");
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            return checkEmail;
        }

        protected void onPostExecute(String result){
            super.onPostExecute(result);

            // "0" means not found: show the message and countdown labels, disable send, and start
            // the service that drives the countdown.
            if(result.equalsIgnoreCase("0")) {
                lblValidEmail.setText("Email yang anda masukkan tidak terdaftar di EMASAJA. Silahkan ketik ulang Email anda dengan benar");
                lblResendEmail.setVisibility(View.VISIBLE);
                txtResendEmail.setVisibility(View.VISIBLE);
                btnfpemailsend.setEnabled(false);
                RunBroadCast();
            } else {
                // The reset request is chained only after the address is confirmed.
                new sendEmailForgotPassword().execute();
            }

        }
    }

    private class sendEmailForgotPassword extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute(){
            super.onPreExecute();
            mActivity=ForgotPasswordActivity.this;
            mCustomProgressDialog.showSimpleProgressDialog(mActivity, "","Please Wait ...",false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            JSONArray array = null;

            // SendEmail Reset Password
            try {
                array = new JSONArray(classLogin.fpemail(edtforgotpassemail.getText().toString()));

                // The response is only parsed, and its content is not used; the flow returns to
                // MainActivity either way.
                if(!array.isNull(0)) {
                    array.getJSONObject(0);
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            return null ;
        }

        protected void onPostExecute(Void result){
            super.onPostExecute(result);

            // The dialog is removed before navigating away.
            mCustomProgressDialog.removeSimpleProgressDialog();
            // Kembali ke halaman login
            Intent intent = new Intent(ForgotPasswordActivity.this, MainActivity.class);
            startActivity(intent);

        }
    }
}
