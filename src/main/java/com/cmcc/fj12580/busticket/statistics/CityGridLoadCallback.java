package com.cmcc.fj12580.busticket.statistics;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class CityGridLoadCallback
  implements ResultCallback
{
  final CityGridPopup owner;
  private final int group;
  private final int child;

  CityGridLoadCallback(CityGridPopup owner, int group, int child)
  {
    this.owner = owner;
    this.group = group;
    this.child = child;
  }

  @Override
  public void onFailure(String message)
  {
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
      // -1 clears the highlight, because positions from an earlier list do not apply to the new
      // one.
      owner.selectedIndex = -1;
      owner.putCities(bean.getItem(), this.group, this.child);
      owner.showIfShown();
    }
    else
    {
      ToastUtil.show(owner.activity, "暂无数据");
    }
    LoadingDialog.dismiss();
  }
}
