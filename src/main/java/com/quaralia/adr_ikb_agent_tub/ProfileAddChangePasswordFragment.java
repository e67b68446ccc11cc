/*
 * Lets a logged-in agent change their password from the profile area. The username comes from the
 * first row of the local store, which is filled at login. On save, the new and confirmation fields
 * must match, and the old password is verified by calling Login again with that username. Only
 * then is RubahPassword asked to update it, after which the screen returns to ProfileFragment. All
 * of this runs synchronously inside the click handler.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quaralia.adr_ikb_agent_tub.busines.Login;
import com.quaralia.adr_ikb_agent_tub.busines.RubahPassword;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileAddChangePasswordFragment extends Fragment implements View.OnClickListener{
    private RubahPassword classRubahPassword = new RubahPassword();
    private Login classLogin = new Login();

    View v = null;
    private LinearLayout btnBackToLogin;
    private EditText txtChangePasswordOld;
    private EditText txtChangePasswordNewConfirm;
    private EditText txtChangePasswordNew;

    private DatabaseHelper MyDB;
    /**
     * Stays "" when the store has no row, in which case the old-password check is sent with an
     * empty username.
     */
    private String sesusername = "";

    private CustomButton btnSaveChangepassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_add_profile_change_password,container, false);
        btnBackToLogin = v.findViewById(R.id.btnbacktologin);
        btnSaveChangepassword = v.findViewById(R.id.btnSaveChangePassword);

        txtChangePasswordOld = v.findViewById(R.id.txtChangePasswordOld);
        txtChangePasswordNew = v.findViewById(R.id.txtChangePasswordNew);
        txtChangePasswordNewConfirm = v.findViewById(R.id.txtChangePasswordNewConfirm);

        btnBackToLogin.setOnClickListener(this);
        btnSaveChangepassword.setOnClickListener(this);

        MyDB = new DatabaseHelper(getActivity());
        Cursor res = MyDB.LihatData();

        if (res.getCount() > 0) {

            // Only the first row is read, even if the store holds several.
            if (res.moveToFirst()) {
                sesusername = res.getString(res.getColumnIndex("Username"));
            }
        }
        res.close();
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnbacktologin:
                View(new ProfileFragment());
                break;

            case R.id.btnSaveChangePassword:
                JSONArray result = null;
                String Username = null;
                try {
                    // The login call runs directly on the UI thread and serves only as an
                    // old-password check; its reply is not stored.
                    result = new JSONArray(classLogin.login(sesusername,txtChangePasswordOld.getText().toString()));
                    System.out.println(result);
                    // An empty array or a null first element means the old password did not match;
                    // a JSONException leaves Username null, which the check below treats the same
                    // way.
                    if(result.isNull(0)){
                        Username = "";
                    } else {
                        JSONObject json_data = result.getJSONObject(0);
                        Username = json_data.getString("Username");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String strchkNewPassword = txtChangePasswordNew.getText().toString();
                String strchkNewPasswordconfirm = txtChangePasswordNewConfirm.getText().toString();

                // The new and confirmation fields are compared before the old-password result is
                // used, so new "abc" with confirmation "abd" gives the mismatch toast even when
                // the old password is also wrong.
                if(strchkNewPassword.equals(strchkNewPasswordconfirm)) {
                    if ((Username != null && !Username.equals(""))) {

                        // The success toast and the return to ProfileFragment follow without
                        // checking any outcome of updatePassword.
                        classRubahPassword.updatePassword(sesusername, txtChangePasswordOld.getText().toString(), txtChangePasswordNew.getText().toString(), txtChangePasswordNewConfirm.getText().toString());
                        Toast.makeText(getActivity(), "Perubahan Password Berhasil", Toast.LENGTH_SHORT).show();
                        Fragment fragment = new ProfileFragment();
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, fragment)
                                .commit();
                    } else {
                        Toast.makeText(getActivity(), "Password Lama Salah", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getActivity(), "Password Baru dan Konfirmasi Password Berbeda", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Replaces whatever is in fragment_container without adding to the back stack, so Back does
     * not return to this screen.
     */
    private void View(Fragment fragment) {
        FragmentManager fm	= getActivity().getSupportFragmentManager();
        FragmentTransaction ft =fm.beginTransaction();
        ft.replace(R.id.fragment_container,fragment).commit();
    }
}
