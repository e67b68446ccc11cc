/*
 * Works as a small menu inside the profile area. Its two text entries open the personal data
 * screen or the address screen, and the back control returns to ProfileFragment. Each choice
 * replaces the contents of fragment_container.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProfileAgentFragment extends Fragment implements View.OnClickListener {
    private View v;
    private LinearLayout btnBackToLogin;
    private TextView txtAgentProfile;
    private TextView txtAgentAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_profile_agent,container, false);
        txtAgentProfile = v.findViewById(R.id.txtagentprofile);
        txtAgentAddress = v.findViewById(R.id.txtagentaddress);
        btnBackToLogin = v.findViewById(R.id.btnbacktologin);

        txtAgentProfile.setOnClickListener(this);
        txtAgentAddress.setOnClickListener(this);
        btnBackToLogin.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // Each case builds a new fragment instance, so the target screen runs its own onCreateView
        // again, and the data screens fetch their data afresh.
        switch (v.getId()){
            case R.id.txtagentprofile:
                View(new ProfileAgentPersonalDataFragment());
                break;

            case R.id.txtagentaddress:
                View(new ProfileAgentAddressFragment());
                break;

            case R.id.btnbacktologin:
                View(new ProfileFragment());
                break;
        }
    }

    private void View(Fragment fragment) {
        FragmentManager fm	= getActivity().getSupportFragmentManager();
        FragmentTransaction ft =fm.beginTransaction();
        ft.replace(R.id.fragment_container,fragment).commit();
    }
}
