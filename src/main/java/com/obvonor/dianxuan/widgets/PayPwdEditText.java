/*
 * Payment-password widget made of a hidden EditText that receives the digits and a row of TextView
 * cells above it that show one digit each. The constructors create nothing, so initStyle must be
 * called first; it sets the length, then creates the EditText and then the cell row. Each change
 * to the EditText is mirrored into the cells by initDatas and reported to the change listener. The
 * finish listener is called once the length reaches the configured count.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 支付密码输入框
 */
public class PayPwdEditText extends RelativeLayout {

	private Context context;
	private EditText editText;
	private TextView[] textViews;
	/**
	 * Defaults to 6, but initStyle replaces it. clearText and initDatas index textViews up to this
	 * value, so it must equal the cell count passed to initShowInput.
	 */
	private int pwdlength = 6;
	private LinearLayout linearLayout;
	private OnTextFinishListener onTextFinishListener;
	private OnTextChangeListeners onTextChangeListeners;

	public PayPwdEditText(Context context) {
		this(context, null);
	}

	public PayPwdEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * 
	 *
	 * mEditBg： 整体样式 mPwdNumber: 输入框长度 mWidth: 宽 mLineColor: 分隔线颜色 psdTextColor:
	 * 字体颜色 psdTextSize: 字体大小
	 */
	public void initStyle(int mEditBg, int mPwdNumber, float mWidth,  int mLineColor, int psdTextColor,  int psdTextSize) {
		// Must be set before initEdit, since the length filter reads it.
		this.pwdlength=mPwdNumber;
		initEdit(mEditBg);
		initShowInput(mEditBg, mPwdNumber, mWidth, mLineColor,  psdTextColor, psdTextSize);
	}

	// 初始化输入框
	private void initEdit(int mEditBg) {
		editText = new EditText(context);
		editText.setBackgroundResource(mEditBg);
		editText.setCursorVisible(false);
		// Text size 0 keeps the typed digits invisible inside the EditText; the cells show them
		// instead.
		editText.setTextSize(0);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Longer input is cut by the filter, so the text never exceeds pwdlength characters.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(pwdlength) });// 设置输入框的长度
		// 监听文本的长度
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				final Editable text = editText.getText();// 一般在这里进行获取焦点后光标设置为最后
				// Keeps the cursor at the end, so new digits are appended and deletions remove the
				// last digit.
				Selection.setSelection(text, text.length());// 获取焦点后光标设置为最后

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				initDatas(s);
				// 输入达到密码长度时回调完成
				if (s.length() == pwdlength) {
					// Runs on every change that leaves the text at full length, so deleting and
					// retyping the last digit reports again.
					if (onTextFinishListener != null) {
						onTextFinishListener.onFinish(s.toString().trim());
					}
				}
				// The change listener gets the trimmed text, or "" once everything is deleted.
				if(s.length()!=0 ){

					if(onTextChangeListeners!=null){
						onTextChangeListeners.onChange(s.toString().trim());
					}

				}else if(s.length()==0){
					if (onTextChangeListeners!=null){
						onTextChangeListeners.onChange("");
					}
				}

			}


		});
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.addRule(ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);
		// Added first, so the cell row added later is drawn on top of it.
		addView(editText, layoutParams);
	}
	//初始化分割线显示框
	public void initShowInput(int mEditBg,int mPwdNumber,float mWidth,int mLineColor,int psdTextColor, int psdTextSize){
		// 用另外的布局显示
		linearLayout = new LinearLayout(context);//创建线性布局
		linearLayout.setBackgroundResource(mEditBg);
		//noinspection ResourceType
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		//noinspection ResourceType
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(linearLayout);

		//输入框的总个数
		textViews = new TextView[mPwdNumber];

		// Each cell takes an equal share of the width left after the fixed-width dividers.
		LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams (0,LayoutParams.MATCH_PARENT);
		textViewParams.weight=1;//把剩余的权重设置为1
		textViewParams.gravity= Gravity.CENTER;//居中显示
		//分割线设置
		LinearLayout.LayoutParams tvParams2 = new LinearLayout.LayoutParams(dip2px(context, mWidth), LayoutParams.MATCH_PARENT);//设置分割线的宽度和高度
		// With n cells this adds n-1 dividers, each mWidth dp wide; 6 cells get 5 dividers.
		for(int i=0;i< textViews.length;i++){
			TextView textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);//居中显示
			textViews[i]=textView;
			textViews[i].setTextSize(psdTextSize);//设置显示框的字体大小
			// psdTextColor is a color resource id, not a color value; the same holds for
			// mLineColor below.
			textViews[i].setTextColor(context.getResources().getColor(psdTextColor));
			textViews[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

			linearLayout.addView(textView,textViewParams);


			//设置间隔
			if (i<textViews.length-1){
				View view = new View(context);
				view.setBackgroundColor(context.getResources().getColor(mLineColor));
				linearLayout.addView(view,tvParams2);
			}
		}
	}
	//设置是否显示输入密码，以圆点的形式来代替明文
	public void setShowPwd(boolean show){
		int length = textViews.length;
		for (int x = 0;x<length;x++){
			// true applies dot masking; false shows the digits as plain text.
			if (show){
				textViews[x].setTransformationMethod(PasswordTransformationMethod.getInstance());
			}else {
				textViews[x].setTransformationMethod(HideReturnsTransformationMethod.getInstance());

			}

		}

	}

	//设置键盘的输入类型
	public void setInputType(int type){
		for(int d=0;d<textViews.length;d++){
			textViews[d].setInputType(type);
		}

	}

	//清除文本中的内容
	public void clearText(){

		// Clearing the EditText also triggers the watcher, which empties the cells and sends "" to
		// the change listener. The loop below then clears the cells directly.
		editText.setText("");
		for(int x=0;x<pwdlength;x++){
			textViews[x].setText("");
		}
	}
	public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
		this.onTextFinishListener = onTextFinishListener;
	}

	/**
	 * 监听接口
	 */

	public interface OnTextFinishListener {
		public void onFinish(String str);
	}
	public interface OnTextChangeListeners{
		public void onChange(String str);
	}
	public void setOnTextChangeListeners(OnTextChangeListeners onTextChangeListeners){
		this.onTextChangeListeners=onTextChangeListeners;
	}

	public  void initDatas(Editable s) {
		if (s.length()>0){
			int len = s.length();
			// For pwdlength 6 and text "123", cells 0 to 2 get "1", "2" and "3", and cells 3 to 5
			// are emptied.
			for (int y=0;y<pwdlength;y++){
				if (y<len){
					for(int m=0;m<len;m++){
						char c=s.charAt(m);
						textViews[m].setText(String.valueOf(c));

					}

				}else {
					textViews[y].setText("");
				}

			}
		}else {
			for(int x=0;x<pwdlength;x++){
				textViews[x].setText("");
			}

		}
	}
	public String getPwdText() {
		// Returns "" before initStyle has created the EditText.
		if(editText != null){
			return editText.getText().toString().trim();
		}else {
			return "";
		}
	}
	//dip转化为px
	public static int dip2px(Context context, float dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 10dp at density 3 gives 30.5, which truncates to
		// 30px.
		return (int) (dip * scale + 0.5f);
	}

	/**
	 * 初始化显示键盘
	 */

	public void setFocus() {
		// Requires initStyle to have run, since editText is created there.
		editText.requestFocus();
		editText.setFocusable(true);
		showKeyBord(editText);
	}
	/**
	 * 弹出系统自带键盘
	 *
	 */
	public void showKeyBord(View edit){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
		imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
	}
}
