package com.cmcc.fj12580.busticket.statistics;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class SubCityLoadCallback
      implements ResultCallback
  {
    final AddressSelectPopup owner;
    private final int group;
    private final int child;

    SubCityLoadCallback(AddressSelectPopup owner, int group, int child)
    {
      this.owner = owner;
      this.group = group;
      this.child = child;
    }

    @Override
    public void onFailure(String message)
    {
      owner.applyPending();
      if ((message != null) && (!message.equals("")))
        ToastUtil.show(owner.activity, message);
      LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object result)
    {
      CityCarResBean bean = (CityCarResBean)result;
      if ((bean.getItem() != null) && (bean.getItem().size() > 0))
      {
        owner.pendingGroup = this.group;
        owner.pendingChild = this.child;
        owner.expandOnlyGroup(this.group, this.child);
        owner.setItems(bean.getItem(), this.group, this.child, owner.highlightChild);
        owner.showIfShown();
      }
      else
      {
        owner.applyPending();
        ToastUtil.show(owner.activity, "暂无数据");
      }
      LoadingDialog.dismiss();
    }
  }
