/*
 * Shows a pushed message as an activity with its title, its content and the time the activity was
 * shown. It wires a cancel button that closes the activity and a look button that opens the
 * message's target page and then closes. The message arrives as the serializable "pushMsgbean"
 * extra.
 */
package com.cmcc.fj12580.pushRequst;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.fj12580.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 对话框
 */
public class DialogMessage extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_builder);

        TextView title = (TextView) findViewById(R.id.dialog_title);
        TextView text = (TextView) findViewById(R.id.dialog_text);
        TextView time = (TextView) findViewById(R.id.dialog_time);
        final BeanPushMessage pushMessage = (BeanPushMessage) getIntent().getSerializableExtra("pushMsgbean");
        // Without a message there is nothing to show, so the activity closes before any view is
        // filled or any button is wired.
        if (pushMessage == null)
        {
            finish();
            return;
        }
        title.setText(pushMessage.getTitle());
        text.setText(pushMessage.getContent());
        time.setText(getTime());

        findViewById(R.id.btnCancel).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.btnLook).setOnClickListener(new LookClickListener(DialogMessage.this, pushMessage));
    }

    /**
     * 获取当前时间
     */
    public String getTime()
    {
        String curruntTime = "";
        try
        {
            // Formats the current local time with seconds, for example 14:05:09; on any exception
            // the empty string is returned instead.
            curruntTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
        }
        catch (Exception e)
        {
        }
        return curruntTime;
    }
}
