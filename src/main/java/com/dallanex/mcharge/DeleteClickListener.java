/*
 * Deletes one charge record when its delete view is clicked: first from ChargeRecordDatabase by
 * record id, then from the adapter's in-memory list, then the list is refreshed.
 */
package com.dallanex.mcharge;

import android.view.View;

/**
 * 删除监听器<br>
 * 删除充值列表项的监听器
 */
class DeleteClickListener implements View.OnClickListener {
    final RecordListAdapter adapter;
    final ChargeListItem item;

    DeleteClickListener(RecordListAdapter adapter, ChargeListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String recordId = item.getRecordId();
        int index = adapter.records.indexOf(item);
        // indexOf relies on equals; an item no longer in the list leads to nothing, not even a
        // refresh.
        if (index >= 0) {
            ChargeListItem currentItem = (ChargeListItem) adapter.records
                    .get(index);
            if (index >= 0) {
                // 从数据库中删除
                ChargeRecordDatabase recordDb = ChargeRecordDatabase
                        .getInstance(adapter.context);
                recordDb.deleteRecordById(recordId);
                // 从列表中删除
                adapter.records.remove(index);
            }
            adapter.notifyDataSetChanged();
            // 8 is View.GONE: the list view is hidden once the last record is removed, and only if
            // it is not already gone.
            if (adapter.records.size() <= 0
                    && adapter.listView.getVisibility() != 8)
                adapter.listView.setVisibility(8);
        }
    }
}
