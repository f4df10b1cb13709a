/*
 * Binds journal search results to search_hj_result_item rows, one per HuiJoumalSearch, caching
 * subview lookups in a holder kept in each row's tag. Each bind loads the content image through
 * ImageLoader and fills name, abstract and column name.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.HuiJoumalSearch;
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

public class JournalSearchAdapter extends BaseAdapter
{
    /** 搜索结果集合 */
    private List<HuiJoumalSearch> journals;

    private LayoutInflater inflater;

    private Context context;

    public JournalSearchAdapter(Context context, List<HuiJoumalSearch> journals)
    {
        this.context = context;
        this.journals = journals;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        // A null list reports zero rows, so the list never calls getItem or getView for it.
        return journals == null ? 0 : journals.size();
    }

    @Override
    public Object getItem(int position)
    {
        // No bounds or null check; valid only for positions below getCount.
        return journals.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2)
    {
        JournalHolder holder = null;
        // Lookups happen only on first inflation; recycled rows reuse the cached holder, so every
        // field set below must be set on each bind to avoid stale text.
        if (convertView == null)
        {
            holder = new JournalHolder();
            convertView = inflater.inflate(R.layout.search_hj_result_item, null);
            holder.picImage = (ImageView)convertView.findViewById(R.id.order_pic);
            holder.nameText = (TextView)convertView.findViewById(R.id.order_name);
            holder.detailText = (TextView)convertView.findViewById(R.id.order_detail);
            holder.distanceText = (TextView)convertView.findViewById(R.id.order_distance);

            convertView.setTag(holder);
        }
        else
        {
            holder = (JournalHolder)convertView.getTag();
        }
        HuiJoumalSearch journal = journals.get(arg0);
        ImageLoader.loadImage(
                journal.getContentImage(),
                holder.picImage, 1);
        holder.nameText.setText(journal.getContentName());
        // The column name goes into the view held as distanceText.
        holder.distanceText.setText(journal.getColumnName());
        holder.detailText.setText(journal.getContentAbstrace());

        return convertView;
    }

    class JournalHolder
    {
        TextView detailText;

        TextView nameText;

        TextView distanceText;

        ImageView picImage;
    }
}
