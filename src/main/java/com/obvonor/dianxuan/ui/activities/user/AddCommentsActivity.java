/*
 * Lets the user edit a free-text remark for the screen that opened it and hands the text back as a
 * result. onCreate seeds the input from the "remark" extra, then adds a text watcher that keeps an
 * "n/30" counter in step with the input and a radio-group listener that recolours the four
 * options. Submit returns the text under the "remark" extra with result code 1, and the back icon
 * closes without setting a result.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

public class AddCommentsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	@BindView(R.id.back_img)
	ImageView back_img;
	@BindView(R.id.intro_edt)
	EditText intro_edt;
	@BindView(R.id.tv_count)
	TextView tv_count;
	@BindView(R.id.submit_btn)
	Button submit_btn;
	@BindView(R.id.rg_bottom)
	RadioGroup rg_bottom;
	@BindView(R.id.rb_jiaban)
	RadioButton rb_jiaban;
	@BindView(R.id.rb_chuxing)
	RadioButton rb_chuxing;
	@BindView(R.id.rb_chuchai)
	RadioButton rb_chuchai;
	@BindView(R.id.rb_qita)
	RadioButton rb_qita;


	/**
	 * Seeded from the launching intent in onCreate; later edits live only in intro_edt, never in
	 * this field.
	 */
	private String remark = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_comments);
		// Binding must come before any use of the view fields below, which stay null until
		// ButterKnife fills them.
		ButterKnife.bind(this);
		remark = getIntent().getStringExtra("remark");

		// A non-empty remark prefills the input; otherwise the input is emptied and shows the hint
		// instead.
		if (remark.length() != 0) {
			intro_edt.setText(remark);
		} else {
			intro_edt.setText("");
			intro_edt.setHint("详细说明");
		}
		// Listeners are attached after the prefill, so the watcher first runs on the user's first
		// edit, not for the initial text.
		initLisenter();
	}


	private void initLisenter() {
		rg_bottom.setOnCheckedChangeListener(this);
		intro_edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Shows the current length over a fixed 30; typing "abc" gives "3/30". Nothing in
				// this class caps the length at 30.
				if (editable.length() != 0) {
					tv_count.setText(editable.length() + "/30");
				} else {
					tv_count.setText("0/30");
				}
			}
		});
	}

	@TargetApi(23)
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		// The selected option is drawn white and the other three black; an id not listed here
		// leaves all colours unchanged.
		switch (i) {
			case R.id.rb_chuxing:
				rb_chuxing.setTextColor(ContextCompat.getColor(this, R.color.white));
				rb_jiaban.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_chuchai.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_qita.setTextColor(ContextCompat.getColor(this, R.color.black)); break;
			case R.id.rb_jiaban:
				rb_chuxing.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_jiaban.setTextColor(ContextCompat.getColor(this, R.color.white));
				rb_chuchai.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_qita.setTextColor(ContextCompat.getColor(this, R.color.black)); break;
			case R.id.rb_chuchai:
				rb_chuxing.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_jiaban.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_chuchai.setTextColor(ContextCompat.getColor(this, R.color.white));
				rb_qita.setTextColor(ContextCompat.getColor(this, R.color.black)); break;
			case R.id.rb_qita:
				rb_chuxing.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_jiaban.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_chuchai.setTextColor(ContextCompat.getColor(this, R.color.black));
				rb_qita.setTextColor(ContextCompat.getColor(this, R.color.white)); break;
		}
	}

	/**
	 * The binding class routes both clicks here. On submit, an empty input only shows a toast and
	 * keeps the screen open.
	 */
	@OnClick({R.id.back_img, R.id.submit_btn})
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.back_img:
				finish();
				break;
			case R.id.submit_btn:
				if (intro_edt.getText().length() == 0) {
					showToast("请添加备注");
				} else {
					Intent intent = new Intent();
					intent.putExtra("remark", intro_edt.getText().toString());
					// Callers read result code 1 and the "remark" extra; the text is sent exactly
					// as typed, without trimming.
					setResult(1, intent);
					finish();
				}
				break;
		}
	}

	/**
	 * Left empty; clicks on this screen reach onViewClick through the binding instead.
	 */
	@Override
	public void onClick(View view) {

	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {

	}
}
