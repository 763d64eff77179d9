/*
 * Lists stored tMessage rows in pages of 20, newest Id first, with an optional extra row at the
 * top for the MQ customer-service chat. initViews finds the list, the empty view and the footer,
 * and initData depends on those fields, so initViews must have run first. initData builds the
 * shared data list that backs MessageAdapter, wires the scroll and click handlers, and loads the
 * first page through nextPageData; scrolling to the footer calls nextPageData again. Item ids are
 * list positions, so the click handler indexes data directly to open a product or web page and
 * mark the message read.
 */
package com.obvonor.dianxuan.ui.activities.more;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.database.tMessage;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.ui.activities.products.ProductDetailActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.ViewHolder;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HiMessageActivity extends BaseActivity {

    private MyListView messagesListView;
    /**
     * Rows shown by the adapter. When the MQ service is on, index 0 holds the MQ row, followed by
     * database rows in the order they were loaded.
     */
    private List<tMessage> data;
    private View view_listview_footer;
    /**
     * Count of database rows loaded so far, used as the query offset; the MQ row is not counted.
     */
    private int totalRecordCount = 0;
    private MessageAdapter adapter;
    /**
     * Set once a page returns fewer than 20 rows; after that, scrolling to the footer shows a
     * toast instead of loading.
     */
    private boolean isCompleted = false;
    private boolean isLoading = false;
    private View messageEmptyView;
    private MQManager mqManager;
    private long mqLastMessageTime;
    private String mqLastMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                this.finish();
                break;
            case R.id.deleteAllTextView:
                clearHistoryMessage();
                break;
        }
    }

    /**
     * After confirmation, deletes every tMessage row whatever its userId, then empties the
     * in-memory list, including the MQ row, and shows the empty view.
     */
    private void clearHistoryMessage() {
        new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage("删除所有消息吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new Delete().from(tMessage.class).execute();
                        data.clear();
                        adapter.notifyDataSetChanged();
                        messageEmptyView.setVisibility(View.VISIBLE);

                    }
                }).setNegativeButton("取消", null).create().show();
    }

    @Override
    protected void initViews() {
        messageEmptyView = findViewById(R.id.messageEmptyView);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.deleteAllTextView).setOnClickListener(this);
        messagesListView = (MyListView) findViewById(R.id.gvData);
        // Inflated without a parent and attached to the list in initData before the adapter is
        // set.
        view_listview_footer = LayoutInflater.from(this).inflate(R.layout.list_footer, null);
    }

    /**
     * Loads the next 20 rows, newest Id first, covering broadcast messages (userId 0) plus the
     * logged-in member's own, and skips the totalRecordCount rows already shown. Example: with
     * offset 0 a query returning 20 rows moves the offset to 20 and leaves loading open; a
     * following query returning 7 rows makes it 27 and sets isCompleted.
     */
    private void nextPageData() {
        List<tMessage> pageData;

        UserInfoVo memberInfo = Preferences.getMemberinfo();
        if (memberInfo != null) {
            pageData = new Select().from(tMessage.class).where("userId = 0 or userId =" + memberInfo.UID)
                    .orderBy("Id desc").offset(totalRecordCount).limit(20).execute();

        } else {
            pageData = new Select().from(tMessage.class).where("userId = 0").orderBy("Id desc").offset(totalRecordCount)
                    .limit(20).execute();
        }

        data.addAll(pageData);
        adapter.notifyDataSetChanged();

        if (pageData.size() < 20) {
            totalRecordCount += pageData.size();
            isCompleted = true;
        } else {
            totalRecordCount += 20;
            isCompleted = false;
        }

        // getCount includes the MQ row, so with the service on the empty view stays hidden even
        // when no rows are stored.
        if (adapter.getCount() > 0) {
            messagesListView.setVisibility(View.VISIBLE);
            messageEmptyView.setVisibility(View.GONE);
        } else {
            messagesListView.setVisibility(View.GONE);
            messageEmptyView.setVisibility(View.VISIBLE);
        }

        if (isCompleted) {
            view_listview_footer.setVisibility(View.INVISIBLE);
        } else {
            view_listview_footer.setVisibility(View.VISIBLE);
        }

        ((TextView) view_listview_footer.findViewById(R.id.textview_fotter_text))
                .setText(getString(isCompleted ? R.string.data_load_complate : R.string.data_load_isloading));

        closeProgressDlg();
    }

    @Override
    protected void initData() {
        //判断是否开通美洽客服
        Log.i("Tag", Preferences.isSupportMQServcie() + ">>>>>>>isSupportMQServcie");
        // The list must exist before the MQ row is added and before the adapter created below
        // reads it.
        data = new ArrayList<>();
        if (Preferences.isSupportMQServcie()) {
            // The MQ row starts with empty content and no time, and status 1 keeps the unread dot
            // hidden.
            final tMessage t = new tMessage();
            t.content = "";
            t.createdAt = null;
            t.status = 1;
            t.isMQ = true;
            t.title = "美洽客服";
            mqManager = MQManager.getInstance(HiMessageActivity.this);
            // The callback may arrive after the row is already in the list; its content and time
            // are then filled in later and the adapter is notified.
            mqManager.getMQMessageFromDatabase(System.currentTimeMillis(), 1, new OnGetMessageListCallback() {

                @Override
                public void onSuccess(List<MQMessage> messages) {
                    // Each returned message overwrites the row's text and time, so the last entry
                    // in the list is the one shown; an empty list leaves the row blank.
                    for (MQMessage mqMessage : messages) {
                        mqLastMessage = mqMessage.getContent();
                        mqLastMessageTime = mqMessage.getCreated_on();
                        t.content = mqLastMessage;
                        t.createdAt = new Date(mqLastMessageTime);
                    }
                    // The adapter may still be null if the callback runs before it is created
                    // further down in initData.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }


                @Override
                public void onFailure(int i, String s) {
                    showToast("美洽获取信息失败");
                }
            });
            data.add(t);
        }

        totalRecordCount = 0;
        adapter = new MessageAdapter();
        // Adding the footer before setAdapter lets ListView wrap the adapter to include it.
        this.messagesListView.addFooterView(view_listview_footer);
        this.messagesListView.setAdapter(adapter);
        this.messagesListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer, so position count minus one is the footer row; a
                // page loads when the footer is visible as scrolling flings or stops.
                if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_IDLE) {
                    if (messagesListView.getLastVisiblePosition() == messagesListView.getCount() - 1) {
                        if (isCompleted) {
                            showToast(R.string.data_load_complate);
                            view_listview_footer.setVisibility(View.INVISIBLE);

                        } else {
                            // nextPageData runs synchronously, so the footer state it sets is
                            // what remains on the footer.
                            if (!isLoading) {
                                isLoading = true;
                                showToast(R.string.data_load_next);
                                ((TextView) view_listview_footer.findViewById(R.id.textview_fotter_text))
                                        .setText(getString(R.string.data_load_isloading));
                                view_listview_footer.setVisibility(View.VISIBLE);
                                nextPageData();
                            }

                            // isLoading is cleared once the page load returns, so later scrolls
                            // can load further pages.
                            isLoading = false;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                messagesListView.setFirstItemIndex(firstVisibleItem);
            }
        });

        this.messagesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer row reports a negative id
                if (id < 0) {
                    return;
                }
                // getItemId returns the position, so id is the row's index in data, with the MQ
                // row at index 0 when present.
                tMessage message = data.get((int) id);
                if (message != null) {
                    if (message.isMQ) {
                        // The MQ chat opens only with a valid access token; otherwise the login
                        // screen starts with request code 200.
                        if (AppUtils.IsValidAccessToken()) {
                            UserInfoVo memberInfo = Preferences.getMemberinfo();
                            HashMap<String, String> clientInfo = new HashMap<String, String>();
                            if (memberInfo != null) {
                                clientInfo.put("name", memberInfo.realName);
                            }
                            // The customized id is set only when member info is stored.
                            Intent intent = new MQIntentBuilder(HiMessageActivity.this)
                                    .setClientInfo(clientInfo)
                                    .setCustomizedId(memberInfo != null ? memberInfo.realName : null)
                                    .build();
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(HiMessageActivity.this, UserLoginActivity.class);
                            startActivityForResult(intent, 200);
                            showToast(R.string.toast_login_prompts);
                        }
                    } else {
                        // Type 4 treats typeContent as a product id for ProductDetailActivity, and
                        // every other type treats it as a page URL.
                        if (message.getType() == 4) {
                            Intent intent = new Intent(HiMessageActivity.this, ProductDetailActivity.class);
                            intent.putExtra(ProductDetailActivity.INTENT_PARAM_ID, message.getTypeContent());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(HiMessageActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", message.getTypeContent());
                            startActivity(intent);
                        }
                        // Status 1 hides the unread dot in getView, and save writes it to the
                        // database so it stays hidden after reload.
                        message.status = 1;
                        message.save();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        nextPageData();
    }

    private String formatDate(Date date) {
        // The pattern gives year/month/day and 24-hour time, formatted in the device's default
        // time zone.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date);
    }

    /**
     * Reads the activity's data list directly. getItem always returns null, so callers use the
     * position or the id instead.
     */
    class MessageAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public MessageAdapter() {
            this.mInflater = LayoutInflater.from(HiMessageActivity.this);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused from convertView when available, so every field below is reset on
            // each call.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.ly_message_item, null);
            }
            tMessage message = data.get(position);
            if (message != null) {
                ((TextView) ViewHolder.findViewById(convertView, R.id.titleTextView)).setText(message.title);

                ((TextView) ViewHolder.findViewById(convertView, R.id.contentTextView)).setText(message.content);
                ImageView iv = ViewHolder.findViewById(convertView, R.id.newPointImageView);
                // Status 0 marks an unread message and shows the dot; any other value hides it.
                if (message.status == 0) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
                TextView textView = ViewHolder.findViewById(convertView, R.id.tv_create_time);
                if (message.createdAt != null) {
                    textView.setText(formatDate(message.createdAt));
                } else {
                    // Rows without a time, such as the MQ row before its callback fills it in,
                    // show an empty time.
                    textView.setText("");
                }

                // MQ rows always get the service icon; other rows map types 1 to 4 to icons, and
                // any other type sets no icon.
                int type = message.isMQ ? 1 : message.getType();
                ImageView imageView = ViewHolder.findViewById(convertView, R.id.typeImageView);

                if (message.isMQ) {
                    imageView.setImageResource(R.drawable.icon_service);
                } else {
                    switch (type) {
                        case 1://内链
                            imageView.setImageResource(R.drawable.icon_message_type_link);
                            break;
                        case 2://专题页
                            imageView.setImageResource(R.drawable.icon_message_type_special);
                            break;
                        case 3://派活动
                            imageView.setImageResource(R.drawable.icon_message_type_party);
                            break;
                        case 4://产品
                            imageView.setImageResource(R.drawable.icon_message_type_product);
                            break;
                    }
                }

            }
            return convertView;
        }
    }

}
