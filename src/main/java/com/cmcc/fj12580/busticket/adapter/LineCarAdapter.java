package com.cmcc.fj12580.busticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.LineCar;
import com.cmcc.fj12580.busticket.bean.TicketCar;

import java.util.List;

/**
 * 车次列表：发车时间、车次、座位票价和余票
 */
public class LineCarAdapter extends BaseAdapter {

	private Context context;
	private List<LineCar> lineCars;

	public LineCarAdapter(Context context, List<LineCar> lineCars) {
		this.context = context;
		this.lineCars = lineCars;
	}

	@Override
	public int getCount() {
		return lineCars.size();
	}

	@Override
	public Object getItem(int position) {
		return lineCars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView, so every field is set again on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bus_item_line_car, parent, false);
		}
		// Only the exact string "0" shows as sold out. Any other value prints as a count.
		LineCar car = lineCars.get(position);
		// Prices of all ticket types are joined by two spaces, such as "45  22.5". A null ticket
		// list leaves the price text empty.
		StringBuilder prices = new StringBuilder();
		if (car.getTicketCar() != null) {
			for (TicketCar ticket : car.getTicketCar()) {
				prices.append(prices.length() > 0 ? "  " : "").append(ticket.getTypePrice());
			}
		}
		((TextView) convertView.findViewById(R.id.tv_RunsTime)).setText(car.getRunsTime());
		((TextView) convertView.findViewById(R.id.tv_RunsNo)).setText(car.getRunsNo());
		((TextView) convertView.findViewById(R.id.tv_Price)).setText(prices);
		((TextView) convertView.findViewById(R.id.tv_LeftSeat)).setText(
				"0".equals(car.getLeftSeat()) ? "已售完" : "余票" + car.getLeftSeat() + "张");
		return convertView;
	}
}
