/*
 * Streams the audio at the intent's url extra and toggles play and pause from the single content
 * view. The player is created and prepared asynchronously in initData. Playback starts on its own
 * once preparation finishes, and the label then switches to 暂停. The player lives as long as the
 * page and is released in onDestroy.
 */
package com.hs.cjd.vi.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.utils.ToastUtils;

import java.io.IOException;

/**
 * 音频播放
 */
public class MusicPlayerActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvPlay;
    private MediaPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvPlay = (TextView) findViewById(R.id.tv_content);
        mTvTitleLeft.setOnClickListener(this);
        mTvPlay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // The label follows the player's state: it reads 暂停 while playing and 播放 while
                // paused.
                mTvPlay.setText("暂停");
            }
        });
        try {
            mPlayer.setDataSource(getIntent().getStringExtra("url"));
            // prepareAsync returns at once so that loading does not block the screen. The prepared
            // listener set above starts playback when loading completes.
            mPlayer.prepareAsync();
        } catch (IOException e) {
            // On this failure the page stays open and the label keeps its initial 播放.
            ToastUtils.showMyToast(this, "音频加载失败");
        }
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(getIntent().getStringExtra("name"));
        mTvPlay.setText("播放");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_content://播放 / 暂停
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    mTvPlay.setText("播放");
                } else {
                    mPlayer.start();
                    mTvPlay.setText("暂停");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources when the page goes away; mPlayer must not be used after
        // this call.
        mPlayer.release();
    }
}
