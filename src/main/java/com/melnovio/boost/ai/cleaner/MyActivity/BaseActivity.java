/*
 * A base activity whose openActivity starts the given activity class with an explicit intent,
 * copying extras only when the bundle is not null.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{
    public void openActivity(final Class<?> clazz, final Bundle bundle) {
        final Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }
}
