package com.cmcc.fj12580.busticket.statistics;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class StationLoadCallback
      implements ResultCallback {
    final StationSelectPopup owner;

    StationLoadCallback(StationSelectPopup owner) {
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
      CityCarResBean bean = (CityCarResBean) result;
      if ((bean.getItem() != null) && (bean.getItem().size() > 0)) {
        // The first loaded city is reported as picked at row 0, column 0 before the grid is
        // filled.
        owner.onCityPicked(bean.getItem().get(0), 0, 0);
        owner.addCities(bean.getItem());
        owner.showIfShown();
      } else {
        ToastUtil.show(owner.activity, "暂无数据");
      }
      LoadingDialog.dismiss();
    }
  }
