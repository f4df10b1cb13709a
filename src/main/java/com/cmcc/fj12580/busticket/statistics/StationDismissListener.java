package com.cmcc.fj12580.busticket.statistics;

import android.widget.PopupWindow;

class StationDismissListener
  implements PopupWindow.OnDismissListener
{
  final StationSelectPopup owner;

  StationDismissListener(StationSelectPopup owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss()
  {
    // Clears the flag so a load that finishes later does not reopen the popup.
    owner.shown = false;
  }
}
