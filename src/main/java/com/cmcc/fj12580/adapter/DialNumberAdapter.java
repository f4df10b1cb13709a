/*
 * Shows phone number strings, each as "电话：" plus the number in a dial_item row, reusing rows
 * through a holder in the view tag. The items live in ArrayAdapter's own list, which starts empty
 * and is filled by callers.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;

public class DialNumberAdapter extends ArrayAdapter<String>
{
    private Context context;

    public DialNumberAdapter(Context context)
    {
        // -1 sits where a layout resource would go; getView inflates dial_item itself, so
        // ArrayAdapter's default view is never built.
        super(context, -1);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DialHolder holder;
        if (convertView == null)
        {
            holder = new DialHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.dial_item, null);
            holder.typeText = (TextView) convertView
                    .findViewById(R.id.tv_dial_type);
            holder.valueText = (TextView) convertView
                    .findViewById(R.id.tv_dial_value);
            convertView.setTag(holder);
        }
        else
        {
            holder = (DialHolder) convertView.getTag();
        }

        String value = getItem(position);
        holder.valueText.setText("电话：" + value);

        return convertView;
    }

    class DialHolder
    {
        TextView typeText;

        TextView valueText;
    }
}
