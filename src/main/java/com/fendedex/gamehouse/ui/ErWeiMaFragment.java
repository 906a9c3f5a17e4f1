/*
 * Scan tab with a single control. Tapping it opens MipcaActivityCapture for a result under
 * MainActivity.SCANNIN_GREQUEST_CODE. Page start and end are reported to MobclickAgent as "ErWei"
 * when the fragment resumes and pauses.
 */
package com.fendedex.gamehouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.umeng.analytics.MobclickAgent;

public class ErWeiMaFragment extends Fragment {
    View view;
    TextView saomiao_button;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.erweima_fragment, container, false);
        initView();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ErWei");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ErWei");
    }

    void initView() {
        saomiao_button = (TextView) view.findViewById(R.id.saomiao_button);
        saomiao_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MipcaActivityCapture.class);
                // With CLEAR_TOP, if a capture screen is already in the task, the activities above
                // it are closed and that instance gets the Intent, so no second copy is stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The request code is the constant MainActivity defines, so a result can be
                // matched against it.
                startActivityForResult(intent, MainActivity.SCANNIN_GREQUEST_CODE);
            }
        });
    }
}
