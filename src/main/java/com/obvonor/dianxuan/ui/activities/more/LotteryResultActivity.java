/*
 * Shows the outcome of one draw from the intent extras sent by the lottery screen. A type of 2
 * shows the box with the name and value, and any other type shows only the value box; a missing
 * type reads as 0. Closing this screen returns to the lottery screen, whose onActivityResult ends
 * the draw.
 */
package com.obvonor.dianxuan.ui.activities.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvonor.dianxuan.R;

public class LotteryResultActivity extends Activity {
	public final static String INTENT_TYPE = "window_type";
	public final static String INTENT_NAME = "ticket_name";
	public final static String INTENT_VALUE = "ticket_value";

	private View resultBoxView;
	private View result1BoxView;
	private TextView nameTextView;
	private TextView valueTextView;
	private TextView value1TextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery_result);
		// Touches outside the window do not close it, so the result cannot be dismissed by
		// accident.
		setFinishOnTouchOutside(false);

		findViewById(R.id.retryTextView).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Finishing returns to the lottery screen under request code 100, which stops the
				// swing animation there.
				finish();
			}
		});
		resultBoxView=findViewById(R.id.resultBoxView);
		result1BoxView=findViewById(R.id.result1BoxView);
		nameTextView = (TextView) findViewById(R.id.nameTextView);
		valueTextView = (TextView) findViewById(R.id.valueTextView);
		value1TextView=(TextView)findViewById(R.id.value1TextView);

		int type = getIntent().getIntExtra(INTENT_TYPE, 0);
		String name = getIntent().getStringExtra(INTENT_NAME);
		String value = getIntent().getStringExtra(INTENT_VALUE);
		if(type == 2){
			resultBoxView.setVisibility(View.VISIBLE);
			result1BoxView.setVisibility(View.GONE);
			nameTextView.setText(name);
			valueTextView.setText(value);
		}else {
			result1BoxView.setVisibility(View.VISIBLE);
			resultBoxView.setVisibility(View.GONE);
			value1TextView.setText(value);
		}
	}
}
