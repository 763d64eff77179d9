/*
 * A shake-to-draw lottery screen. An accelerometer reading above 14 on any axis calls wobble,
 * which starts a swinging animation, the notice sound and an 800 ms vibration, then posts a
 * message that sends the draw request 2 seconds later. The HTTP listener parses the reply, opens
 * the result screen for a result and refreshes the points and chances text; a timeout, an error or
 * a parse failure calls stop instead. The isTaking flag is set in wobble and cleared in stop, so
 * one draw runs at a time. The sensor listener is registered only between onResume and onPause.
 */
package com.obvonor.dianxuan.ui.activities.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.LotteryVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.utils.ViewUtil;

import java.io.IOException;

/**
 * 抽奖界面
 */
public class LotteryActivity extends Activity implements SensorEventListener {
  public static final String INTENT_PARAM_POINTS = "points";
  private static final String TAG = "Lottery";
  private ImageView spriteImageView;
  private HttpUtil http;
  private MediaPlayer mediaPlayer;
  private TextView titleTextView;
  private TextView msgTextView;
  private SensorManager mSensorManager;
  /**
   * Set to true when a draw starts and cleared only by stop(); wobble returns early while it is
   * true, so the burst of sensor events from one shake starts a single draw.
   */
  private boolean isTaking = false;

  /**
   * 振动后开始抽奖
   */
  Handler messageHander = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      // Message 100 is posted by wobble 2 seconds after the shake; the draw request carries
      // request code 1 and the stored session token in the URL.
      switch (msg.what) {
        case 100:
          String url = ((ObvonorApplication) getApplication()).getAppConfig().RestfulServer
              + "/AppShop/AppShopHandler.ashx?action=lotteryDraw&sessionid="+ Preferences.getAccessToken();
          http.get(url, 1, -1);
          break;
        default:
          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_lottery);

    // The pointsTextView view holds the points line that updateUI rewrites after each draw.
    titleTextView = (TextView) findViewById(R.id.pointsTextView);
    findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    msgTextView = (TextView) findViewById(R.id.msgTextView);
    spriteImageView = (ImageView) findViewById(R.id.spriteImageView);

    findViewById(R.id.historyTextView).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Draw history needs a login; without a valid token only a toast is shown and no page
        // opens.
        if(!AppUtils.IsValidAccessToken()){
          Toast.makeText(LotteryActivity.this, R.string.toast_login_prompts, Toast.LENGTH_LONG).show();
          return;
        }

