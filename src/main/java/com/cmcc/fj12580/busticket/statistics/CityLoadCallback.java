package com.cmcc.fj12580.busticket.statistics;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class CityLoadCallback
      implements ResultCallback {
    final AddressSelectPopup owner;

    CityLoadCallback(AddressSelectPopup owner) {
      this.owner = owner;
    }

    @Override
    public void onFailure(String message) {
      if ((message != null) && (!message.equals("")))
        ToastUtil.show(owner.activity, message);
      LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
      // A result that is not a CityCarResBean throws ClassCastException.
      CityCarResBean bean = (CityCarResBean) result;
      if ((bean.getItem() != null) && (bean.getItem().size() > 0)) {
        owner.setCityList(bean.getItem(), owner.selectedGroup, owner.selectedChild);
        owner.onCitySelected(owner.selectedGroup, owner.selectedChild);
      } else {
        ToastUtil.show(owner.activity, "暂无数据");
      }
      LoadingDialog.dismiss();
    }
}
