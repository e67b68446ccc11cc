/*
 * Acts as the login screen and the gate to HomeActivity. On start it looks for a saved agent row
 * in the local SQLite store and, if one exists, goes straight to the home screen; otherwise it
 * styles the form and wires the help, login and forgotten-password controls. Pressing login first
 * runs a connection check, then a userLogin task that passes the typed credentials to Login and
 * parses the JSON reply. On a match it saves the agent record locally, so later launches skip this
 * screen.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quaralia.adr_ikb_agent_tub.busines.Login;
import com.quaralia.adr_ikb_agent_tub.helper.ConnectionCheck;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Used by the background task; its login reply is parsed as a JSON array whose first element
     * describes the agent.
     */
    Login classLogin = new Login();
    DatabaseHelper MyDB;
    TextView lblInputlogin,lblInputPassword,lblforgetpassword,linkaddnewmember,lbladdnewmember,txtlinkaddnewmember,info;
    Button btnHome;
    Typeface faceBold, faceThin;
    EditText txtusername,txtpassword;
    ImageView imgHelp;

    private CustomProgressDialog customProgressDialog;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        // permitAll lifts every StrictMode thread check on the main thread, so work such as the
        // connection check run from the login click handler is not flagged or stopped.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Menjalankan SQLite
        MyDB = new DatabaseHelper(this);
        // Any stored row counts as a prior login, because rows are written by SimpanData after a
        // successful login below; only whether a row exists is tested, not what it holds.
        Cursor res = MyDB.LihatData();
        if (res.moveToNext()){
            // finish() does not return from onCreate, so the remaining view setup still runs while
            // HomeActivity starts, and the cursor is still closed below.
            finish();
            Intent i = new Intent(MainActivity.this, HomeActivity.class);
            startActivity(i);
        }
        res.close();

        faceBold = Typeface.createFromAsset(getAssets(), "fonts/muller_extrabold.ttf");
        faceThin = Typeface.createFromAsset(getAssets(), "fonts/muller_thin.ttf");

        lblInputlogin = (TextView) findViewById(R.id.lblLoginInput);
        lblInputPassword = (TextView) findViewById(R.id.lblPasswordInput);
        lblforgetpassword = (TextView) findViewById(R.id.lblforgetpassword);
        btnHome = (Button) findViewById(R.id.btnLogin);
        info = (TextView) findViewById(R.id.info);
        lblInputlogin.setTypeface(faceBold);
        lblInputPassword.setTypeface(faceBold);
        lblforgetpassword.setTypeface(faceBold);
        btnHome.setTypeface(faceBold);
        info.setTypeface(faceBold);

        imgHelp=(ImageView) findViewById(R.id.img_help_login);
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("clicks", "You Clicked B1");
                Intent intent1 = new Intent(MainActivity.this, HelpActivity.class);
                startActivity(intent1);
            }
        });

        // Untuk menjalankan button ketika diclick
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectionCheck conn = new ConnectionCheck();
                // The text fields are looked up only after the check passes, and they must be set
                // before the task starts because doInBackground reads them.
                if(conn.isConnectedToServer("", 10)){
                txtusername = (EditText) findViewById(R.id.txtlogin);
                txtpassword = (EditText) findViewById(R.id.txtpassword);
                // An AsyncTask instance can run only once, so each click creates a new one.
                new userLogin().execute();
                } else {
                    Toast.makeText(MainActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                }
            }
        });

        lblforgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("clicks", "You Clicked B1");
                Intent intent1 = new Intent(MainActivity.this, ForgotPasswordActivity.class);
                startActivity(intent1);
            }
        });
    }

    /**
     * Shows a progress dialog, calls Login off the UI thread, then on the UI thread either shows
     * the failure message or stores the agent and opens HomeActivity; the dialog is removed in
     * both cases.
     */
    private class userLogin extends AsyncTask<Void, Void, JSONArray> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog helper needs an Activity context, taken here from the enclosing activity.
            mActivity = MainActivity.this;

            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... params) {
            JSONArray result = null;

            try {
                // Reply text that is not a valid JSON array throws JSONException, and result stays
                // null.
                result = new JSONArray(classLogin.login(txtusername.getText().toString(),txtpassword.getText().toString()));
                // isNull(0) is true for an empty array and for a null first element, so replies
                // "[]" and "[null]" both come back as null, which onPostExecute treats as rejected
                // credentials.
                if(result.isNull(0)){
                    result = null;

                    return result;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(JSONArray result) {
            super.onPostExecute(result);
            JSONObject json_data = null;
            String Username = null, Password = null, AgentLevel = null, agentCode = null,MasterAgentCode=null;

            try {
                // A null result covers both a parse failure and an empty reply; Username is set to
                // "" so the check below shows the failure text.
                if (result != null) {
                    // getString throws JSONException when a key is absent; the catch keeps any
                    // values already read before that key.
                    json_data = result.getJSONObject(0);
                    Username = json_data.getString("Username");
                    Password = json_data.getString("Password");
                    agentCode = json_data.getString("Code");
                    AgentLevel = json_data.getString("AgentLevel");
                    MasterAgentCode = json_data.getString("MasterAgentCode");
                } else {
                    Username = "";
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("ADebugTag", "Value: " + Username);
            // A null Username means the very first key read failed; both null and "" show the
            // failure message and save nothing.
            if( Username == null || Username.equals("") )
            {
                info.setText("Username atau Password yang anda masukkan tidak sesuai dengan sistem atau tidak terdaftar di EMASAJA. Silahkan ketik ulang username atau Password anda dengan benar.");
            }
            else{
                // Saving these five values is what lets onCreate skip login on the next launch,
                // and it is the row the profile fragments read Username and Code from.
                MyDB.SimpanData(Username,Password,agentCode,AgentLevel,MasterAgentCode);


                Intent i=new Intent(MainActivity.this,HomeActivity.class);
                startActivity(i);
            }

            // Hapus Proses Dialog
            customProgressDialog.removeSimpleProgressDialog();
        }
    }

}
