/*
 * Lets the user record a lottery purchase. Two labels open a bottom picker for the lottery type
 * and the number of bets, and an edit box takes the amount. The title-bar right button checks the
 * three values, appends them as one comma-separated record to a locally saved string list, and
 * closes the screen. initData fills both option lists in onCreate, before any click can open a
 * picker. Each label click rebuilds the picker, and the picker writes the chosen option straight
 * into the label that opened it, so the labels hold the form state read at save time.
 */
package com.hs.cjd.vi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.utils.DateUtils;
import com.hs.cjd.vi.utils.ListDataSave;
import com.hs.cjd.vi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增日志界面
 */
public class WriteActivity extends BaseActivity implements View.OnClickListener {
    // 页面控件
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private TextView mTv_type;
    private TextView mTv_num;
    private EditText mEt_desc;
    private OptionsPickerView mPickerView;
    // 数据源
    private ArrayList<String> typeItems = new ArrayList<>();
    private ArrayList<String> numItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView so findViewById finds the layout views; initData
        // then fills the option lists before any click can open a picker.
        setContentView(R.layout.activity_write);
        initView();
        initData();
        setViewData();
    }

    // 初始化控件
    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mTv_type = (TextView) findViewById(R.id.tv_type);
        mTv_num = (TextView) findViewById(R.id.tv_num);
        mEt_desc = (EditText) findViewById(R.id.et_desc);
        mTv_type.setOnClickListener(this);
        mTv_num.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        typeItems.add("双色球");
        typeItems.add("大乐透");
        typeItems.add("福彩3D");
        typeItems.add("排列三");
        typeItems.add("排列五");
        typeItems.add("七乐彩");
        typeItems.add("七星彩");
        typeItems.add("胜负彩");
        // Builds the strings 1 to 100: i + 1 is added as an int before the string concatenation,
        // so i = 0 gives "1" and i = 99 gives "100".
        for (int i = 0; i < 100; i++) {
            numItems.add(i + 1 + "");
        }
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("新增日志");
        mTvTitleRight.setText("新增");
        mTvTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left://返回
                finish();
                break;
            case R.id.tv_title_right://添加彩票
                // 获取信息
                String content = mEt_desc.getText().toString();
                String type = mTv_type.getText().toString();
                String num = mTv_num.getText().toString();
                // Checks run in the order type, count, amount, and only the first failing one is
                // reported. Each label is compared with its literal prompt text, which a picker
                // selection replaces.
                if (type.equals("请选择彩票种类")){
                    ToastUtils.showMyToast(this,"请选择彩票种类");
                } else if (num.equals("清选择购买注数")){
                    ToastUtils.showMyToast(this,"请选择购买注数");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMyToast(this,"请输入购买金额");
                } else {
                    // 保存缓存:采用逗号分隔的自定义格式
                    ListDataSave dataSave = new ListDataSave(this, "beiwang");
                    // Read-modify-write of the whole list under key "string": the stored list is
                    // loaded, the new record is appended at its end, and the full list is saved
                    // back.
                    List<String> dataList = dataSave.getDataList("string");
                    String curDate = DateUtils.getCurDate("yyyy-MM-dd HH:mm:ss");
                    // 手工格式化拼接字符串
                    dataList.add(content + "," + curDate + "," + type + "," + num);
                    dataSave.setDataList("string", dataList);
                    ToastUtils.showMyToast(this,"新增成功");
                    // finish only runs after a successful save; a failed check leaves the screen
                    // open with the entered values.
                    finish();
                }
                break;
            case R.id.tv_type://选择彩票种类
                ShowPickerView(typeItems,mTv_type,false);
                break;
            case R.id.tv_num://选择购买注数
                ShowPickerView(numItems,mTv_num,false);
                break;
            default:
                break;
        }
    }

    // 公共PickerView方法
    private void ShowPickerView(final ArrayList<String> listItem, final TextView textView,boolean isDialog) {
        // The picker is kept in a field because the custom layout's button listeners below read
        // mPickerView when clicked. build() assigns the field before show(), so those clicks reach
        // the picker on screen.
        mPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into the single-column list, so picking the third entry
                // sets the label to listItem.get(2).
                String info = listItem.get(options1);
                // 刷新UI显示
                textView.setText(info);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to the select listener
                        // above, which updates the label; the cancel icon only dismisses and
                        // leaves the label unchanged.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.dismiss();
                    }
                });
            }
        })
                .setDividerColor(getResources().getColor(R.color.job_line))//设置分割线的颜色
                .isDialog(isDialog)
                .build();
        // Passing one list gives a single wheel, which matches the callback's use of options1
        // only.
        mPickerView.setPicker(listItem);
        mPickerView.show();
    }
}