        Intent intent = new Intent(LotteryActivity.this, WebViewActivity.class);
        intent.putExtra("webTitle","中奖记录");
        intent.putExtra("webUrl",
                ((ObvonorApplication) getApplication()).getAppConfig().getLotteryHistory());
        startActivity(intent);
      }
    });

    init();
  }

  /**
   * Request code 100 ties this screen's return to onActivityResult, which calls stop() so the
   * swing ends and the next shake can draw again.
   */
  private void showResult(int type, String name, String value) {
    Intent intent = new Intent(this, LotteryResultActivity.class);
    intent.putExtra(LotteryResultActivity.INTENT_TYPE, type);
    intent.putExtra(LotteryResultActivity.INTENT_NAME, name);
    intent.putExtra(LotteryResultActivity.INTENT_VALUE, value);
    startActivityForResult(intent, 100);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the result screen is started with code 100, so any return from it ends the current
    // draw, whatever its result code.
    if (requestCode == 100) {
      stop();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * 更新显示界面
   *
   * @param jiFen 用户积分
   */
  private void updateUI(String jiFen, String times) {
    String title = "当前可用积分：" + jiFen;
    String msg = String.format("您还有 %1$s 次机会", times);
    SpannableStringBuilder style = new SpannableStringBuilder(title);
    int length = title.length();
    // The span starts where the points text begins at the end of the title: with points "250", the
    // 7-character prefix gives a title of length 10 and a span of 7 to 10.
    int jStart = length - jiFen.length();
    ForegroundColorSpan redSpan = new ForegroundColorSpan(0xffBB0000);// 设置前景色为红色
    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    // 设置字体为粗体
    style.setSpan(redSpan, jStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    style.setSpan(boldSpan, jStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    style.setSpan(new AbsoluteSizeSpan(ViewUtil.spToPx(this.getBaseContext(), 20)), jStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    titleTextView.setText(style);

    SpannableStringBuilder mStyle = new SpannableStringBuilder(msg);
    // Index 4 is where the format puts the count, after three characters and a space; with times
    // "N", mEnd is 5 and only the N is styled.
    int mStart = 4;
    int mEnd = mStart + times.length();
    ForegroundColorSpan orangeSpan = new ForegroundColorSpan(0xffFF6600);// 设置前景色为橙色
    mStyle.setSpan(orangeSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mStyle.setSpan(boldSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mStyle.setSpan(new AbsoluteSizeSpan(ViewUtil.spToPx(this.getBaseContext(), 22)), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    msgTextView.setText(mStyle);
  }

  /**
   * 初始化
   */
  private void init() {
    // 用户积分
    String jiFen = getIntent().getStringExtra(INTENT_PARAM_POINTS);
    // The number of chances is unknown before the first draw reply, so the literal "N" is shown
    // until OnSuccess passes result.Times.
    updateUI(jiFen,"N");

    // 设置音量控制键为STREAM_MUSIC
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // 声音管理
    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    // The music stream is raised to its maximum, while the player volume is later set to 0.1 of
    // that stream.
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume,
        0);

    // 摇一摇提示音
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    mediaPlayer.setVolume(1, 1);
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

      @Override
      public void onCompletion(MediaPlayer player) {
        // Rewinding after each play lets the next start() in wobble play the sound from the
        // beginning.
        player.seekTo(0);

      }
    });
    AssetFileDescriptor file = this.getResources().openRawResourceFd(R.raw.notice);
    try {
      mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
      file.close();
      // This overrides the earlier setVolume(1, 1), so the prepared player plays at 0.1 on both
      // channels.
      mediaPlayer.setVolume(0.1f, 0.1f);
      mediaPlayer.prepare();
    } catch (IOException e) {
      // A failed load leaves mediaPlayer null; wobble then draws without sound and onDestroy skips
      // the release.
      mediaPlayer = null;
    }

    mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

    // 请求服务器
    http = new HttpUtil(this, new HttpUtil.HttpEventListener() {

      @Override
      public void OnTimeOut(int requestCode) {
        stop();
      }

      @Override
      public void OnSuccess(int requestCode, String responseContent) {
        Log.v(TAG, responseContent);
        try {
          // The result screen opens first, then the counts update; the animation keeps running
          // until that screen returns and onActivityResult calls stop().
          LotteryVo result = DataParser.getLotteryResult(responseContent);
          showResult(result.Type, result.Name, result.Content);
          updateUI(result.Integral, result.Times);
        } catch (HiDataException ex) {
          stop();
          Toast.makeText(LotteryActivity.this, ex.Message, Toast.LENGTH_LONG).show();
          // Error code 107 resets the stored token and member info, so later shakes fail the login
          // check in wobble.
          if(ex.ErrorCode==107){
            Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
            Preferences.setMemberinfo(null);
          }
        } catch (Exception ex) {
          stop();
          Toast.makeText(LotteryActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
          ex.printStackTrace();
        }
      }

      @Override
      public void OnError(int requestCode, int errorCode, String errorDescription) {
        stop();
      }
    });
  }

  /**
   * 停止抽奖
   */
  private void stop() {
    // Cancels the animation that wobble set on the sprite and clears isTaking, so the next shake
    // can start a new draw.
    spriteImageView.getAnimation().cancel();
    isTaking = false;
  }

  /**
   * 开始抽奖
   */
  private void wobble() {
    // The login check comes before the isTaking check, so a shake without a token changes no
    // state.
    if(!AppUtils.IsValidAccessToken()){
      Toast.makeText(this, R.string.toast_login_prompts, Toast.LENGTH_LONG).show();
      return;
    }

    if (isTaking)
      return;

    isTaking = true;

    float count = 3;
    // CycleInterpolator(3) gives a sine wave, so the 0 to 15 degree rotation swings between -15
    // and 15 degrees three times in each 1500 ms pass, pivoting on the bottom centre of the
    // sprite.
    CycleInterpolator interpolator = new CycleInterpolator(count);
    // 参数介绍
    /**
     * RotateAnimation的详细参数， 需要注意的是RotateAnimation(float fromDegrees, float
     * toDegrees, int pivotXType, float pivotXValue, int pivotYType, float
     * pivotYValue) 第一，二个参数表示的是开始旋转的度数和结束时的度数
     * 第三，四个参数配合使用，表示旋转中心x轴的坐标，其实如果第四个参数的类型是ABSOLUTE，那么3，4两个参数就是表示的旋转的中心点坐标
     * 第五，六个参数配合使用，表示旋转中心y轴的坐标
     */
    // 0.5f : 中心点X是中心点的正左边的一半（正中间） 1.0f：中心点是控件的正下方全部
    final RotateAnimation animation = new RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 1.0f);
    // 延迟1秒开始
    animation.setStartOffset(1000);
    animation.setDuration(1500);
    // The swing repeats without end; only stop() cancels it.
    animation.setRepeatCount(Animation.INFINITE); // 设置重复次数
    animation.setInterpolator(interpolator);
    spriteImageView.startAnimation(animation);

    if (mediaPlayer != null) {
      mediaPlayer.start();
    }
    // 使手机振动800ms
    Vibrator vib = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

    vib.vibrate(800);

    // 2秒之后请求抽奖结果
    messageHander.sendEmptyMessageDelayed(100, 2000);
  }

  @Override
  protected void onResume() {
    // The accelerometer is only heard while the screen is in front, so shakes during the result
    // screen or in the background start no draw.
    mSensorManager.registerListener(this,
        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    super.onResume();
  }

  @Override
  protected void onPause() {
    mSensorManager.unregisterListener(this);
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    int sensorType = event.sensor.getType();
    float[] values = event.values;

    if (sensorType == Sensor.TYPE_ACCELEROMETER) {
      // At rest gravity gives about 9.8 on one axis, so only a sharp movement pushes a single axis
      // past 14.
      if ((Math.abs(values[0]) > 14 || Math.abs(values[1]) > 14 || Math.abs(values[2]) > 14)) {
        wobble();
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }
}
