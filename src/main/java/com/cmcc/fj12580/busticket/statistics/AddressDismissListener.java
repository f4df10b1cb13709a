package com.cmcc.fj12580.busticket.statistics;

import android.widget.PopupWindow;

class AddressDismissListener implements PopupWindow.OnDismissListener
{
  final AddressSelectPopup owner;

  AddressDismissListener(AddressSelectPopup owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss()
  {
    owner.shown = false;
  }
}
