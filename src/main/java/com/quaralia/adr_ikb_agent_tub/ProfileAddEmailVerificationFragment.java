/*
 * Shows the email verification layout with no logic of its own; it only inflates the view when the
 * fragment is placed into a container.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProfileAddEmailVerificationFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_email_verification,container, false);
    }
}
