/*
 * Profile menu in which five text views act as buttons: four swap a profile sub-screen into the
 * activity's fragment_container and one logs out. Every click goes through the single onClick
 * switch on the view id.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

public class ProfileFragment extends Fragment implements View.OnClickListener{

    DatabaseHelper MyDB;
    View v;
    TextView txtAccountData,txtAgentProfile,txtBankAccount,txtChangePassword,txtLogOut;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyDB = new DatabaseHelper(this.getActivity());
        v = inflater.inflate(R.layout.fragment_profile, container, false);
        txtAccountData = (TextView)v.findViewById(R.id.txtaccountdata);
        txtAgentProfile = (TextView)v.findViewById(R.id.txtagentprofile);
        txtBankAccount = (TextView)v.findViewById(R.id.txtbankaccount);
        txtChangePassword = (TextView)v.findViewById(R.id.txtchangepassword);
        txtLogOut = (TextView)v.findViewById(R.id.txtlogout);
        txtAccountData.setOnClickListener(this);
        txtAgentProfile.setOnClickListener(this);
        txtBankAccount.setOnClickListener(this);
        txtChangePassword.setOnClickListener(this);
        txtLogOut.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no effect.
        switch (view.getId()){
            case R.id.txtaccountdata:
                View(new ProfileDataAccountFragment());
                break;
            case R.id.txtagentprofile:
                View(new ProfileAgentFragment());
                break;
            case R.id.txtbankaccount:
                View(new ProfileBankAccountFragment());
                break;
            case R.id.txtchangepassword:
                View(new ProfileAddChangePasswordFragment());
                break;
            case R.id.txtlogout:
                LogOut();
                break;
        }
    }

    /**
     * Replaces rather than adds, and skips the back stack, so the new screen takes this one's
     * place in the container.
     */
    private void View(Fragment fragment){
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,fragment)
                .commit();
    }

    /**
     * Calls HapusData on the local DatabaseHelper before starting MainActivity, so the new
     * activity starts only after that call returns; this fragment's activity is not finished here.
     */
    private void LogOut(){
        Log.i("clicks", "You Clicked B1");
        MyDB.HapusData();
        startActivity(new Intent(getActivity(), MainActivity.class));
    }
}
