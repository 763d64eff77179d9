/*
 * Fetches the user's pushed messages once, when its view is created, and shows them in a vertical
 * RecyclerView. onCreateView binds the views, attaches a MessageListAdapter with an empty list,
 * and posts the request. The listener below hands the parsed message list to the adapter. On
 * timeout, parse failure or network error it shows a toast, but only while the fragment still has
 * an activity.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.MessageListAdapter;
import com.obvonor.dianxuan.adapter.MsgInfo;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.obvonor.dianxuan.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragMent {


    private static final int REQUEST_MSG_LIST=0x0ABC;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Kept so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    private HttpUtil http;

    /**
     * Given to the adapter only at startup; a successful response passes its own parsed list to
     * the adapter and leaves this one unchanged.
     */
    private List<MsgInfo> data =new ArrayList<>();

    private MessageListAdapter adapter;

    public MessageFragment() {
    }

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);

        adapter =new MessageListAdapter(getActivity());
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));

        recycleView.setAdapter(adapter);

        // Shows an empty list until the response arrives.
        adapter.reflashDatas(data);

        reqData();

        return view;
    }

    private void reqData() {
        showProgressDlg();
        // Created on the first request and reused for later requests from this fragment.
        if(http==null){
            http=new HttpUtil(getActivity(),httpListener);
        }
        Map<String,String> map = new HashMap<>();
        // The session token is sent under the lowercase key "sessionid".
        map.put("sessionid",Preferences.getAccessToken());
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=GetPushMessage";
        http.post(url,REQUEST_MSG_LIST,map);
    }

    private HttpUtil.HttpEventListener httpListener = new HttpUtil.HttpEventListener() {
        @Override
        public void OnTimeOut(int requestCode) {
            closeProgressDlg();
            // getActivity() is null once the fragment is detached, and a toast needs a context, so
            // the callback stops there.
            if (MessageFragment.this.getActivity() == null) return;
            Toast.makeText(MessageFragment.this.getActivity(),R.string.request_time_out,Toast.LENGTH_LONG).show();
        }
        @Override
        public void OnSuccess(int requestCode, String response) {
            // The dialog is closed before parsing, so it also closes when parsing throws.
            closeProgressDlg();
            try {
                // Any parse exception is logged and reported as a failed request; the adapter
                // keeps its previous contents.
                List<MsgInfo> datas = DataParser.getMsgList(response);
                adapter.reflashDatas(datas);
            } catch (Exception e) {
                e.printStackTrace();
                if (MessageFragment.this.getActivity() == null) return;
                Toast.makeText(MessageFragment.this.getActivity(),"请求失败！",Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public void OnError(int requestCode, int error, String message) {
            closeProgressDlg();
            if (MessageFragment.this.getActivity() == null) return;
            Toast.makeText(MessageFragment.this.getActivity(),"网络连接或响应超时",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, after the base class has torn
        // down the view.
        unbinder.unbind();
    }
}
