/*
 * Lists the audio tracks of one album fetched from a remote service and plays a tapped track in
 * MusicPlayerActivity. The album id comes from the "ID" Intent extra. initData posts it with order
 * 1 through OkGo while a progress dialog is shown. The success callback parses the reply with
 * Gson, stores the tracks in mBeans and installs XueListenAudioAdapter. The item click listener
 * reads mBeans, and this works because rows exist only after that callback has filled it.
 */
package com.hs.cjd.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.cjd.vi.R;
import com.hs.cjd.vi.adapter.XueListenAudioAdapter;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.bean.XueListenBean;
import com.hs.cjd.vi.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 听力直通车
 */
public class XueListenListActivity extends BaseActivity implements View.OnClickListener {
    // 页面控件
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private List<XueListenBean.DataBean.AudiolistBean> mBeans;
    // 参数
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // 页面跳转传值
        Intent intent = getIntent();
        // mId must be set before initData, which sends it as the albumid parameter.
        mId = intent.getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    // 初始化控件
    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mBeans directly, since the adapter was built from that same
                // list; the track title and audio URL go to the player as the "name" and "url"
                // extras.
                XueListenBean.DataBean.AudiolistBean bean = mBeans.get(position);
                Intent in = new Intent(XueListenListActivity.this, MusicPlayerActivity.class);
                in.putExtra("name",bean.title);
                in.putExtra("url",bean.audiourl);
                startActivity(in);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    // 请求服务器获取页面信息
    private void getInfo() {
        // The dialog is cancelled in onSuccess and in onError.
        mDialog.show();
        // tag(this) labels the request with this activity, so OkGo can match it for cancellation
        // by tag.
        OkGo.<String>post("http://www.baoxuexi.cn/bxxApis/bxxalbumaudio/getaudiobyalbumId")
                .tag(this)
                .params("albumid", mId)
                .params("order", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed first, so it closes even if parsing below fails.
                        mDialog.cancel();
                        // 使用反序列化框架解析JSON
                        Gson gson = new Gson();
                        // Malformed JSON makes fromJson throw, and a reply without data makes the
                        // field access throw. Both are RuntimeExceptions raised before any adapter
                        // is set, so they are caught and shown as the request-rate message instead
                        // of crashing.
                        try {
                            XueListenBean xueListenBean = gson.fromJson(response.body(), XueListenBean.class);
                            mBeans = xueListenBean.data.audiolist;
                            XueListenAudioAdapter adapter = new XueListenAudioAdapter(XueListenListActivity.this, mBeans);
                            mListView.setAdapter(adapter);
                        } catch (RuntimeException runtimeException) {
                            ToastUtils.showMyToast(XueListenListActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        // A transport failure leaves the list without rows; nothing retries the
                        // request.
                        ToastUtils.showMyToast(XueListenListActivity.this, "网络连接失败");
                    }
                });
    }

    // 设置标题
    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("听力直通车");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
