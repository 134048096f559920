/*
 * Displays the privacy policy page in a WebView under a "Privacy Policy" title, and the back frame
 * closes the screen. Views are bound before the title is set. The WebView is found with
 * findViewById rather than through a binding.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.R;

public class SecretActivity extends BaseActivity {


    @BindView(R.id.bar_back_layout)
    FrameLayout barBackLayout;
    @BindView(R.id.bar_title_c_h)
    TextView barTitleCH;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_main);
        ButterKnife.bind(this);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://cdn.example/policy/privacy.html\n");
        barTitleCH.setText("Privacy Policy");
    }

    @OnClick(R.id.bar_back_layout)
    public void onViewClicked() {
        finish();
    }
}
