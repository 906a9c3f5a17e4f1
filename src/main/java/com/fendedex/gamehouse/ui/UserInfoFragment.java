/*
 * Builds a settings-style page of seven rows and routes every tap through one listener,
 * buttonClick, which switches on the view id. Rows open the favorites and about screens, send a
 * plain-text share through the system chooser, open the Umeng feedback screen, or show a short
 * toast. onResume and onPause report the page to Umeng analytics as "UserInfo", as a start and end
 * pair.
 */
package com.fendedex.gamehouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.PeldeZa.PeldeZa.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

public class UserInfoFragment extends Fragment {

	View view;
	LinearLayout my_shoucang;
	LinearLayout my_qingchu;
	LinearLayout my_fenxiang;
	LinearLayout my_pingfen;
	LinearLayout my_fankui;
	LinearLayout my_gengxin;
	LinearLayout my_guanyu;
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.userinfo_fragment,container, false);
		// Must run after view is set, since every lookup in initView searches inside it.
		initView();
		return view;
	}
	
	

	void initView() {
		my_shoucang = (LinearLayout) view.findViewById(R.id.my_shoucang);
		my_qingchu = (LinearLayout) view.findViewById(R.id.my_qingchu);
		my_fenxiang = (LinearLayout) view.findViewById(R.id.my_fenxiang);
		my_pingfen = (LinearLayout) view.findViewById(R.id.my_pingfen);
		my_fankui = (LinearLayout) view.findViewById(R.id.my_fankui);
		my_gengxin = (LinearLayout) view.findViewById(R.id.my_gengxin);
		my_guanyu = (LinearLayout) view.findViewById(R.id.my_guanyu);

		// Each row gets its own buttonClick instance; the class keeps no state, so one shared
		// instance would behave the same.
		my_shoucang.setOnClickListener(new buttonClick());
		my_qingchu.setOnClickListener(new buttonClick());
		my_fenxiang.setOnClickListener(new buttonClick());
		my_pingfen.setOnClickListener(new buttonClick());
		my_fankui.setOnClickListener(new buttonClick());
		my_gengxin.setOnClickListener(new buttonClick());
		my_guanyu.setOnClickListener(new buttonClick());
	}

	class buttonClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// An id that is not listed matches no case and does nothing.
			switch (v.getId()) {
			case R.id.my_shoucang:

				startActivity(new Intent(getActivity(), MyShouCangActivity.class));

				break;

			case R.id.my_qingchu:
				Toast.makeText(getActivity(), "缓存已清除", Toast.LENGTH_SHORT).show();
				break;

			case R.id.my_fenxiang:
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT,
						"www.sharesite.example");
				sendIntent.setType("text/plain");
				// createChooser makes the user pick the target app each time, under the given
				// title.
				startActivity(Intent.createChooser(sendIntent, "快捷分享"));
				break;

			case R.id.my_pingfen:
				Toast.makeText(getActivity(), "感谢您的评价", Toast.LENGTH_SHORT).show();
				break;

			case R.id.my_fankui:
				// A new agent is built on each tap from the current host activity.
				FeedbackAgent agent = new FeedbackAgent(getActivity());
				agent.startFeedbackActivity();
				break;

			case R.id.my_gengxin:
				Toast.makeText(getActivity(), "已经是最新版本", Toast.LENGTH_SHORT)
						.show();
				break;

			case R.id.my_guanyu:
				startActivity(new Intent(getActivity(), GuanYuActivity.class));
				break;
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		 MobclickAgent.onPageEnd("UserInfo");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		 MobclickAgent.onPageStart("UserInfo");
	}

}
